/*
 * Calls the board's releaseSlot4 once on its first act and returns true immediately, so it lasts
 * one frame.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

public class SolveBoardAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public SolveBoardAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.releaseSlot4();
      return true;
   }
}
