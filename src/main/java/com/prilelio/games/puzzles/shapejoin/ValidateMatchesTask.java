/*
 * Checks every visible tile from board.board.getTiles() against each shape group. A group that
 * passes both isGoalMet and canApplyRule adds the tile to a match list. It also calls addHit once
 * per group cell that is not marked, locked, hovered or pressed. Afterwards, each listed tile
 * reporting isDone gets a drag effect at its x position.
 */
package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ValidateMatchesTask implements Runnable {
   final ShapeJoinBoard board;

   ValidateMatchesTask(ShapeJoinBoard board) {
      this.board = board;
   }

   public void run() {
      TileActor[] tiles = this.board.board.getTiles();
      // Created only on the first match, so it stays null when nothing matches and the second loop
      // is skipped.
      List matched = null;
      int count = tiles.length;

      for(int t = 0; t < count; ++t) {
         TileActor tile = tiles[t];
         if (tile.isVisible()) {
            int[][] groups = ShapeTables.getShapeGroups();

            for(int n = 0; n < groups.length; ++n) {
               int[] group = groups[n];
               if (this.board.isGoalMet(group, tile, false) && this.board.canApplyRule(group, tile)) {
                  if (matched == null) {
                     matched = new ArrayList();
                  }

                  // A tile passing several groups is added once per group, so the second loop sees
                  // it that many times.
                  matched.add(tile);

                  for(int k = 0; k < group.length; ++k) {
                     ShapePiece piece = this.board.cells[group[k]];
                     if (!piece.isMarked() && !piece.isLocked() && !piece.isHover() && !piece.isPressed()) {
                        tile.addHit();
                     }
                  }
               }
            }
         }
      }

      if (matched != null && !matched.isEmpty()) {
         Iterator iterator = matched.iterator();

         while(iterator.hasNext()) {
            TileActor matchedTile = (TileActor)iterator.next();
            if (matchedTile.isDone()) {
               // The x value is read before getRotation(), so the effect uses the value held before that
               // call.
               float x = matchedTile.getX();
               matchedTile.getRotation();
               this.board.addDragEffect(x);
            }
         }
      }

   }
}
