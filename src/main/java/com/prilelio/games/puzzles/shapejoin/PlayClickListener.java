package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class PlayClickListener extends com.badlogic.gdx.scenes.scene2d.utils.e {

  final ActionBar owner;

  PlayClickListener(ActionBar owner) {
    this.owner = owner;
  }

  @Override public void b(InputEvent event, float x, float y) {
    if (owner.inventory.isSoundEnabled()) {
      GameAssets.INSTANCE.getOpening().clickSound.a();
    }
    owner.a(owner.createRestartAction());
    // A state of -1 skips saving and leaves the stored board set unchanged.
    if (owner.state != -1) {
      owner.game.fillCurrentQuestion(owner.state);
    }
  }

}
