/*
 * Runnable that ends a level once the board reports it is complete and both cursors are ready. If
 * no piece is held, it marks the board solved and disarms it; otherwise it only starts the held
 * piece's delay timer.
 */
package com.prilelio.games.puzzles.shapejoin;

class LevelCompleteRunnable implements Runnable
{

  final ShapeJoinBoard owner;


  LevelCompleteRunnable(ShapeJoinBoard shapeJoinBoard)
  {
    owner = shapeJoinBoard;
  }


  @Override
  public void run()
  {
    if ((owner.board.isComplete()) && (owner.leftCursor.isReady())
        && (owner.rightCursor.isReady()))
    {
      ShapePiece heldPiece = ShapeJoinBoard.getHeldPiece(owner);
      // The board is marked solved only when no piece is held; while a piece is held, this run
      // just starts that piece's timer.
      if (heldPiece == null)
      {
        owner.isSolved = true;
        owner.armed = false;
      }
      else
      {
        heldPiece.startDelayTimer();
      }
    }
  }

}
