/*
 * Runnable that tells its board to show the summary, but only if the board's isDragging flag is
 * set at the moment it runs.
 */
package com.prilelio.games.puzzles.shapejoin;

class ConditionalRunnable implements Runnable
{

  final ShapeJoinBoard owner;


  ConditionalRunnable(ShapeJoinBoard shapeJoinBoard)
  {
    owner = shapeJoinBoard;
  }


  @Override
  public void run()
  {
    if (owner.isDragging)
      owner.showSummary();
  }

}
