/*
 * Draws the game screen's hammer texture stretched to the actor's own position and size, so the
 * actor's bounds alone decide where the marker shows and how big it is.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class HammerShapeMarker extends Actor {

    HammerShapeMarker(ControlPanel panel) {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The texture is fetched again on every draw rather than kept in a field.
        TextureRegion texture = GameAssets.INSTANCE.getGameScreen().hammer;
        float drawX = getX();
        float drawY = getY();
        float width = getWidth();
        float height = getHeight();
        batch.draw(texture, drawX, drawY, width, height);
    }
}
