package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PaintCloseListener extends ClickListener {

  final ActionBar owner;

  PaintCloseListener(ActionBar owner) {
    this.owner = owner;
  }

  @Override public void clicked(InputEvent event, float x, float y) {
    // Plays through the game's sound check and, unlike PlayClickListener, never changes the
    // board set.
    owner.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
    owner.addAction(owner.createRestartAction());
  }

}
