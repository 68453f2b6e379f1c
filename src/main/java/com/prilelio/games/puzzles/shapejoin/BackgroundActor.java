package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws the game screen's background texture region from GameAssets.
 */
class BackgroundActor extends Actor {
   BackgroundActor(ShapeJoinBoard screen) {
   }

   /**
    * The background region is fetched from GameAssets on every draw instead of being held by the
    * actor.
    */
   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.draw(GameAssets.INSTANCE.getGameScreen().crown, this.getX(), this.getY(), this.getWidth(), this.getHeight());
   }
}
