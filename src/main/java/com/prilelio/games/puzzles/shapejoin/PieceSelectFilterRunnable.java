/*
 * Sets up kind-based clearing when some cell reports isHover. The first shape group in ShapeTables
 * order for which findTopNeighbor returns a kind other than -1 wins, and that kind, 0, 1 or 2,
 * picks right, top or left edges. For that kind, board.topNeighbor plus every cell on the whole
 * board whose assigned kind is -1 and which has that edge go into pendingSlots, which is passed
 * with the neighbour's mode to the matching clear action and then to the ray, unmark and second
 * shake actions.
 */
package com.prilelio.games.puzzles.shapejoin;

/**
 * 当任一块被触发时，按块表查找目标块及其种类（0、1 或 2），
 * 收集棋盘上同一种类的块并把它们交给对应的效果。
 */

class PieceSelectFilterRunnable implements Runnable{
    final ShapeJoinBoard board;
    PieceSelectFilterRunnable(final ShapeJoinBoard board){
        this.board = board;
    }
    @Override
    public void run() {
        // Runs before the hover check, so every call resets the lists.
        ShapeJoinBoard.clearMatchLists(board);
        ShapePiece[] cells = board.cells;
        int len = cells.length;
        boolean foundSelection = false;
        // Stops at the first hovered cell; with none, the method does nothing more.
        for(int i=0; i < len; i++){
            if(cells[i].isHover()){
                foundSelection = true;
                break;
            }
        }
        if(foundSelection){
            board.topNeighbor = null;
            board.selectedCol = -1;
            int[][] groups = ShapeTables.getShapeGroups();
            int foundIndex = -1;
            int hitKind = -1;
            // findTopNeighbor returns -1 for a miss, so the loop moves on; the first group giving
            // another value ends the search.
            for (int[] group : groups) {
                hitKind = board.findTopNeighbor(group);
                if (hitKind == -1) {
                    continue;
                }
                board.selectedCol = board.topNeighbor.getIndex();
                // Unlike the other select runnables, foundIndex holds the returned kind, not the
                // group's position in the table.
                foundIndex = hitKind;
                break;
            }
            // When foundIndex is -1, all three branches are skipped.
            // So they are while the cell still flashes from its forming: its release, releaseSlot2
            // on selectedCol, lets the next match fire it.
            if(foundIndex == 0 && !board.topNeighbor.isFlashing()) {
                board.pendingSlots.add(board.topNeighbor);
                // The whole board is scanned, not just the group: with kind 1, every cell whose
                // assigned kind is -1 and that has a top edge is collected.
                for(ShapePiece neighbor: board.cells){
                    if (neighbor.getAssignedKind() == -1 && neighbor.getRightEdge() != -1) {
                        board.pendingSlots.add(neighbor);
                    }
                }
                // Only the clear action matching the kind receives targets and a mode in a given
                // run.
                board.clearRightEdgesAction.setTargets(board.pendingSlots);
                board.clearRightEdgesAction.setTriggerMode(board.topNeighbor.getMode());
            }
            if(foundIndex == 1 && !board.topNeighbor.isFlashing()){
                board.pendingSlots.add(board.topNeighbor);
                for(ShapePiece neighbor: board.cells){
                    if (neighbor.getAssignedKind() == -1 && neighbor.getTopEdge() != -1) {
                        board.pendingSlots.add(neighbor);
                    }
                }
                board.clearTopEdgesAction.setTargets(board.pendingSlots);
                board.clearTopEdgesAction.setTriggerMode(board.topNeighbor.getMode());
            }
            if(foundIndex == 2 && !board.topNeighbor.isFlashing()) {
                board.pendingSlots.add(board.topNeighbor);
                for (ShapePiece neighbor : board.cells) {
                    if (neighbor.getAssignedKind() == -1 && neighbor.getLeftEdge() != -1) {
                        board.pendingSlots.add(neighbor);
                    }
                }
                board.clearLeftEdgesAction.setTargets(board.pendingSlots);
                board.clearLeftEdgesAction.setTriggerMode(board.topNeighbor.getMode());
            }
            // These three run whenever any cell is kind-triggered, even when no branch above
            // matched or the neighbour still flashes.
            board.showBufferRaysAction.setPieces(board.topNeighbor, board.pendingSlots);
            board.unmarkPiecesAction.setPieces(board.pendingSlots);
            board.secondShakeAllPiecesAction.setSelected(board.pendingSlots);
        }
    }
}
