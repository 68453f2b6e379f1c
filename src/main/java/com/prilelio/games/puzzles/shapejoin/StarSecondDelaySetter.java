package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's starSecondDelay depending on whether the active cells list is empty.
 */
class StarSecondDelaySetter implements Runnable {
   final ShapeJoinBoard screen;

   StarSecondDelaySetter(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.activeCells.size() == 0) {
         screen.starSecondDelay.setDuration(0.0F);
      } else {
         screen.starSecondDelay.setDuration(0.5F);
         screen.starSecondDelay.restart();
      }

   }
}
