package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's mark icon depending on whether the second cells list is empty.
 */
class PaintSecondDelaySetter implements Runnable {
   final ShapeJoinBoard screen;

   PaintSecondDelaySetter(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // An empty list passes 0.0 only. A non-empty list passes 0.5 and also calls restart().
      if (screen.effectParticles.size() == 0) {
         screen.paintSecondDelay.setDuration(0.0F);
      } else {
         screen.paintSecondDelay.setDuration(0.5F);
         screen.paintSecondDelay.restart();
      }

   }
}
