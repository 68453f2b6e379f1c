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
    // Start bounds are captured once so each update interpolates from the same origin.
    startWidth = actor.getWidth();
    startHeight = actor.getHeight();
    startX = actor.getX();
    startY = actor.getY();
  }

  // Moves the size towards (shrinkX, shrinkY) while keeping the centre in place
  @Override
  protected void update(float percent) {
    float setX = startX;
    float setY = startY;
    float setWidth = startWidth;
    float setHeight = startHeight;
    // Start width 200, shrinkX 100 and percent 0.5 give width 150 and x moved by 25, so the centre
    // stays put.
    setWidth -= percent * (startWidth - shrinkX);
    setHeight -= percent * (startHeight - shrinkY);
    setX += percent * (startWidth - shrinkX) * 0.5f;
    setY += percent * (startHeight - shrinkY) * 0.5f;
    actor.setBounds(setX, setY, setWidth, setHeight);
  }

  @Override
  public void reset() {
    super.reset();
  }

}
