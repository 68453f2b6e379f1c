package com.prilelio.games.puzzles.shapejoin;

/**
 * A point on the screen: the x and y given when it is made.
 */
public class Position {

    private float x;
    private float y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
