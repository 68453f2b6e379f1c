package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ImageDrawActor extends com.badlogic.gdx.scenes.scene2d.b_2 {
    /**
     * The screen argument is unused.
     */
    ImageDrawActor(final ControlPanel screen){

    }
    @Override
    public void draw(final Batch b, final float parentAlpha) {
        //basic texture
        com.badlogic.gdx.graphics.g2d.n t = GameAssets.INSTANCE.getGameScreen().hammer;
        ((com.badlogic.gdx.graphics.g2d.l) b).a(t, B(), C(), A(), o());
    }
}
