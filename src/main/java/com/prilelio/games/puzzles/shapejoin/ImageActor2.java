package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ImageActor2 extends com.badlogic.gdx.scenes.scene2d.b_2
{

  ImageActor2(ShapeJoinBoard shapeJoinBoard)
  {
  }


  /**
   * Fetches the overlay region from GameAssets on every draw; the constructor's board argument is
   * not kept.
   */
  @Override
  public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha)
  {
    com.badlogic.gdx.graphics.g2d.n region = GameAssets.INSTANCE.getGameScreen().gem2;
    float x = B();
    float y = C();
    float width = A();
    float height = o();
    ((com.badlogic.gdx.graphics.g2d.l) batch).a(region, x, y, width, height);
  }

}
