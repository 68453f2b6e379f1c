/*
 * On click, plays the click sound through the store, tells the purchase handler to hide, and only
 * then asks the panel's owner to restart.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResultClickListener extends ClickListener {

  final ShopPanel owner;

  ResultClickListener(ShopPanel owner) {
    this.owner = owner;
  }

  @Override public void clicked(InputEvent event, float x, float y) {
    owner.store.playSound(GameAssets.INSTANCE.getOpening().clickSound);
    owner.purchaseHandler.onHide();
    owner.owner.onRestart();
  }

}
