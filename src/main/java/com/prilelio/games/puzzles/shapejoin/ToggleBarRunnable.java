package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's rightExitDelay depending on whether the right cursor left the board.
 */
class ToggleBarRunnable implements Runnable {
   final ShapeJoinBoard screen;

   ToggleBarRunnable(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An exited cursor passes 2.0 and also calls restart(). Otherwise it passes 0.0 and does not
      // call restart().
      if (screen.rightCursorExited) {
         screen.rightExitDelay.setDuration(2.0F);
         screen.rightExitDelay.restart();
      } else {
         screen.rightExitDelay.setDuration(0.0F);
      }

   }
}
