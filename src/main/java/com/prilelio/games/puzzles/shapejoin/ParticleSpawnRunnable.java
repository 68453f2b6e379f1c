package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ParticleSpawnRunnable implements Runnable {

  final ShapeJoinBoard board;

  @Override
  public void run() {
    if (board.isSolved) {
      board.updateAllPieces();
      if (board.canPlayEffects()) {
        GameAssets.INSTANCE.getGameScreen().finishSound.a();
      }
      board.resetCells();
      // Results 1, 2 and 3 pick the mark, check and correct pools; any other result picks the star
      // pool.
      int spriteSelection = BaseScreen.randomInt(1, 4);
      // Spawn a randomly chosen effect at the centre of cell 12
      float x = board.cells[12].B();
      float centerX = board.cells[12].A() * 0.5f + x;
      float y = board.cells[12].C();
      float centerY = board.cells[12].o() * 0.5f + y;
      com.badlogic.gdx.graphics.g2d.g.a_2 second = (com.badlogic.gdx.graphics.g2d.g.a_2) (
        spriteSelection == 1 ? board.markSprite :
        spriteSelection == 2 ? board.checkSprite :
        spriteSelection == 3 ? board.correctTexture :
        board.starSprite).obtain();
      second.a(centerX, centerY);
      ((Array) board.burstSprites).add(second);
    }
  }

  ParticleSpawnRunnable(ShapeJoinBoard board) {
    this.board = board;
  }

}
