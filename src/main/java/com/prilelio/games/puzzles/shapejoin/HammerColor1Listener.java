/*
 * Click handler that plays a click when sound is on. It then moves the panel's left slot below the
 * share button and marks which button placed it.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HammerColor1Listener extends
    ClickListener
{

  final ControlPanel owner;


  HammerColor1Listener(ControlPanel controlPanel)
  {
    owner = controlPanel;
  }


  /**
   * The left-side counterpart: it uses shareButton and leftSlot, and records 1 in leftHintShown.
   */
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    if (owner.game.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.play();
    // The slot sits rowOffset below the button. For example, a button at y 400 with rowOffset 60
    // puts the slot at y 340.
    owner.leftSlot.setPosition(owner.shareButton.getX(), owner.shareButton.getY()
        - owner.rowOffset);
    // toFront draws the slot after its siblings, so it shows above them.
    owner.leftSlot.toFront();
    owner.leftHintShown = 1;
  }

}
