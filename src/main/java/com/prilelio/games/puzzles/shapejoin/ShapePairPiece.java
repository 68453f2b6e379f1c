/*
 * Draws a tile as two shape groups: a top group from topShape, leftShape and topMiddle, and a
 * bottom group from bottomShape, rightShape and bottomMiddle, each value 1 to 5 picking a square,
 * circle or triangle texture. The tile is a 3×3 grid of cells of side size/3; the top group sits
 * in the centre cell and variant picks one of eight neighbouring cells for the bottom group.
 * connect replaces the top group and clears the bottom one, leaving the piece isolated so it draws
 * only its top group. Blinking is a flag plus a repeating timer task, allowed only while topMiddle
 * is -1.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ShapePairPiece extends Actor {
    /**
     * Values 1 to 5 select a texture; any other value, including -1 and the default 0, draws
     * nothing for that layer.
     */
    protected int topShape, bottomShape, leftShape, rightShape, topMiddle, bottomMiddle;

    public int getLeftShape() {
        return this.leftShape;
    }

    public int getRightShape() {
        return this.rightShape;
    }

    public int getTopShape() {
        return this.topShape;
    }

    public int getBottomShape() {
        return this.bottomShape;
    }

    public int getTopMiddle() {
        return this.topMiddle;
    }

    public int getBottomMiddle() {
        return this.bottomMiddle;
    }

    public boolean isBlinking() {
        // A set topMiddle overrides the stored flag, so this reports false even if blinking was
        // set earlier.
        if (topMiddle != -1) {
            return false;
        }
        return blinking;
    }

    public boolean isIsolated() {
        // Only the bottom group is checked. A new piece holds 0 here, not -1, so it is not
        // isolated until connect or the setters store -1.
        return bottomMiddle == -1 && rightShape == -1 && bottomShape == -1;
    }

    // sets one of the top values and clears all bottom values
    public void connect(int kind, int side) {
        // Kind -1 returns before anything changes; kinds other than 1, 2 and 3 leave the top group
        // alone but still reach the clearing below.
        switch (kind) {
            case -1:
                return;
            case 1:
                topMiddle = side;
                leftShape = -1;
                topShape = -1;
                break;
            case 2:
                topMiddle = -1;
                leftShape = side;
                topShape = -1;
                break;
            case 3:
                topMiddle = -1;
                leftShape = -1;
                topShape = side;
                break;
        }
        bottomMiddle = -1;
        rightShape = -1;
        bottomShape = -1;
    }

    protected int variant = 2;//which layout is used to place the bottom shape when drawing

    boolean blinking = false; // only kept while topMiddle is -1

    public void setBlinking(boolean blinking) {
        // While topMiddle holds a value, the flag is forced to false and the method returns before
        // the task code below runs.
        if (topMiddle != -1) {
            this.blinking = false;
            return;
        } else {
            this.blinking = blinking;
        }
        if (blinking) {
            // The earlier task is cancelled first, so repeated calls leave only the newest blink
            // task scheduled.
            if (blinkTask != null) {
                blinkTask.cancel();
            }
            blinkTask = new TileCycleTask(this);
            // Runs at once (delay 0), then every 0.4 seconds until cancelled, since Timer.schedule
            // with an interval and no repeat count repeats indefinitely.
            Timer.schedule(blinkTask, 0f, 0.4f);
        } else {
            if (blinkTask != null) {
                blinkTask.cancel();
            }
        }
    }

    public void setLeftShape(int leftShape) {
        this.leftShape = leftShape;
    }

    public void setRightShape(int rightShape) {
        this.rightShape = rightShape;
    }

    public void setTopShape(int topShape) {
        this.topShape = topShape;
    }

    public void setBottomShape(int bottomShape) {
        this.bottomShape = bottomShape;
    }

    public void setTopMiddle(int topMiddle) {
        this.topMiddle = topMiddle;
        // A value other than -1 also clears the blinking flag through setBlinking(false); storing
        // -1 leaves the flag unchanged.
        if (topMiddle != -1) {
            setBlinking(false);
        }
    }

    public void setBottomMiddle(int bottomMiddle) {
        this.bottomMiddle = bottomMiddle;
    }

    protected float size;//the width and height of the tile

    private Timer.Task blinkTask;

    // draws the piece
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Isolated pieces draw only the top group, whatever variant holds; a non-isolated piece
        // with variant outside 0 to 7 matches no branch and draws nothing.
        if (isIsolated()) {
            drawTopShape(batch, getX() + size / 3.0f,
                    getY() + size / 3.0f, size / 3.0f);
        } else if (variant == 0) {

            // Offsets are multiples of size/3 with y growing upward; with size 90 the centre cell
            // is at (x+30, y+30) and variant 0 puts the bottom group above it at (x+30, y+60).
            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX() + size / 3.0f, getY() + size * 2.0f / 3.0f, size / 3.0f);

        } else if (variant == 1) {

            // Variants 1 to 7 move the bottom group clockwise round the centre: upper right,
            // right, lower right, below, lower left, left, upper left.
            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX() + size * 2.0f / 3.0f, getY() + size * 2.0f / 3.0f, size / 3.0f);

        } else if (variant == 2) {
            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX() + size * 2.0f / 3.0f, getY() + size / 3.0f, size / 3.0f);

        } else if (variant == 3) {
            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            // With size 90, variant 3 draws the bottom group at (x+60, y+0), the lower-right cell.
            drawBottomShape(batch, getX() + size * 2.0f / 3.0f, getY() + 0, size / 3.0f);

        } else if (variant == 4) {
            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX() + size / 3.0f, getY() + 0, size / 3.0f);

        } else if (variant == 5) {
            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX(), getY(), size / 3.0f);

        } else if (variant == 6) {

            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX() + 0, getY() + size / 3.0f, size / 3.0f);

        } else if (variant == 7) {

            drawTopShape(batch, getX() + size / 3.0f, getY() + size / 3.0f, size / 3.0f);
            drawBottomShape(batch, getX(), getY() + size * 2.0f / 3.0f, size / 3.0f);

        }
    }

    public ShapePairPiece(float size) {
        this.size = size;
    }

    private void drawTopShape(Batch batch, float x, float y, float size) {
        // Layers are drawn square, circle, triangle, and the batch draws in call order, so each
        // later layer appears over the earlier ones.
        boolean topTouched = false;
        TextureRegion shape = null;
        if (topShape == 1) {
            shape = GameAssets.INSTANCE.getPack().square1;
            batch.draw(shape, x, y, size, size);
            topTouched = true;
        } else if (topShape == 2) {
            shape = GameAssets.INSTANCE.getPack().square2;
            batch.draw(shape, x, y, size, size);
            topTouched = true;
        } else if (topShape == 3) {
            shape = GameAssets.INSTANCE.getPack().square3;
            batch.draw(shape, x, y, size, size);
            topTouched = true;
        } else if (topShape == 4) {
            shape = GameAssets.INSTANCE.getPack().square4;
            batch.draw(shape, x, y, size, size);
            topTouched = true;
        } else if (topShape == 5) {
            shape = GameAssets.INSTANCE.getPack().square5;
            batch.draw(shape, x, y, size, size);
            topTouched = true;

        }

        // Every branch here reassigns shape, so a square chosen above never carries into the
        // circle layer.
        if (leftShape == 1)
            shape = GameAssets.INSTANCE.getPack().circle1;
        else if (leftShape == 2)
            shape = GameAssets.INSTANCE.getPack().circle2;
        else if (leftShape == 3)
            shape = GameAssets.INSTANCE.getPack().circle3;
        else if (leftShape == 4)
            shape = GameAssets.INSTANCE.getPack().circle4;
        else if (leftShape == 5)
            shape = GameAssets.INSTANCE.getPack().circle5;
        else shape = null;
        if (shape != null) {
            if (topTouched) {
                // Over a square the circle shrinks to 80% and is inset by 10%; with size 30 it is
                // drawn at (x+3, y+3) with side 24.
                batch.draw(shape, x + size * 0.1f, y + size * 0.1f, size * 0.8f, size * 0.8f);
            } else batch.draw(shape, x, y, size, size);

        }
        if (topMiddle == 1)
            shape = GameAssets.INSTANCE.getPack().triangle1;
        else if (topMiddle == 2)
            shape = GameAssets.INSTANCE.getPack().triangle2;
        else if (topMiddle == 3)
            shape = GameAssets.INSTANCE.getPack().triangle3;
        else if (topMiddle == 4)
            shape = GameAssets.INSTANCE.getPack().triangle4;
        else if (topMiddle == 5)
            shape = GameAssets.INSTANCE.getPack().triangle5;
        else shape = null;
        if (shape != null) {
            // The triangle always fills the whole cell, even over a square or circle.
            batch.draw(shape, x, y, size, size);
        }
    }


    private void drawBottomShape(Batch batch, float x, float y, float size) {
        // Mirrors drawTopShape, taking the square from bottomShape, the circle from rightShape and
        // the triangle from bottomMiddle.
        boolean bottomTouched = false;
        TextureRegion shape = null;
        if (bottomShape == 1) {
            shape = GameAssets.INSTANCE.getPack().square1;
            batch.draw(shape, x, y, size, size);
            bottomTouched = true;
        } else if (bottomShape == 2) {
            shape = GameAssets.INSTANCE.getPack().square2;
            batch.draw(shape, x, y, size, size);
            bottomTouched = true;
        } else if (bottomShape == 3) {
            shape = GameAssets.INSTANCE.getPack().square3;
            batch.draw(shape, x, y, size, size);
            bottomTouched = true;
        } else if (bottomShape == 4) {
            shape = GameAssets.INSTANCE.getPack().square4;
            batch.draw(shape, x, y, size, size);
            bottomTouched = true;
        } else if (bottomShape == 5) {
            shape = GameAssets.INSTANCE.getPack().square5;
            batch.draw(shape, x, y, size, size);
            bottomTouched = true;
        }

        if (rightShape == 1)
            shape = GameAssets.INSTANCE.getPack().circle1;
        else if (rightShape == 2)
            shape = GameAssets.INSTANCE.getPack().circle2;
        else if (rightShape == 3)
            shape = GameAssets.INSTANCE.getPack().circle3;
        else if (rightShape == 4)
            shape = GameAssets.INSTANCE.getPack().circle4;
        else if (rightShape == 5)
            shape = GameAssets.INSTANCE.getPack().circle5;
        else shape = null;
        if (shape != null) {
            if (bottomTouched) {
                // Same 80% inset as the top group when a square lies beneath.
                batch.draw(shape, x + size * 0.1f, y + size * 0.1f, size * 0.8f, size * 0.8f);
            } else batch.draw(shape, x, y, size, size);

        }
        if (bottomMiddle == 1)
            shape = GameAssets.INSTANCE.getPack().triangle1;
        else if (bottomMiddle == 2)
            shape = GameAssets.INSTANCE.getPack().triangle2;
        else if (bottomMiddle == 3)
            shape = GameAssets.INSTANCE.getPack().triangle3;
        else if (bottomMiddle == 4)
            shape = GameAssets.INSTANCE.getPack().triangle4;
        else if (bottomMiddle == 5)
            shape = GameAssets.INSTANCE.getPack().triangle5;
        else shape = null;
        if (shape != null) {
            batch.draw(shape, x, y, size, size);
        }
    }

}
