/*
 * Draws the game screen's hammer texture region stretched to this actor's own x, y, width and
 * height. The constructor stores nothing, so only bounds set from outside shape the drawing.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

class ImageDrawActor extends Actor {
    ImageDrawActor(final ControlPanel screen){

    }
    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        //basic texture
        TextureRegion region = GameAssets.INSTANCE.getGameScreen().hammer;
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}
