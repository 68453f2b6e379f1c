package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's corner icon depending on whether the buffered shapes list is empty.
 */
class LightningSecondDelaySetter implements Runnable {
   final ShapeJoinBoard screen;

   LightningSecondDelaySetter(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.bufferShapes.size() == 0) {
         screen.lightningSecondDelay.setDuration(0.0F);
      } else {
         screen.lightningSecondDelay.setDuration(0.5F);
         screen.lightningSecondDelay.restart();
      }

   }
}
