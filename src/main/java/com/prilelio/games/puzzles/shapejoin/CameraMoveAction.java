/*
 * Tweens an actor's bounds from those captured in begin() to the width and height given to
 * setShrink, so setShrink must be called before the action starts.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class CameraMoveAction extends TemporalAction {

  private float shrinkX, shrinkY;
  private float startWidth, startHeight;
  private float startX, startY;

  public void setShrink(float shrinkX, float shrinkY) {
    this.shrinkX = shrinkX;
    this.shrinkY = shrinkY;
  }

  @Override
  protected void begin() {
    startWidth = actor.getWidth();
    startHeight = actor.getHeight();
    startX = actor.getX();
    startY = actor.getY();
  }

  // Moves the size towards (shrinkX, shrinkY) while keeping the centre in place
  @Override
  protected void update(float percent) {
    float newX = startX;
    float newY = startY;
    float newWidth = startWidth;
    float newHeight = startHeight;
    newWidth -= percent * (startWidth - shrinkX);
    newHeight -= percent * (startHeight - shrinkY);
    // Half of the size change goes into x and y. For example, start x 0, width 100, target 60 and
    // percent 0.5 give width 80 at x 10, so the centre stays at 50.
    newX += percent * (startWidth - shrinkX) * 0.5f;
    newY += percent * (startHeight - shrinkY) * 0.5f;
    actor.setBounds(newX, newY, newWidth, newHeight);
  }

  @Override
  public void reset() {
    super.reset();
  }

}
