/*
 * Calls the board's showHintCells once on its first act and returns true at once, so it lasts a
 * single frame.
 */
package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

public class RefreshBoardAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public RefreshBoardAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.showHintCells();
      return true;
   }
}
