/*
 * Calls refresh on the held ShapeJoinBoard whenever run is invoked, so it can be queued.
 */
package com.prilelio.games.puzzles.shapejoin;

class RefreshRunnable implements Runnable {
        final ShapeJoinBoard screen;

        RefreshRunnable(ShapeJoinBoard screen) {
            this.screen = screen;
        }

        @Override
        public void run() {
            screen.refresh();
        }
    }
