package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

public class ScaledImage extends com.badlogic.gdx.scenes.scene2d.b_2
{

  private float scale;
  private float drawWidth;
  private float drawHeight;
  private float offsetX;
  private float offsetY;


  public ScaledImage(ShapeJoinBoard shapeJoinBoard)
  {
  }


  @Override
  public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha)
  {
    drawWidth = (v() * scale);
    drawHeight = (w() * scale);
    // keeps the scaled image centred on the actor
    offsetX = ((1.0F - v()) * drawWidth * 0.5F);
    offsetY = ((1.0F - w()) * 0.5F * drawHeight);
    com.badlogic.gdx.graphics.g2d.n region = GameAssets.INSTANCE.getBoardSet().board;
    float drawX = B() + offsetX;
    float drawY = C() + offsetY;
    float width = drawWidth;
    float height = drawHeight;
    ((com.badlogic.gdx.graphics.g2d.l) batch).a(region, drawX, drawY, width, height);
  }


  /**
   * scale is the width last passed here. It starts at 0, so nothing is drawn at a nonzero size
   * until this override runs.
   */
  @Override
  public void b(float x, float y, float width, float height)
  {
    super.b(x, y, width, height);
    scale = width;
  }

}
