package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the electricCenter region from the game screen assets into the actor's own bounds.
 * setPosition and setSize therefore control where it appears and how large it is, and the region
 * is looked up again on every draw.
 */
class ImageActor extends Actor {

    ImageActor(ShapeJoinBoard board) {
    }

    @Override
    public void draw(Batch batch, float alpha) {
        TextureRegion image = GameAssets.INSTANCE.getGameScreen().electricCenter;
        float x = this.getX();
        float y = this.getY();
        float width = this.getWidth();
        float height = this.getHeight();
        batch.draw(image, x, y, width, height);
    }
}
