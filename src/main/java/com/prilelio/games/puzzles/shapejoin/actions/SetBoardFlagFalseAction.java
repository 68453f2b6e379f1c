package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

/**
 * Hides the buffer rays that MovePieceAction shows, in one frame.
 */
public class SetBoardFlagFalseAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public SetBoardFlagFalseAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.setBufferRaysShown(false);
      return true;
   }
}
