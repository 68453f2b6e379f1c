/*
 * Actor with no picture of its own size: on each draw it looks up the game screen's paint region
 * and scales it to whatever position and size have been set on the actor.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class RegionActor extends Actor {

  RegionActor(ActionBar actionBar) {
  }

  /**
   * Draws the combo background stretched over the actor's current bounds.
   */
  @Override public void draw(Batch batch, float parentAlpha) {
    TextureRegion comboBackgroundRegion = GameAssets.INSTANCE.getGameScreen().paint;
    float myX = getX();
    float myY = getY();
    float myWidth =  getWidth();
    float myHeight =  getHeight();
    batch.draw(comboBackgroundRegion, myX, myY, myWidth, myHeight);
  }

}
