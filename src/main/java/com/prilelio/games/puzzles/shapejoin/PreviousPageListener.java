/*
 * Click listener for the previous-page button. It plays the click sound when sound is enabled,
 * then asks LevelSelectScreen for the page before.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Listener that moves to the previous page of levels. */
class PreviousPageListener extends ClickListener {
   final LevelSelectScreen levelScreen;

   PreviousPageListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.levelScreen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      // On page 0 this passes -1, which showPage rejects, so the first page stays shown.
      this.levelScreen.showPage(this.levelScreen.currentPage - 1);
   }
}
