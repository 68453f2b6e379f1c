/*
 * Clears matched left edges for a batch of pieces in one frame. With a non-empty list it advances
 * the board's click sound once, if effects are allowed, and then hands each piece in order to the
 * board.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Passes each stored piece to clearMatchedLeftEdge and finishes in one frame.
 */
public class ClearMatchedLeftEdgesAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private boolean firstPiece;
   private List<ShapePiece> pieces = new ArrayList<>();
   private ShapeJoinBoard board;

   public ClearMatchedLeftEdgesAction(ShapeJoinBoard board) {
      this.board = board;
   }

   /**
    * Keeps the caller's list itself, even an empty one, so reset later empties that list too.
    */
   public void setPieces(List<ShapePiece> pieces) {
      this.pieces = pieces;
   }

   @Override
   public boolean act(float delta) {
      if (!this.pieces.isEmpty()) {
         if (this.board.canPlayEffects()) {
            this.board.advanceClickSound();
         }

         // Only the first piece is passed with the flag set.
         this.firstPiece = true;
         Iterator<ShapePiece> iterator = this.pieces.iterator();

         while(iterator.hasNext()) {
            ShapePiece piece = iterator.next();
            this.board.clearMatchedLeftEdge(piece, this.firstPiece);
            // With three pieces the board receives true, false, false; each new act sets the flag
            // back to true before the loop.
            this.firstPiece = false;
         }
      }

      return true;
   }

   public void reset() {
      super.reset();
      if (!this.pieces.isEmpty()) {
         this.pieces.clear();
      }

   }
}
