package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Listener that switches the gameplay screen's shape set between 0 and 1
 * and updates the screen.
 */
class ToggleViewListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
   final GameplayScreen owner;

   ToggleViewListener(GameplayScreen owner) {
      this.owner = owner;
   }

   @Override
   public void b(InputEvent event, float x, float y) {
      // Any nonzero value resets to 0, and only 0 becomes 1, so the set alternates between the
      // two.
      if (this.owner.shapeSet != 0) {
         this.owner.shapeSet = 0;
      } else {
         this.owner.shapeSet = 1;
      }

      if (this.owner.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.a();
      }
      // This runs after the field change so updateShapeSet sees the new set.
      this.owner.updateShapeSet();
   }
}
