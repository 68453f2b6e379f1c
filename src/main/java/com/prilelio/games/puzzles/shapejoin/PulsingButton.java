package com.prilelio.games.puzzles.shapejoin;

public class PulsingButton extends com.badlogic.gdx.scenes.scene2d.ui.c
{

  private CameraMoveAction bottomPulse;
  private ResizeAction topPulse;


  /**
   * The sequence is 1 s delay, topPulse, 1 s delay, bottomPulse, repeated forever.
   */
  public void animatePulse()
  {
    com.badlogic.gdx.scenes.scene2d.h.c firstDelay = a.a.a_2.b(1.0F);
    ResizeAction growAction = topPulse;
    com.badlogic.gdx.scenes.scene2d.h.c secondDelay = a.a.a_2.b(1.0F);
    CameraMoveAction shrinkAction = bottomPulse;
    com.badlogic.gdx.scenes.scene2d.h.l sequence = a.a.a_2.a(com.badlogic.gdx.scenes.scene2d.h.l.class);
    sequence.a(firstDelay);
    sequence.a(growAction);
    sequence.a(secondDelay);
    sequence.a(shrinkAction);
    com.badlogic.gdx.scenes.scene2d.h.i repeat = a.a.a_2.a(com.badlogic.gdx.scenes.scene2d.h.i.class);
    // repeat forever
    repeat.a(-1);
    repeat.a(sequence);
    a(repeat);
  }


  public PulsingButton(com.badlogic.gdx.scenes.scene2d.ui.c.a_2 style, float x,
      float y, float width, float height)
  {
    super(style);
    b(x, y, width, height);
    topPulse = new ResizeAction();
    // The targets are fixed here from the constructor size (104% and 96%), so later size changes
    // leave them unchanged.
    topPulse.setTargetSize(width * 1.04F, 1.04F * height);
    topPulse.b(1.0F);
    bottomPulse = new CameraMoveAction();
    bottomPulse.setShrink(width * 0.96F, height * 0.96F);
    bottomPulse.b(1.0F);
  }

}
