package com.prilelio.games.puzzles.shapejoin;

/**
 * Sets the board's paintFirstDelay to zero when effectParticles is empty. Otherwise it sets 0.5 s
 * and restarts the delay so it counts from this call.
 */
class BarUpdater implements Runnable {
    final ShapeJoinBoard board;

    BarUpdater(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        // Same rule as ProgressUpdater, applied to cells2 and paintFirstDelay.
        if (this.board.effectParticles.size() == 0) {
            this.board.paintFirstDelay.setDuration(0f);
        } else {
            this.board.paintFirstDelay.setDuration(0.5f);
            this.board.paintFirstDelay.restart();
        }
    }
}
