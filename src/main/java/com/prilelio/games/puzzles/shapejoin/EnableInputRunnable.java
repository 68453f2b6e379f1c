package com.prilelio.games.puzzles.shapejoin;

/**
 * Defers the single call screen.board.setVisible(true) until the Runnable is run.
 */
class EnableInputRunnable implements Runnable {
        final ShapeJoinBoard screen;

        EnableInputRunnable(ShapeJoinBoard screen) {
            this.screen = screen;
        }

        @Override
        public void run() {
            screen.board.setVisible(true);
        }
    }
