package com.prilelio.games.puzzles.shapejoin;

class BarUpdater implements Runnable {
    final ShapeJoinBoard game;

    BarUpdater(ShapeJoinBoard g) {
        this.game = g;
    }

    @Override
    public void run() {
        // Same rule as ProgressUpdater, applied to cells2 and the bottom icon.
        if (this.game.effectParticles.size() == 0) {
            this.game.bottomIcon.setDuration(0f);
        } else {
            this.game.bottomIcon.setDuration(0.5f);
            this.game.bottomIcon.restart();
        }
    }
}
