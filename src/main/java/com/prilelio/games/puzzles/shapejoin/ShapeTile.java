package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one grey tile whose image is chosen by kind, read as a position in a grid five wide where
 * row = kind / 5. Kinds 0 and 4 use grayUstKose, and kinds 20 and 24 use grayAltKose. Any other
 * kind in row 0 uses grayUst, in row 4 uses grayAlt, and elsewhere uses grayOrta. Equality and
 * hash depend on kind alone.
 */
public class ShapeTile extends Actor {
    private int kind;
    private float size;

    public ShapeTile(float size) {
        this.size = size;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        TextureRegion image;
        switch (kind) {
            case 0:
            case 4:
                image = GameAssets.INSTANCE.getGameScreen().grayUstKose;
                break;
            case 20:
            case 24:
                image = GameAssets.INSTANCE.getGameScreen().grayAltKose;
                break;
            default:
                // Example: kind 2 gives row 0 (grayUst), 22 gives row 4 (grayAlt) and 12 gives
                // grayOrta. A kind of 30 also falls to grayOrta, and -3 gives row 0 because
                // integer division truncates.
                if (kind / 5 == 0) {
                    image = GameAssets.INSTANCE.getGameScreen().grayUst;
                } else if (kind / 5 == 4) {
                    image = GameAssets.INSTANCE.getGameScreen().grayAlt;
                } else {
                    image = GameAssets.INSTANCE.getGameScreen().grayOrta;
                }
                break;
        }

        float x = this.getX();
        float y = this.getY();
        // The tile is drawn as a square of the size given at construction, not the actor's width
        // and height.
        batch.draw(image, x, y, size, size);
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ShapeTile.class != other.getClass()) {
            return false;
        }
        ShapeTile variant = (ShapeTile) other;
        // Two tiles with the same kind are equal even if their size or position differs.
        return kind == variant.kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
