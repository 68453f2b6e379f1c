package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class MenuClickListener2 extends com.badlogic.gdx.scenes.scene2d.utils.e {

  final ActionBar owner;

  MenuClickListener2(ActionBar owner) {
    this.owner = owner;
  }

  @Override public void b(InputEvent event, float x, float y) {
    // Plays through the inventory's sound check and, unlike PlayClickListener, never changes the
    // board set.
    owner.inventory.playSound(AppContext.GameAssets.INSTANCE.getOpening().m);
    owner.a(owner.createRestartAction());
  }

}
