/*
 * Calls the board's releaseSlot3 once on its first act and returns true at once, so it lasts one
 * frame.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

public class ShuffleBoardAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public ShuffleBoardAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.releaseSlot3();
      return true;
   }
}
