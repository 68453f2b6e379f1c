/*
 * Actor that draws one texture region stretched to its current bounds, so setSize, setBounds or
 * ResizeAction change the drawn size directly.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TextureActor extends Actor {
    private TextureRegion texture;

    public TextureActor(TextureRegion texture) {
        this.texture = texture;
    }

    /**
     * parentAlpha is not used.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The region is drawn at the actor's x and y with no origin, scale or rotation applied.
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
