/*
 * Makes the answer board that is not active visible; 1 - activeIndex picks the other of the two.
 */
package com.prilelio.games.puzzles.shapejoin;

class SwapBoardTask implements Runnable {
    final ShapeJoinBoard screen;

    SwapBoardTask(ShapeJoinBoard screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
        screen.answerBoards[1 - screen.activeIndex].setVisible(true);
    }
}
