package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Listener that starts the level when an unlocked level button is clicked;
 * a locked button only plays the locked sound.
 */
class LevelSelectListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
   final LevelSelectScreen levelScreen;

   LevelSelectListener(LevelSelectScreen levelScreen) {
      this.levelScreen = levelScreen;
   }

   @Override
   public void b(InputEvent event, float x, float y) {
      // All 25 level buttons share this listener type, so the clicked button is taken from the
      // event.
      com.badlogic.gdx.scenes.scene2d.ui.y button = (com.badlogic.gdx.scenes.scene2d.ui.y)event.getTarget().getParent();
      // Locked state is read from the button's style, which showPage assigns. Only unlockedStyle
      // counts as playable.
      if (button.V() == this.levelScreen.unlockedStyle) {
         if (this.levelScreen.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.a();
         }

         super.b(event, x, y);
         // The level number is parsed from the padded label, so " 27 " trims to 27.
         final int level = Integer.valueOf(button.Y().toString().trim());
         this.levelScreen.a(Actions.sequence(Actions.moveBy(-this.levelScreen.x, 0.0F, 0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
               // level is captured so the delayed Runnable starts the clicked level once the slide
               // ends.
               GameManager.getInstance().startLevel(level, false, false);
            }
         })));
      } else {
         if (this.levelScreen.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getLevel().invalidMoveSound.a();
         }

      }
   }
}
