package com.prilelio.games.puzzles.shapejoin;

class SaveProgressTask implements Runnable {
   /**
    * The screen argument is not kept. The main menu is shown through the shared GameManager instance.
    */
   SaveProgressTask(GameplayScreen screen) {
   }

   public void run() {
      GameManager.getInstance().showMainMenu();
   }
}
