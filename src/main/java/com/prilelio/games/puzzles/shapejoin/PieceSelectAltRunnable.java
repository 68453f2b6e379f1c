/*
 * Sets up effects for a group match that involves a locked cell. After the list reset it goes on
 * only if some cell reports isLocked, then takes the first shape group in ShapeTables order for
 * which findRightNeighbor leaves board.rightNeighbor set. That group's cells and the neighbour's
 * corner ring go into bufferShapes, and cells whose assigned kind is -1 are sorted by right, top
 * and left edge into placedShapes, bottomCells and blockedCells. The lists and the neighbour's
 * mode are then handed to the mark, unmark, shake and three area-clear actions.
 */
package com.prilelio.games.puzzles.shapejoin;

/**
 * 当任一块被触发时，按块表查找目标块，
 * 收集该块、与之关联的块，并把它们交给各个效果。
 */

class PieceSelectAltRunnable implements Runnable{
    final ShapeJoinBoard board;
    PieceSelectAltRunnable(final ShapeJoinBoard board){
        this.board = board;
    }
    @Override
    public void run() {
        // The reset happens before the lock check, so it runs on every call.
        ShapeJoinBoard.clearMatchLists(board);
        ShapePiece[] cells = board.cells;
        int len = cells.length;
        boolean foundSelection = false;
        // Stops at the first locked cell; with none, nothing below runs.
        for(int i=0; i < len; i++){
            if(cells[i].isLocked()){
                foundSelection = true;
                break;
            }
        }
        if(foundSelection){
            // Cleared so a neighbour or column from an earlier run cannot be mistaken for this
            // run's hit.
            board.rightNeighbor = null;
            board.hoverCol = -1;
            int[][] groups = ShapeTables.getShapeGroups();
            int foundIndex = -1;
            // Groups are tried in table order and the first hit wins; later groups are not
            // examined.
            for(int i =0; i < groups.length; i++){
                int[] group = groups[i];
                board.findRightNeighbor(group);
                if(board.rightNeighbor == null){
                    continue;
                }
                board.hoverCol = board.rightNeighbor.getIndex();
                for(int j=0; j < group.length; j++){
                    ShapePiece currentCell = board.cells[group[j]];
                    // Group cells are added before the flashing check below, so they are collected
                    // even when the effects are then skipped.
                    board.bufferShapes.add(currentCell);
                }
                foundIndex = i;
                break;
            }
            // No hit, or a locked cell still flashing from its forming, skips the effects (its
            // release, releaseSlot4 on hoverCol, lets the next match fire it). A hit always sets foundIndex
            // before the break, so it is never -1 here.
            if(board.rightNeighbor != null && !board.rightNeighbor.isFlashing()) {
                // The corner ring is indexed by the neighbour's cell index, not by the group.
                int[] affected = ShapeTables.getCornerRings()[board.rightNeighbor.getIndex()];
                for (int linkedIndex : affected) {
                    ShapePiece neighbor = board.cells[linkedIndex];
                    board.bufferShapes.add(neighbor);
                    // Only ring cells whose assigned kind is -1 count; each one with a right edge
                    // is added together with the neighbour as a pair.
                    if (neighbor.getAssignedKind() == -1 && neighbor.getRightEdge() != -1) {
                        board.placedShapes.add(board.rightNeighbor);
                        board.placedShapes.add(neighbor);
                    }
                    if (neighbor.getAssignedKind() == -1 && neighbor.getTopEdge() != -1) {
                        board.bottomCells.add(board.rightNeighbor);
                        board.bottomCells.add(neighbor);
                    }
                    if (neighbor.getAssignedKind() == -1 && neighbor.getLeftEdge() != -1) {
                        board.blockedCells.add(board.rightNeighbor);
                        board.blockedCells.add(neighbor);
                    }
                }
                // 所找到的块中尚未被触发的块
                int[] floodIndices = ShapeTables.getShapeGroups()[foundIndex];
                for (int index : floodIndices) {
                    ShapePiece neighbor = board.cells[index];
                    // Locked group cells are left out here, so only the group's other cells whose
                    // assigned kind is -1 join the edge lists.
                    if (neighbor.getAssignedKind() == -1 && !neighbor.isLocked()) {
                        if (neighbor.getRightEdge() != -1) {
                            board.placedShapes.add(neighbor);
                        }
                        if (neighbor.getTopEdge() != -1) {
                            board.bottomCells.add(neighbor);
                        }
                        if (neighbor.getLeftEdge() != -1) {
                            board.blockedCells.add(neighbor);
                        }
                    }
                }
                // All seven actions are set from the same run; the three area-clear actions share
                // the neighbour's mode.
                board.markBufferShapesAction.setPieces(board.bufferShapes);
                board.unmarkPiecesAction.setPieces(board.bufferShapes);
                board.shakeAllPiecesAction.setSelected(board.bufferShapes);
                board.areaClearRightEdgesAction.setPieces(board.placedShapes);
                board.areaClearRightEdgesAction.setTriggerMode(board.rightNeighbor.getMode());
                board.areaClearTopEdgesAction.setPieces(board.bottomCells);
                board.areaClearTopEdgesAction.setTriggerMode(board.rightNeighbor.getMode());
                board.areaClearLeftEdgesAction.setPieces(board.blockedCells);
                board.areaClearLeftEdgesAction.setTriggerMode(board.rightNeighbor.getMode());
            }
        }
    }
}
