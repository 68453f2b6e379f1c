package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener of the home button: slides the level select screen out to the left
 * and then calls the game manager.
 */
class BackToMenuListener extends ClickListener {
   final LevelSelectScreen levelScreen;

   BackToMenuListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (this.levelScreen.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }

      // The sequence runs showMainMenu only after the move action, so the slide finishes before
      // the menu call. The click sound plays immediately.
      this.levelScreen.addAction(Actions.sequence(Actions.moveBy(-this.levelScreen.screenWidth, 0.0F, 0.5F), Actions.run(new Runnable() {
         @Override
         public void run() {
            GameManager.getInstance().showMainMenu();
         }
      })));
   }
}
