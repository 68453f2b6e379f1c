package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Click listener of the gameplay screen that runs the screen's handler and plays the click sound. */
class CloseClickListener extends ClickListener {
   final SettingsScreen owner;

   CloseClickListener(SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // The screen's handler runs before the click sound.
      SettingsScreen.cycleBackground(this.owner);
      if (this.owner.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }
   }
}
