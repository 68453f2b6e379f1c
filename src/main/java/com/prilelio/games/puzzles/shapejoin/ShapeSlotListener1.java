package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ShapeSlotListener1 extends
    com.badlogic.gdx.scenes.scene2d.utils.e
{

  final ControlPanel owner;


  ShapeSlotListener1(ControlPanel controlPanel)
  {
    owner = controlPanel;
  }


  /**
   * Sound is gated on the panel's own setting. rightSlot gets the hint button's B() and C()
   * values, with rowOffset subtracted from the second, and rightHintShown = 1 marks this button.
   */
  @Override
  public void b(InputEvent event, float x, float y)
  {
    if (owner.soundManager.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.a();
    owner.rightSlot.c(owner.hintButton.B(), owner.hintButton.C()
        - owner.rowOffset);
    owner.rightSlot.G();
    owner.rightHintShown = 1;
  }

}
