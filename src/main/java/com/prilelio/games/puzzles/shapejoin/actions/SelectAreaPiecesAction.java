/*
 * Marks every piece in a caller-supplied list in a single act and finishes at once; an empty list
 * marks nothing.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectAreaPiecesAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private List<ShapePiece> pieces = new ArrayList<>();

   /**
    * Stores the reference, so the clear in reset empties the caller's list.
    */
   public void setPieces(List<ShapePiece> pieces) {
      this.pieces = pieces;
   }

   @Override
   public boolean act(float delta) {
      if (!this.pieces.isEmpty()) {
         Iterator<ShapePiece> iterator = this.pieces.iterator();

         while(iterator.hasNext()) {
            ShapePiece piece = iterator.next();
            piece.setMarked(true);
         }
      }

      return true;
   }

   public void reset() {
      super.reset();
      // Skipped for an empty list, where clearing would change nothing.
      if (!this.pieces.isEmpty()) {
         this.pieces.clear();
      }

   }
}
