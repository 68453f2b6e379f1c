/*
 * Sets up pair-table effects for a group match that involves a marked cell. It goes on only when
 * some cell reports isMarked, takes the first shape group for which findLeftNeighbor sets
 * board.leftNeighbor, and walks every linked cell list in ShapeTables.getPairTable() at that
 * neighbour's index. Linked cells are paired with the neighbour in activeCells and, by edge, in
 * emptyCells, diagonalCells and bottomShapes, while the group's own unmarked cells join only the
 * edge lists. The lists and the neighbour's mode then go to the mark, unmark, shake and three
 * clear actions.
 */
package com.prilelio.games.puzzles.shapejoin;

/**
 * 当任一块被触发时，按块表查找目标块，
 * 收集与之关联的块并把它们交给各个效果。
 */

class PieceSelectRunnable implements Runnable {
    final ShapeJoinBoard board;
    PieceSelectRunnable(final ShapeJoinBoard board){
        this.board = board;
    }
    @Override
    public void run() {
        // The reset runs on every call, even when no cell turns out to be group-triggered.
        ShapeJoinBoard.clearMatchLists(board);
        ShapePiece[] cells = board.cells;
        int len = cells.length;
        boolean foundSelection = false;
        for(int i=0; i < len; i++){
            // Stops at the first marked cell; with none, only the reset above has run.
            if(cells[i].isMarked()){
                foundSelection = true;
                break;
            }
        }
        if(foundSelection){
            // Cleared so a neighbour or row left from an earlier run is not reused.
            board.leftNeighbor = null;
            board.selectedRow = -1;
            int[][] groups = ShapeTables.getShapeGroups();
            int foundIndex = -1;
            // Groups are tried in table order and the first one that sets leftNeighbor ends the
            // search.
            for (int i = 0; i < groups.length; i++) {
                int[] group = groups[i];
                board.findLeftNeighbor(group);
                if (board.leftNeighbor != null) {
                    board.selectedRow = board.leftNeighbor.getIndex();
                    foundIndex = i;
                    break;
                }
            }
            // No hit, or a marked cell still flashing from its forming (its release, releaseSlot1
            // on selectedRow, lets the next match fire it), skips every effect. A hit always breaks the loop with
            // foundIndex set, so foundIndex is never -1 inside this branch.
            if(board.leftNeighbor != null && !board.leftNeighbor.isFlashing()) {
                int[][][] pairTable = ShapeTables.getPairTable();
                // The pair table holds, for each cell index, several lists of linked cell indices,
                // and every index in every list is visited.
                for(int[] linkedCells: pairTable[board.leftNeighbor.getIndex()]){
                    for (int linkedIndex : linkedCells) {
                        ShapePiece neighbor = board.cells[linkedIndex];
                        // The neighbour is added along with each linked cell, so it goes in once
                        // per visited index.
                        board.activeCells.add(board.leftNeighbor);
                        board.activeCells.add(neighbor);
                        // Only linked cells whose assigned kind is -1 reach the edge lists, each
                        // added as a pair with the neighbour.
                        if (neighbor.getAssignedKind() == -1 && neighbor.getRightEdge() != -1) {
                            board.emptyCells.add(board.leftNeighbor);
                            board.emptyCells.add(neighbor);
                        }
                        if (neighbor.getAssignedKind() == -1 && neighbor.getTopEdge() != -1) {
                            board.diagonalCells.add(board.leftNeighbor);
                            board.diagonalCells.add(neighbor);
                        }
                        if (neighbor.getAssignedKind() == -1 && neighbor.getLeftEdge() != -1) {
                            board.bottomShapes.add(board.leftNeighbor);
                            board.bottomShapes.add(neighbor);
                        }
                    }
                }
                // 所找到的块中尚未被触发的块
                int[] floodIndices = ShapeTables.getShapeGroups()[foundIndex];

                // Group cells reach only the three edge lists, never activeCells, and marked ones
                // are skipped.
                for(int index: floodIndices){
                    ShapePiece neighbor = board.cells[index];
                    if(neighbor.getAssignedKind() == -1 && !neighbor.isMarked()){
                        if(neighbor.getRightEdge() != -1){
                            board.emptyCells.add(neighbor);
                        }
                        if(neighbor.getTopEdge() != -1){
                            board.diagonalCells.add(neighbor);
                        }
                        if (neighbor.getLeftEdge() != -1) {
                            board.bottomShapes.add(neighbor);
                        }
                    }
                }
                // activeCells drives marking, unmarking and shaking; the three clear actions get
                // the edge lists and share the neighbour's mode.
                board.markActiveCellsAction.setPieces(board.activeCells);
                board.unmarkActiveCellsAction.setPieces(board.activeCells);
                board.shakeAllPiecesAction.setSelected(board.activeCells);
                board.clearRightEdgesAction.setTargets(board.emptyCells);
                board.clearRightEdgesAction.setTriggerMode(board.leftNeighbor.getMode());
                board.clearTopEdgesAction.setTargets(board.diagonalCells);
                board.clearTopEdgesAction.setTriggerMode(board.leftNeighbor.getMode());
                board.clearLeftEdgesAction.setTargets(board.bottomShapes);
                board.clearLeftEdgesAction.setTriggerMode(board.leftNeighbor.getMode());
            }
        }
    }
}
