/*
 * Handles a click on a settings control: plays the opening click sound if the game has sound
 * enabled, then saves the screen's choices and slides the settings screen out.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ClearClickListener extends ClickListener {
   final SettingsScreen screen;

   ClearClickListener(SettingsScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.screen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      SettingsScreen.saveChoices(this.screen);
      SettingsScreen.slideOut(this.screen);
   }
}
