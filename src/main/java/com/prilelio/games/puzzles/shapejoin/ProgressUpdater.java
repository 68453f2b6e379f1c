package com.prilelio.games.puzzles.shapejoin;

class ProgressUpdater implements Runnable {
    final ShapeJoinBoard game;

    ProgressUpdater(ShapeJoinBoard g) {
        this.game = g;
    }

    @Override
    public void run() {
        // When activeCells is empty the left icon gets 0; any other count gives 0.5.
        if (this.game.activeCells.size() == 0) {
            this.game.leftIcon.setDuration(0f);
        } else {
            this.game.leftIcon.setDuration(0.5f);
            this.game.leftIcon.restart();
        }
    }
}
