/*
 * When the board is solved, refreshes every piece, plays the finish sound if effects are allowed,
 * and resets the cells. It then takes one particle effect from one of four pools, picked at
 * random, and adds it to the board's burst list centred on cell 12.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

class ParticleSpawnRunnable implements Runnable {

  final ShapeJoinBoard board;

  @Override
  public void run() {
    if (board.isSolved) {
      board.updateAllPieces();
      if (board.canPlayEffects()) {
        GameAssets.INSTANCE.getGameScreen().finishSound.play();
      }
      board.resetCells();
      // Values 1, 2 and 3 pick the mark, check and correct pools; any other value picks the star
      // pool.
      int spriteSelection = BaseScreen.randomInt(1, 4);
      // Spawn a randomly chosen effect at the centre of cell 12
      float x = board.cells[12].getX();
      float centerX = board.cells[12].getWidth() * 0.5f + x;
      float y = board.cells[12].getY();
      float centerY = board.cells[12].getHeight() * 0.5f + y;
      ParticleEffectPool.PooledEffect effect = (
        spriteSelection == 1 ? board.markSprite :
        spriteSelection == 2 ? board.checkSprite :
        spriteSelection == 3 ? board.correctTexture :
        board.starSprite).obtain();
      effect.setPosition(centerX, centerY);
      board.burstSprites.add(effect);
    }
  }

  ParticleSpawnRunnable(ShapeJoinBoard board) {
    this.board = board;
  }

}
