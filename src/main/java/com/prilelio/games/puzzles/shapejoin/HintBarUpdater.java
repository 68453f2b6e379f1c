package com.prilelio.games.puzzles.shapejoin;

class HintBarUpdater implements Runnable {
    final ShapeJoinBoard game;

    HintBarUpdater(ShapeJoinBoard g) {
        this.game = g;
    }

    @Override
    public void run() {
        // When isSoundReady holds, lockIcon gets 2 and is then updated; otherwise it gets 0.
        if (this.game.isSoundReady) {
            this.game.lockIcon.setDuration(2f);
            this.game.lockIcon.restart();

        } else {
            this.game.lockIcon.setDuration(0f);
        }
    }
}
