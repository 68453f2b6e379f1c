/*
 * A one-frame action that uses its selection list only as a switch. A non-empty list triggers the
 * board's updateAllPieces and, when effects are allowed, the rocket sound.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import java.util.ArrayList;
import java.util.List;

/**
 * Shakes every board piece when the selection is non-empty, then plays the rocket sound if
 * effects are allowed.
 */
public class ScheduleUpdateAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private List<ShapePiece> selected = new ArrayList<>();
   private ShapeJoinBoard board;

   public ScheduleUpdateAction(ShapeJoinBoard board) {
      this.board = board;
   }

   public void setSelected(List<ShapePiece> selected) {
      this.selected = selected;
   }

   @Override
   public boolean act(float delta) {
      if (!this.selected.isEmpty()) {
         this.board.updateAllPieces();
         // The effects check gates only the sound; the pieces are updated even when effects are
         // off.
         if (this.board.canPlayEffects()) {
            GameAssets.INSTANCE.getGameScreen().rocketSound.play();
         }
      }

      return true;
   }

   /**
    * Empties the caller's own list, since setSelected keeps the reference.
    */
   public void reset() {
      super.reset();
      if (!this.selected.isEmpty()) {
         this.selected.clear();
      }

   }
}
