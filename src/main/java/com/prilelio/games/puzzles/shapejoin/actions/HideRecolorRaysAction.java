package com.prilelio.games.puzzles.shapejoin.actions;

import com.prilelio.games.puzzles.shapejoin.ShapeJoinBoard;

/**
 * Unlocks the board, undoing the lock set by ShowRecolorRaysAction, in one frame.
 */
public class HideRecolorRaysAction extends com.badlogic.gdx.scenes.scene2d.Action {
   private ShapeJoinBoard board;

   public HideRecolorRaysAction(ShapeJoinBoard board) {
      this.board = board;
   }

   @Override
   public boolean act(float delta) {
      this.board.setLocked(false);
      return true;
   }
}
