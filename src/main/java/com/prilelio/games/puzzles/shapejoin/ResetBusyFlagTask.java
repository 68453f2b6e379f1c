/*
 * Runnable that sets the board's isPaused flag back to false when it runs.
 */
package com.prilelio.games.puzzles.shapejoin;

class ResetBusyFlagTask implements Runnable {
    final ShapeJoinBoard board;

    ResetBusyFlagTask(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.isPaused = false;
    }
}
