package com.prilelio.games.puzzles.shapejoin;

class HintBarUpdater implements Runnable {
    final ShapeJoinBoard board;

    HintBarUpdater(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        // When isSoundReady holds, lockIcon gets 2 and is then updated; otherwise it gets 0.
        if (this.board.isSoundReady) {
            this.board.lockIcon.setDuration(2f);
            this.board.lockIcon.restart();

        } else {
            this.board.lockIcon.setDuration(0f);
        }
    }
}
