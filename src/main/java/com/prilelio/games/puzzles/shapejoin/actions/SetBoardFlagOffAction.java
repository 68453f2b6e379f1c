package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

/**
 * Hides the particle rays that MoveAndScaleAction shows, in one frame.
 */
public class SetBoardFlagOffAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public SetBoardFlagOffAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.setParticleRaysShown(false);
      return true;
   }
}
