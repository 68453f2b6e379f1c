package com.prilelio.games.puzzles.shapejoin;

class HintBarUpdater implements Runnable {
    final ShapeJoinBoard board;

    HintBarUpdater(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        // When leftCursorExited holds, leftExitDelay gets 2 and is then updated; otherwise it gets 0.
        if (this.board.leftCursorExited) {
            this.board.leftExitDelay.setDuration(2f);
            this.board.leftExitDelay.restart();

        } else {
            this.board.leftExitDelay.setDuration(0f);
        }
    }
}
