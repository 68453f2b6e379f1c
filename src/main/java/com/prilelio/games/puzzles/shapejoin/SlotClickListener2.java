package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class SlotClickListener2 extends
    com.badlogic.gdx.scenes.scene2d.utils.e
{

  final ControlPanel owner;


  SlotClickListener2(ControlPanel controlPanel)
  {
    owner = controlPanel;
  }


  /**
   * The left-side counterpart: it uses shareButton and leftSlot, and records 1 in leftHintShown.
   */
  @Override
  public void b(InputEvent event, float x, float y)
  {
    if (owner.soundManager.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.a();
    owner.leftSlot.c(owner.shareButton.B(), owner.shareButton.C()
        - owner.rowOffset);
    owner.leftSlot.G();
    owner.leftHintShown = 1;
  }

}
