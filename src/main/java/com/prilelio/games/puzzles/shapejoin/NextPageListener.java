/*
 * Click listener for the next-page button. It plays the click sound when sound is enabled, then
 * asks LevelSelectScreen for the following page.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Listener that moves to the next page of levels. */
class NextPageListener extends ClickListener {
   final LevelSelectScreen levelScreen;

   NextPageListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.levelScreen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      // Beyond page 156, showPage keeps the current page and only refreshes the label.
      this.levelScreen.showPage(this.levelScreen.currentPage + 1);
   }
}
