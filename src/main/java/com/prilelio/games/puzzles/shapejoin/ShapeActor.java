/*
 * An actor that draws one texture region stretched to its bounds, with an int id and a selected
 * flag.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ShapeActor extends Actor {

    /**
     * Starts as egg1 until setRegion picks another.
     */
    private TextureRegion region = GameAssets.INSTANCE.getGameScreen().egg1;
    private boolean selected;
    private int id;

    public int getId() {
        return id;
    }

    public boolean isReady() {
        return selected;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(
                region,
                getX(), getY(),
                getWidth(), getHeight());
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Ids 1 to 5 map to egg1 to egg5; any other id keeps the current region. The id field is not
     * changed.
     */
    public void setRegion(int id) {
        if (id == 1) {
            region = GameAssets.INSTANCE.getGameScreen().egg1;
        } else if (id == 2) {
            region = GameAssets.INSTANCE.getGameScreen().egg2;
        } else if (id == 3) {
            region = GameAssets.INSTANCE.getGameScreen().egg3;
        } else if (id == 4) {
            region = GameAssets.INSTANCE.getGameScreen().egg4;
        } else if (id == 5) {
            region = GameAssets.INSTANCE.getGameScreen().egg5;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || ShapeActor.class != o.getClass())
            return false;
        ShapeActor that = (ShapeActor) o;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
