package com.prilelio.games.puzzles.shapejoin;

/**
 * Clears all actions on both iconArray icons, including a move started by AnimationScheduler, and
 * places them at (-10000, -10000).
 */
class SlotResetter implements Runnable {
    final ShapeJoinBoard board;

    SlotResetter(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        for (int i = 0; i < 2; i++) {
            this.board.iconArray[i].clearActions();
            this.board.iconArray[i].setPosition(-10000, -10000);
        }
    }
}
