/*
 * Click handler that calls the shop panel's purchase handler twice, onShow and then onRestart, in
 * that order, wherever the click lands.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopCloseListener extends
    ClickListener
{

  final ShopPanel owner;


  ShopCloseListener(ShopPanel shopPanel)
  {
    owner = shopPanel;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    owner.purchaseHandler.onShow();
    owner.purchaseHandler.onRestart();
  }

}
