package com.prilelio.games.puzzles.shapejoin;

/**
 * Clears the board's isPaused flag and touches nothing else.
 */
class ResetBusyFlagTask implements Runnable {
    final ShapeJoinBoard game;

    ResetBusyFlagTask(ShapeJoinBoard game) {
        this.game = game;
    }

    @Override
    public void run() {
        this.game.isPaused = false;
    }
}
