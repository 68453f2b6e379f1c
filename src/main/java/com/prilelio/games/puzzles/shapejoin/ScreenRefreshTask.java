/*
 * Runnable that clears the end screen's confetti, trails and dust, in that order.
 */
package com.prilelio.games.puzzles.shapejoin;

class ScreenRefreshTask implements Runnable {
    final ShapeJoinScreen screen;

    ScreenRefreshTask(ShapeJoinScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.clearConfetti();
        screen.clearTrails();
        screen.clearDust();
    }
}
