package com.prilelio.games.puzzles.shapejoin;

class SaveProgressTask implements Runnable {
   /**
    * The screen argument is not kept. The main menu is shown through the shared GameManager instance.
    */
   SaveProgressTask(SettingsScreen screen) {
   }

   public void run() {
      GameManager.getInstance().showMainMenu();
   }
}
