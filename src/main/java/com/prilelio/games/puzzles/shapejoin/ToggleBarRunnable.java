package com.prilelio.games.puzzles.shapejoin;

/**
 * Updates the board's flag icon depending on the muted state.
 */
class ToggleBarRunnable implements Runnable {
   final ShapeJoinBoard screen;

   ToggleBarRunnable(ShapeJoinBoard screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // The muted state passes 2.0 and also calls restart(). The unmuted state passes 0.0 and does not
      // call restart().
      if (screen.isMuted) {
         screen.flagIcon.setDuration(2.0F);
         screen.flagIcon.restart();
      } else {
         screen.flagIcon.setDuration(0.0F);
      }

   }
}
