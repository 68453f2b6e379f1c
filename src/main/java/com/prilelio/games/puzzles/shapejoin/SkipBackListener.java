package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that skips backward by 10 pages in the level select screen
 * when the back button is clicked.
 */
class SkipBackListener extends ClickListener {
   final LevelSelectScreen levelScreen;

   SkipBackListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.levelScreen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      // A jump below page 0 is rejected rather than clamped. For example, page 5 to -5 leaves page
      // 5 shown.
      this.levelScreen.showPage(this.levelScreen.currentPage - 10);
   }
}
