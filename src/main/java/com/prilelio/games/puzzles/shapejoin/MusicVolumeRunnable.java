/*
 * Restarts the board's solved-burst delay with 1.5 seconds when the board is solved on a positive
 * level. Otherwise it only sets that delay's duration to zero.
 */
package com.prilelio.games.puzzles.shapejoin;

class MusicVolumeRunnable implements Runnable {

  final ShapeJoinBoard board;

  MusicVolumeRunnable(ShapeJoinBoard board) {
    this.board = board;
  }

  public void run() {
    if (board.isSolved && board.level > 0) {
      board.solvedBurstDelay.setDuration(1.5f);
      board.solvedBurstDelay.restart();
    } else {
      board.solvedBurstDelay.setDuration(0f);
    }
  }

}
