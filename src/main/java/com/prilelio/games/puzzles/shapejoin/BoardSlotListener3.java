package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class BoardSlotListener3 extends com.badlogic.gdx.scenes.scene2d.utils.e
{

  final ControlPanel board;
  final com.badlogic.gdx.scenes.scene2d.ui.c button;


  BoardSlotListener3(ControlPanel controlPanel, com.badlogic.gdx.scenes.scene2d.ui.c slotButton)
  {
    board = controlPanel;
    button = slotButton;
  }


  /**
   * Same as ShapeSlotListener1, but it uses the button given at construction and records 3 in
   * rightHintShown.
   */
  @Override
  public void b(InputEvent event, float x, float y)
  {
    if (board.soundManager.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.a();
    board.rightSlot.c(button.B(), button.C()
        - board.rowOffset);
    board.rightSlot.G();
    board.rightHintShown = 3;
  }

}
