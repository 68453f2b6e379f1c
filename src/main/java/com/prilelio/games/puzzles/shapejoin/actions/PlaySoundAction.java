/*
 * A one-frame action whose selection list serves only as a switch. Its contents are never read;
 * only whether it holds anything matters.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the electric sound once, and only when the selection is non-empty and effects are
 * allowed.
 */
public class PlaySoundAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private List<ShapePiece> selected = new ArrayList<>();
   private ShapeJoinBoard board;

   public PlaySoundAction(ShapeJoinBoard board) {
      this.board = board;
   }

   public void setSelected(List<ShapePiece> selected) {
      this.selected = selected;
   }

   @Override
   public boolean act(float delta) {
      // The emptiness test comes first, so canPlayEffects is never called for an empty selection.
      if (!this.selected.isEmpty() && this.board.canPlayEffects()) {
         GameAssets.INSTANCE.getGameScreen().electricSound.play();
      }

      return true;
   }

   /**
    * Empties the caller's list, which is held by reference; the check skips the call when there is
    * nothing to clear.
    */
   public void reset() {
      super.reset();
      if (!this.selected.isEmpty()) {
         this.selected.clear();
      }

   }
}
