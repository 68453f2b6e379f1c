package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's top icon depending on whether the pending slots list is empty.
 */
class ListEmptyBarRunnable2 implements Runnable {
   final ShapeJoinBoard screen;

   ListEmptyBarRunnable2(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.pendingSlots.size() == 0) {
         screen.topIcon.setDuration(0.0F);
      } else {
         screen.topIcon.setDuration(0.5F);
         screen.topIcon.restart();
      }

   }
}
