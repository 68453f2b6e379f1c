/*
 * Recomputes board.isDragging. It ends false only when some cell passes canPlace and no cell has
 * assigned kind 0, so any cell of kind 0 forces it to true.
 */
package com.prilelio.games.puzzles.shapejoin;

class UpdateCompletionTask implements Runnable {
    final ShapeJoinBoard board;

    UpdateCompletionTask(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        board.isDragging = true;
        for (int i = 0; i < board.cells.length; i++) {
            if (ShapeJoinBoard.canPlace(board, board.cells[i])) {
                board.isDragging = false;
            }
        }
        for (int i = 0; i < board.cells.length; i++) {
            if (board.cells[i].getAssignedKind() == 0) {
                board.isDragging = true;
            }
        }
    }
}
