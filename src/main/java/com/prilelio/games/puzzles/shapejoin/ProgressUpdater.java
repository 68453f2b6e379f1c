package com.prilelio.games.puzzles.shapejoin;

/**
 * Sets starFirstDelay from the size of activeCells. Only the non-empty case restarts the delay, so
 * its 0.5 s counts from this call; the empty case only sets the duration.
 */
class ProgressUpdater implements Runnable {
    final ShapeJoinBoard board;

    ProgressUpdater(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        // When activeCells is empty starFirstDelay gets 0; any other count gives 0.5.
        if (this.board.activeCells.size() == 0) {
            this.board.starFirstDelay.setDuration(0f);
        } else {
            this.board.starFirstDelay.setDuration(0.5f);
            this.board.starFirstDelay.restart();
        }
    }
}
