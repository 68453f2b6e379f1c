package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class BackgroundImageActor extends Actor {

    /**
     * The board argument is not kept. Drawing uses only the shared background asset and this
     * actor's own x, y, width and height.
     */
    BackgroundImageActor(ShapeJoinBoard board) {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegion region = GameAssets.INSTANCE.getGameScreen().gem5;
        float x = getX();
        float y = getY();
        float w = getWidth();
        float h = getHeight();
        batch.draw(region, x, y, w, h);
    }
}
