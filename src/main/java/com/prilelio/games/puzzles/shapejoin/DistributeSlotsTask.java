/*
 * Rebuilds the board's three match lists from the five rows and five columns. Each line gets an
 * owner code from findSharedAttribute. For codes 0, 1 and 2, the line's cells go into
 * movableShapes, fixedShapes or targetShapes, skipping cells that are already listed or flashing.
 * Cells whose cooldown is above 1 are finished instead of listed. The filled lists are then handed
 * to the three clear actions.
 */
package com.prilelio.games.puzzles.shapejoin;

class DistributeSlotsTask implements Runnable {
   final ShapeJoinBoard board;

   DistributeSlotsTask(ShapeJoinBoard board) {
      this.board = board;
   }

   public void run() {
      // The lists are emptied first so that a cell from an earlier run is not carried over.
      ShapeJoinBoard.clearMatchLists(this.board);

      for(int n = 0; n < ShapeTables.getStraightLines().length; ++n) {
         int[] line = ShapeTables.getStraightLines()[n];
         // Any code other than 0, 1 or 2 leaves the line's cells untouched.
         int owner = ShapeJoinBoard.findSharedAttribute(this.board, line);
         int k;
         if (owner == 0) {
            for(k = 0; k < line.length; ++k) {
               int cell = line[k];
               // The contains check keeps a cell shared by a row and a column from being added
               // twice; for example, cell 12 lies in row 10 to 14 and in column 2, 7, 12, 17, 22.
               if (!this.board.movableShapes.contains(this.board.cells[cell]) && !this.board.cells[cell].isFlashing()) {
                  if (this.board.cells[cell].getCooldown() > 1) {
                     this.board.finishPiece(this.board.cells[cell]);
                  } else {
                     this.board.movableShapes.add(this.board.cells[cell]);
                  }
               }
            }
         }

         if (owner == 1) {
            for(k = 0; k < line.length; ++k) {
               int cell = line[k];
               if (!this.board.fixedShapes.contains(this.board.cells[cell]) && !this.board.cells[cell].isFlashing()) {
                  if (this.board.cells[cell].getCooldown() > 1) {
                     this.board.finishPiece(this.board.cells[cell]);
                  } else {
                     this.board.fixedShapes.add(this.board.cells[cell]);
                  }
               }
            }
         }

         if (owner == 2) {
            for(k = 0; k < line.length; ++k) {
               int cell = line[k];
               if (!this.board.targetShapes.contains(this.board.cells[cell]) && !this.board.cells[cell].isFlashing()) {
                  if (this.board.cells[cell].getCooldown() > 1) {
                     this.board.finishPiece(this.board.cells[cell]);
                  } else {
                     this.board.targetShapes.add(this.board.cells[cell]);
                  }
               }
            }
         }
      }

      this.board.clearMatchedRightEdgesAction.setPieces(this.board.movableShapes);
      this.board.clearMatchedTopEdgesAction.setPieces(this.board.fixedShapes);
      this.board.clearMatchedLeftEdgesAction.setPieces(this.board.targetShapes);
   }
}
