package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the board's buffer rays, hands it the centre of the piece and activates the piece, all in one frame.
 */
public class MovePieceAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapePiece piece;
   private List<ShapePiece> pieces = new ArrayList<>();
   private ShapeJoinBoard board;

   public MovePieceAction(ShapeJoinBoard board) {
      this.board = board;
   }

   public void setPieces(ShapePiece piece, List<ShapePiece> pieces) {
      this.piece = piece;
      this.pieces = pieces;
   }

   @Override
   public boolean act(float delta) {
      // Only the emptiness of the list is checked; its contents are never read, so piece must be
      // non-null whenever the list is non-empty.
      if (!this.pieces.isEmpty()) {
         this.board.setBufferRaysShown(true);
         // Passes the centre of the piece to the board.
         // For example, positionX 100 and size 40 give 120.
         this.board.setBufferRaysCenterX(this.piece.getX() + this.piece.getWidth() * 0.5F);
         this.board.setBufferRaysCenterY(this.piece.getY() + this.piece.getWidth() * 0.5F);
         this.piece.startDelayTimer();
      }

      return true;
   }

   /**
    * Empties the caller's list, because setPieces keeps the reference.
    */
   public void reset() {
      super.reset();
      if (!this.pieces.isEmpty()) {
         this.pieces.clear();
      }

   }
}
