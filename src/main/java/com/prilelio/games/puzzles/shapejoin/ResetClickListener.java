/*
 * On click, tells the dialog's handler to show the pause screen and then calls its onPause; no
 * click sound is played.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetClickListener extends ClickListener {
   final NoInternetDialog screen;

   ResetClickListener(NoInternetDialog screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.handler.showPauseScreen();
      this.screen.handler.onPause();
   }
}
