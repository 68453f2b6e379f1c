/*
 * Scores the board. For each visible tile, it tests every straight line from ShapeTables with
 * isGoalMet and canApplyRule. A tile that passes a line is collected and gets one addHit for each
 * cell on that line that is not marked, locked, hovered or pressed. Afterwards, each collected
 * tile whose isDone is true makes the board run addDragEffect at that tile's x.
 */
package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MatchCheckRunnable implements Runnable
{

  final ShapeJoinBoard owner;


  MatchCheckRunnable(ShapeJoinBoard shapeJoinBoard)
  {
    owner = shapeJoinBoard;
  }


  @Override
  public void run()
  {
    TileActor[] tiles = owner.board.getTiles();
    List<TileActor> matchedTiles = new ArrayList<>();
    for (TileActor tileActor : tiles) {
      if (!tileActor.isVisible())
        continue;
      int[][] straightLines = ShapeTables.getStraightLines();
      for (int idx = 0; idx < straightLines.length; ++idx) {
        int[] goalIndices = straightLines[idx];
        if (!owner.isGoalMet(goalIndices, tileActor, true) || !owner.canApplyRule(goalIndices, tileActor))
          continue;
        // A tile is added once for each line it passes, so a tile that passes two lines is handled
        // twice in the loop below.
        matchedTiles.add(tileActor);
        int cellIdx;
        for (cellIdx = 0; cellIdx < goalIndices.length; ++cellIdx) {
          ShapePiece cell = owner.cells[goalIndices[cellIdx]];
          if (cell.isMarked() || cell.isLocked() || cell.isHover() || cell.isPressed())
            continue;
          tileActor.addHit();
        }
      }
    }
    if (!matchedTiles.isEmpty())
    {
      Iterator<TileActor> iterator = matchedTiles.iterator();
      while (iterator.hasNext())
      {
        TileActor item = iterator.next();
        if (!item.isDone())
          continue;
        float itemX = item.getX();
        item.getRotation();
        owner.addDragEffect(itemX);
      }
    }
  }

}
