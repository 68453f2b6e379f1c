/*
 * Actor that, each frame, draws the gem2 region from the game-screen assets stretched to fill its
 * own position and size.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class Gem2Actor extends Actor
{

  Gem2Actor(ShapeJoinBoard shapeJoinBoard)
  {
  }


  @Override
  public void draw(Batch batch, float parentAlpha)
  {
    // The region is looked up again on every draw, so it always follows what the asset holder
    // returns at that moment. Rotation and scale are not applied.
    TextureRegion region = GameAssets.INSTANCE.getGameScreen().gem2;
    float x = getX();
    float y = getY();
    float width = getWidth();
    float height = getHeight();
    batch.draw(region, x, y, width, height);
  }

}
