package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's edge icon depending on whether the pending slots list is empty.
 */
class BombSecondDelaySetter implements Runnable {
   final ShapeJoinBoard screen;

   BombSecondDelaySetter(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.pendingSlots.size() == 0) {
         screen.bombSecondDelay.setDuration(0.0F);
      } else {
         screen.bombSecondDelay.setDuration(0.5F);
         screen.bombSecondDelay.restart();
      }

   }
}
