package com.prilelio.games.puzzles.shapejoin;

public class CameraMoveAction extends com.badlogic.gdx.scenes.scene2d.h.m {

  private float shrinkX, shrinkY;
  private float startWidth, startHeight;
  private float startX, startY;

  public void setShrink(float shrinkX, float shrinkY) {
    this.shrinkX = shrinkX;
    this.shrinkY = shrinkY;
  }

  @Override
  protected void c() {
    // Start bounds are captured once so each update interpolates from the same origin.
    startWidth = b_4.A();
    startHeight = b_4.o();
    startX = b_4.B();
    startY = b_4.C();
  }

  // Moves the size towards (shrinkX, shrinkY) while keeping the centre in place
  @Override
  protected void c(float percent) {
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
    b_4.b(setX, setY, setWidth, setHeight);
  }

  @Override
  public void reset() {
    super.reset();
  }

}
