package com.prilelio.games.puzzles.shapejoin;

class ProgressUpdater implements Runnable {
    final ShapeJoinBoard board;

    ProgressUpdater(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        // When activeCells is empty the left icon gets 0; any other count gives 0.5.
        if (this.board.activeCells.size() == 0) {
            this.board.leftIcon.setDuration(0f);
        } else {
            this.board.leftIcon.setDuration(0.5f);
            this.board.leftIcon.restart();
        }
    }
}
