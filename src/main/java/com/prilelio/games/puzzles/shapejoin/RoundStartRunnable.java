/*
 * Decides what follows a round. If the board is solved, it waits 0.5 s, checks again, and then
 * moves on according to the sign of the level. If the board is unsolved but finishing, it gives
 * the hint button the undo style instead.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;

class RoundStartRunnable implements Runnable {

  final ShapeJoinBoard board;

  RoundStartRunnable(ShapeJoinBoard board) {
    this.board = board;
  }

  public void run() {
    if (board.isSolved) {
      // Give player a moment or two
      Timer.schedule(new Timer.Task() {
        public void run() {
          // Rechecked because the board can become unsolved during the 0.5 s wait; in that case
          // the bonus total is cleared and nothing is scheduled.
          if (board.isSolved) {
            Timer.Task task = null;
            float delay = 0;
            // A positive level scores the round and shows it after 2 s. A negative level advances
            // and restarts the level after 0.25 s. Level 0 advances and starts at once, returning
            // early because task is still null.
            if (board.level > 0) {
              board.computeBonus();
              board.hintShown = false;
              // Only a strictly higher bonus replaces the best score, and only a new best clears
              // effects and sets hintShown.
              if (board.bonusTotal > board.game.getBestScore()) {
                board.game.setBestScore(board.bonusTotal);
                board.clearEffects();
                board.hintShown = true;
              }
              task = new Timer.Task() {
                      public void run() {
                        board.advanceStage();
                        board.showRoundScore(board.bonusTotal);
                      }
                      };
              delay = 2f;
            } else if (board.level < 0) {
              task = new Timer.Task() {
                  public void run() {
                    board.advanceStage();
                    GameManager.getInstance().startLevel(board.level, board.animating, false);
                  }
                };
              delay = 0.25f;
            } else {
              board.advanceStage();
              GameManager.getInstance().startLevel(board.level, board.animating, false);
              return;
            }
            Timer.schedule(task, delay);
          } else {
            board.bonusTotal = 0;
          }
        }
      }, 0.5f);
    } else if (board.finishing) {
      board.hintButton.setStyle(board.undoButton);
    }
  }

}
