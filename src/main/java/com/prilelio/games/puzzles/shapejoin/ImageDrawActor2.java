package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Draws the game screen's slot marker over this actor's bounds. The panel argument is not kept.
 */
class ImageDrawActor2 extends b_2 {

    ImageDrawActor2(ControlPanel panel) {
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        n texture = GameAssets.INSTANCE.getGameScreen().hammer;
        float drawX = B();
        // Bounds are read every frame, so moving or resizing the actor moves the marker.
        float drawY = C();
        float scaleX = A();
        float scaleY = o();
        ((l) batch).a(texture, drawX, drawY, scaleX, scaleY);
    }
}
