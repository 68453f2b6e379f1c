package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class RegionActor extends com.badlogic.gdx.scenes.scene2d.b_2 {

  RegionActor(ActionBar actionBar) {
  }

  /**
   * Draws the combo background stretched over the actor's current bounds. The batch is cast, so
   * only that batch type may be passed.
   */
  @Override public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
    com.badlogic.gdx.graphics.g2d.n comboBackgroundRegion = GameAssets.INSTANCE.getGameScreen().paint;
    float myX = B();
    float myY = C();
    float myWidth =  A();
    float myHeight =  o();
    com.badlogic.gdx.graphics.g2d.l batch2 = (com.badlogic.gdx.graphics.g2d.l) batch;
    batch2.a(comboBackgroundRegion, myX, myY, myWidth, myHeight);
  }

}
