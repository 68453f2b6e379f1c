package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HammerShape1Listener extends
    ClickListener
{

  final ControlPanel owner;


  HammerShape1Listener(ControlPanel controlPanel)
  {
    owner = controlPanel;
  }


  /**
   * Sound is gated on the panel's own setting. rightSlot gets the hint button's getX() and getY()
   * values, with rowOffset subtracted from the second, and rightHintShown = 1 marks this button.
   */
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    if (owner.game.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.play();
    owner.rightSlot.setPosition(owner.hintButton.getX(), owner.hintButton.getY()
        - owner.rowOffset);
    owner.rightSlot.toFront();
    owner.rightHintShown = 1;
  }

}
