package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Calls areaClearRightEdge for each stored piece with the same trigger mode, finishing in one frame.
 */
public class AreaClearRightEdgesAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private int triggerMode;
   private List<ShapePiece> pieces = new ArrayList<>();
   private ShapeJoinBoard board;

   public AreaClearRightEdgesAction(ShapeJoinBoard board) {
      this.board = board;
   }

   public void setTriggerMode(int triggerMode) {
      this.triggerMode = triggerMode;
   }

   /**
    * Unlike the top and left edge actions, an empty list replaces the stored one here.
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
            this.board.areaClearRightEdge(piece, this.triggerMode);
         }
      }

      return true;
   }

   /**
    * Empties the list passed to setPieces, because the reference itself is stored.
    */
   public void reset() {
      super.reset();
      if (!this.pieces.isEmpty()) {
         this.pieces.clear();
      }

   }
}
