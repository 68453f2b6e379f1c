/*
 * Sets the mark to false on each piece of the given list during its only act, then finishes; an
 * empty list changes nothing.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeselectGroupPiecesAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private List<ShapePiece> pieces = new ArrayList<>();

   public void setPieces(List<ShapePiece> pieces) {
      this.pieces = pieces;
   }

   @Override
   public boolean act(float delta) {
      if (!this.pieces.isEmpty()) {
         Iterator<ShapePiece> iterator = this.pieces.iterator();

         while(iterator.hasNext()) {
            ShapePiece piece = iterator.next();
            piece.setMarked(false);
         }
      }

      return true;
   }

   /**
    * Clears through the stored reference, so the list that was handed to setPieces ends up empty.
    */
   public void reset() {
      super.reset();
      this.pieces.clear();
   }
}
