/*
 * Forwards a click to the store's billing object, but only once the panel is initialized and while
 * the store reports the restore check as not yet done.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PurchaseClickListener extends ClickListener {

  final ShopPanel owner;

  PurchaseClickListener(ShopPanel owner) {
    this.owner = owner;
  }

  @Override public void clicked(InputEvent event, float x, float y) {
    if (!owner.store.isRestoreChecked() && owner.initialized) {
      ((com.badlogic.gdx.pay.g.a.a_2) owner.store.billing).c();
    }
  }

}
