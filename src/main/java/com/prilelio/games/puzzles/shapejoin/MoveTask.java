/*
 * Timer task that moves a piece by glowSizeUnit toward lastTouchX each time it runs. It uses the
 * piece's timerDelay as a step clock that grows by 100 per run. Once the clock reaches 300, the
 * task cancels itself and snaps the piece to lastTouchX, lastTouchY at its full piece size.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;

class MoveTask extends Timer.Task
{

  final ShapePiece owner;


  MoveTask(ShapePiece shapePiece)
  {
    owner = shapePiece;
  }


  @Override
  public void run()
  {
    long elapsed = owner.timerDelay;
    // If timerDelay starts at 0, the runs at 0, 100 and 200 each move the piece one step, and the
    // fourth run snaps it into place.
    if (elapsed < 300L)
    {
      if (owner.getX() < owner.lastTouchX)
      {
        owner.setX(owner.getX() + owner.glowSizeUnit);
      }
      else
      {
        owner.setX(owner.getX() - owner.glowSizeUnit);
      }
    }
    else
    {
      cancel();
      owner.setBounds(owner.lastTouchX, owner.lastTouchY, owner.pieceWidth, owner.pieceHeight);
    }
    // The clock still advances on the run that cancels the task.
    owner.timerDelay = (elapsed + 100L);
  }

}
