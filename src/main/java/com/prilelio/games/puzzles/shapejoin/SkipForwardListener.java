package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that skips forward by 10 pages in the level select screen
 * when the forward button is clicked.
 */
class SkipForwardListener extends ClickListener {
   final LevelSelectScreen levelScreen;

   SkipForwardListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.levelScreen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      // A jump past page 156 is rejected rather than clamped. For example, page 150 to 160 leaves
      // page 150 shown.
      this.levelScreen.showPage(this.levelScreen.currentPage + 10);
   }
}
