package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's resultDelay depending on whether the puzzle is solved.
 */
class FlagBarRunnable implements Runnable {
   final ShapeJoinBoard screen;

   FlagBarRunnable(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // The solved state passes 0.5 and also calls restart(). The unsolved state passes 0.0 without
      // calling restart().
      if (this.screen.isSolved) {
         this.screen.resultDelay.setDuration(0.5F);
         this.screen.resultDelay.restart();
      } else {
         this.screen.resultDelay.setDuration(0.0F);
      }

   }
}
