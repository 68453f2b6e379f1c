/*
 * Handles a click by playing the opening click sound when the game has sound enabled and sliding
 * the settings screen out; unlike the clear listener, it saves no choices first.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class SubmitClickListener extends ClickListener {
   final SettingsScreen screen;

   SubmitClickListener(SettingsScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.screen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      SettingsScreen.slideOut(this.screen);
   }
}
