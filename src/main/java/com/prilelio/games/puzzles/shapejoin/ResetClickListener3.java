package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ResetClickListener3 extends
    com.badlogic.gdx.scenes.scene2d.utils.e
{

  final ShopPanel owner;


  ResetClickListener3(ShopPanel shopPanel)
  {
    owner = shopPanel;
  }


  /**
   * Any click cancels and then closes purchaseHandler; the event and its position are ignored.
   */
  @Override
  public void b(InputEvent event, float x, float y)
  {
    owner.purchaseHandler.onShow();
    owner.purchaseHandler.onRestart();
  }

}
