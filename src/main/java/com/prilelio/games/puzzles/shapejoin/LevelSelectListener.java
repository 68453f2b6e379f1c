/*
 * Handles clicks on LevelSelectScreen's level buttons. A button with the screen's unlocked style
 * plays the click sound, slides the screen out and then starts its level. Any other button plays
 * the invalid-move sound.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that starts the level when an unlocked level button is clicked;
 * a locked button only plays the locked sound.
 */
class LevelSelectListener extends ClickListener {
   final LevelSelectScreen levelScreen;

   LevelSelectListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // The TextButton is taken to be the parent of the event target, and the cast fails if it is
      // not.
      TextButton button = (TextButton)event.getTarget().getParent();
      // Lock state is read by reference from the style that showPage assigned, not recomputed.
      if (button.getStyle() == this.levelScreen.unlockedStyle) {
         if (this.levelScreen.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
         }

         super.clicked(event, x, y);
         // Labels are padded with spaces, so " 27 " trims and parses to 27. The value is captured
         // here for the Runnable that runs after the half-second slide.
         final int level = Integer.valueOf(button.getText().toString().trim());
         this.levelScreen.addAction(Actions.sequence(Actions.moveBy(-this.levelScreen.screenWidth, 0.0F, 0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
               GameManager.getInstance().startLevel(level, false, false);
            }
         })));
      } else {
         if (this.levelScreen.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getLevel().invalidMoveSound.play();
         }

      }
   }
}
