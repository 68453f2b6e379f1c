/*
 * Flips the SettingsScreen's shapeSet on click, plays the click sound if enabled, then has the
 * screen apply the set.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that switches the gameplay screen's shape set between 0 and 1
 * and updates the screen.
 */
class ToggleViewListener extends ClickListener {
   final SettingsScreen owner;

   ToggleViewListener(SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // Any nonzero value becomes 0 and 0 becomes 1.
      if (this.owner.shapeSet != 0) {
         this.owner.shapeSet = 0;
      } else {
         this.owner.shapeSet = 1;
      }

      if (this.owner.game.isSoundEnabled()) {
         GameAssets.INSTANCE.getOpening().clickSound.play();
      }
      // This runs after shapeSet is stored, so it sees the new value.
      this.owner.updateShapeSet();
   }
}
