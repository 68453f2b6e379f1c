package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's top icon depending on whether the pending slots list is empty.
 */
class BombFirstDelaySetter implements Runnable {
   final ShapeJoinBoard screen;

   BombFirstDelaySetter(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.pendingSlots.size() == 0) {
         screen.bombFirstDelay.setDuration(0.0F);
      } else {
         screen.bombFirstDelay.setDuration(0.5F);
         screen.bombFirstDelay.restart();
      }

   }
}
