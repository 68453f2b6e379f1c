package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BoardSlotListener2 extends ClickListener
{

  final ControlPanel board;
  final Button button;


  BoardSlotListener2(ControlPanel controlPanel, Button slotButton)
  {
    board = controlPanel;
    button = slotButton;
  }


  /**
   * Same as ShapeSlotListener1, but it uses the button given at construction and records 2 in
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
    board.rightHintShown = 2;
  }

}
