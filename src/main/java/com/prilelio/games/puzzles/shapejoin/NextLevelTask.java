/*
 * Runnable that starts the level after the end screen's levelNumber. It passes false for the
 * unlock animation and its animated flag as resetBoard.
 */
package com.prilelio.games.puzzles.shapejoin;

class NextLevelTask implements Runnable {
    final ShapeJoinScreen screen;
    final boolean animated;

    NextLevelTask(ShapeJoinScreen screen, boolean animated) {
        this.screen = screen;
        this.animated = animated;
    }

    @Override
    public void run() {
        GameManager.getInstance().startLevel(screen.levelNumber + 1, false, animated);
    }
}
