package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScaledImage extends Actor
{

  private float boundsWidth;
  private float drawWidth;
  private float drawHeight;
  private float offsetX;
  private float offsetY;


  public ScaledImage(ShapeJoinBoard shapeJoinBoard)
  {
  }


  @Override
  public void draw(Batch batch, float parentAlpha)
  {
    drawWidth = (getScaleX() * boundsWidth);
    drawHeight = (getScaleY() * boundsWidth);
    // keeps the scaled image centred on the actor
    offsetX = ((1.0F - getScaleX()) * drawWidth * 0.5F);
    offsetY = ((1.0F - getScaleY()) * 0.5F * drawHeight);
    TextureRegion region = GameAssets.INSTANCE.getBoardSet().board;
    float drawX = getX() + offsetX;
    float drawY = getY() + offsetY;
    batch.draw(region, drawX, drawY, drawWidth, drawHeight);
  }


  /**
   * boundsWidth is the width last passed here. It starts at 0, so nothing is drawn at a nonzero size
   * until this override runs.
   */
  @Override
  public void setBounds(float x, float y, float width, float height)
  {
    super.setBounds(x, y, width, height);
    boundsWidth = width;
  }

}
