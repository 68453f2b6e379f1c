package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

/**
 * Unpauses the board, undoing the pause set by MovePieceAction, in one frame.
 */
public class SetBoardFlagFalseAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public SetBoardFlagFalseAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.setPaused(false);
      return true;
   }
}
