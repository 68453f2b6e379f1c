/*
 * Calls the board's releaseSlot2 on the first act and returns true at once, so it lasts a single
 * frame.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

public class ClearBoardAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public ClearBoardAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.releaseSlot2();
      return true;
   }
}
