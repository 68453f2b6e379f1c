/*
 * Handles a play click: plays the click sound when sound is enabled and queues the owner's restart
 * action. Unless owner.state is -1, it also fills the board's current question with that state.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayClickListener extends ClickListener {

  final ActionBar owner;

  PlayClickListener(ActionBar owner) {
    this.owner = owner;
  }

  @Override public void clicked(InputEvent event, float x, float y) {
    if (owner.game.isSoundEnabled()) {
      GameAssets.INSTANCE.getOpening().clickSound.play();
    }
    owner.addAction(owner.createRestartAction());
    if (owner.state != -1) {
      owner.board.fillCurrentQuestion(owner.state);
    }
  }

}
