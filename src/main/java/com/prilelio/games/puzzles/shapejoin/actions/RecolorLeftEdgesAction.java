/*
 * Copies one piece's mode into the left edge of that piece and of each listed piece whose left
 * edge is not -1. It then clears the piece's pressed state, all in one frame.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecolorLeftEdgesAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapePiece piece;
   private List<ShapePiece> pieces = new ArrayList<>();

   public void setPieces(ShapePiece piece, List<ShapePiece> pieces) {
      this.piece = piece;
      this.pieces = pieces;
   }

   @Override
   public boolean act(float delta) {
      if (!this.pieces.isEmpty()) {
         int edge = this.piece.getMode();
         Iterator<ShapePiece> iterator = this.pieces.iterator();

         while(iterator.hasNext()) {
            ShapePiece other = iterator.next();
            // For example, mode 3 turns left edges 2, -1, 5 into 3, -1, 3.
            if (other.getLeftEdge() != -1) {
               other.setLeftEdge(edge);
            }
         }

         // Runs after the loop without the -1 check, so the piece takes the mode whatever its edge
         // held.
         this.piece.setLeftEdge(edge);
         this.piece.clearPressed();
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
