package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Actor that draws the game screen's background texture region from GameAssets.
 */
class BackgroundActor extends com.badlogic.gdx.scenes.scene2d.b_2 {
   BackgroundActor(ShapeJoinBoard screen) {
   }

   /**
    * The background region is fetched from GameAssets on every draw instead of being held by the
    * actor.
    */
   @Override
   public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
      ((com.badlogic.gdx.graphics.g2d.l)batch).a(GameAssets.INSTANCE.getGameScreen().crown, this.B(), this.C(), this.A(), this.o());
   }
}
