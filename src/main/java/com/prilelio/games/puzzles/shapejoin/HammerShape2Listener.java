/*
 * Click handler that moves the panel's right slot below a button fixed at construction. It stores
 * 2 in rightHintShown, replacing whatever an earlier click stored there.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HammerShape2Listener extends ClickListener
{

  final ControlPanel panel;
  /**
   * The position is read on each click, so the slot follows where the button is at click time.
   */
  final Button button;


  HammerShape2Listener(ControlPanel controlPanel, Button slotButton)
  {
    panel = controlPanel;
    button = slotButton;
  }


  /**
   * Same as HammerShape1Listener, but it uses the button given at construction and records 2 in
   * rightHintShown.
   */
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    if (panel.game.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.play();
    // A button at y 250 with rowOffset 50 puts the slot at y 200.
    panel.rightSlot.setPosition(button.getX(), button.getY()
        - panel.rowOffset);
    panel.rightSlot.toFront();
    // This overwrites the 1 or 3 set by the sibling listeners, so the latest click decides the
    // value.
    panel.rightHintShown = 2;
  }

}
