/*
 * Runs a batch of left-edge area clears as a one-shot scene2d action. The caller sets the trigger
 * mode and the pieces, then adds the action to an actor. On its first act it calls the board once
 * per piece, in list order, and returns true so it ends that frame.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Calls areaClearLeftEdge for each stored piece with the same trigger mode, all in one frame.
 */
public class AreaClearLeftEdgesAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private int triggerMode;
   private List<ShapePiece> pieces = new ArrayList<>();
   private ShapeJoinBoard board;

   public AreaClearLeftEdgesAction(ShapeJoinBoard board) {
      this.board = board;
   }

   public void setTriggerMode(int triggerMode) {
      this.triggerMode = triggerMode;
   }

   /**
    * Keeps the caller's list itself rather than a copy, so reset later empties that same list.
    */
   public void setPieces(List<ShapePiece> pieces) {
      // An empty list keeps the previous pieces.
      if (!pieces.isEmpty()) {
         this.pieces = pieces;
      }

   }

   @Override
   public boolean act(float delta) {
      if (!this.pieces.isEmpty()) {
         Iterator<ShapePiece> iterator = this.pieces.iterator();

         while(iterator.hasNext()) {
            ShapePiece piece = iterator.next();
            this.board.areaClearLeftEdge(piece, this.triggerMode);
         }
      }

      return true;
   }

   public void reset() {
      super.reset();
      this.pieces.clear();
   }
}
