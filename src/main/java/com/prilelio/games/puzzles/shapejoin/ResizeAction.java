/*
 * Scene2d temporal action that tweens its actor from the size captured in begin to a target size
 * while keeping the centre fixed. setTargetSize must be called before the action starts. Each
 * update scales the size difference by the tween percent.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ResizeAction extends TemporalAction {
    private float startWidth;
    private float startHeight;
    private float startX;
    private float startY;
    private float targetWidth;
    private float targetHeight;

    public void setTargetSize(float width, float height) {
        targetWidth = width;
        targetHeight = height;
    }

    @Override
    protected void begin() {
        // The start bounds are read when the action begins, not when it is created, so they follow
        // any change made in between.
        startWidth = actor.getWidth();
        startHeight = actor.getHeight();
        startX = actor.getX();
        startY = actor.getY();
    }

    @Override
    protected void update(float percent) {
        // Example: going from 100 to 140 wide at percent 0.5 gives a delta of 20, a width of 120
        // and x moved left by 10.
        float deltaWidth = (targetWidth - startWidth) * percent;
        float deltaHeight = (targetHeight - startHeight) * percent;
        // Shift by half the size change so the actor grows around its middle
        float newX = startX - (0.5f * deltaWidth);
        float newY = startY - (0.5f * deltaHeight);
        actor.setBounds(newX, newY, startWidth + deltaWidth, startHeight + deltaHeight);
    }

    @Override
    public void reset() {
        super.reset();
    }
}
