package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HammerShape3Listener extends ClickListener
{

  final ControlPanel board;
  final Button button;


  HammerShape3Listener(ControlPanel controlPanel, Button slotButton)
  {
    board = controlPanel;
    button = slotButton;
  }


  /**
   * Same as HammerShape1Listener, but it uses the button given at construction and records 3 in
   * rightHintShown.
   */
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    if (board.soundManager.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.play();
    board.rightSlot.setPosition(button.getX(), button.getY()
        - board.rowOffset);
    board.rightSlot.toFront();
    board.rightHintShown = 3;
  }

}
