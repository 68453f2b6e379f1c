package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's right icon depending on whether the buffered shapes list is empty.
 */
class LightningFirstDelaySetter implements Runnable {
   final ShapeJoinBoard screen;

   LightningFirstDelaySetter(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.bufferShapes.size() == 0) {
         screen.lightningFirstDelay.setDuration(0.0F);
      } else {
         screen.lightningFirstDelay.setDuration(0.5F);
         screen.lightningFirstDelay.restart();
      }

   }
}
