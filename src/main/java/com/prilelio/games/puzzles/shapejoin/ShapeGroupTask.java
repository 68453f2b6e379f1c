/*
 * Rebuilds the board's three match lists from the shape groups, which are runs of three or four
 * cells along rows, columns and diagonals. Each group gets an owner code from findCommonAttribute.
 * Codes 0, 1 and 2 route its cells into movableShapes, fixedShapes or targetShapes, skipping cells
 * that are already listed or flashing. Cells whose cooldown exceeds 1 are finished instead of
 * listed. The lists then go to the three clear actions.
 */
package com.prilelio.games.puzzles.shapejoin;

class ShapeGroupTask implements Runnable {
   final ShapeJoinBoard board;

   ShapeGroupTask(ShapeJoinBoard board) {
      this.board = board;
   }

   public void run() {
      // Emptying the lists first means each run reflects only the current groups.
      ShapeJoinBoard.clearMatchLists(this.board);

      for(int n = 0; n < ShapeTables.getShapeGroups().length; ++n) {
         int[] group = ShapeTables.getShapeGroups()[n];
         int owner = ShapeJoinBoard.findCommonAttribute(this.board, group);
         int k;
         if (owner == 0) {
            for(k = 0; k < group.length; ++k) {
               int cell = group[k];
               // Groups overlap heavily, for example {0, 1, 2, 3} and {0, 1, 2}, so the contains
               // check stops a cell from being listed once per group.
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
            for(k = 0; k < group.length; ++k) {
               int cell = group[k];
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
            for(k = 0; k < group.length; ++k) {
               int cell = group[k];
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
