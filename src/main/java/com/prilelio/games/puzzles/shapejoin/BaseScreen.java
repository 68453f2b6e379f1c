package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Texture;

import java.util.Random;

/**
 * x and y (the screen size) are read once, in the constructor; the resize override does not
 * update them.
 */
public abstract class BaseScreen extends com.badlogic.gdx.scenes.scene2d.g
    implements com.badlogic.gdx.h
{

  /**
   * Static and replaced by every constructor call, so all screens and both static draw helpers use
   * the texture loaded last.
   */
  private static Texture shineTexture;
  protected Texture background;
  protected com.badlogic.gdx.graphics.h camera;
  protected LayoutMetrics assets;
  protected ShapeJoinGame game;
  /**
   * Starts true; O() clears it and P() sets it again.
   */
  protected boolean paused = true;
  protected float x;
  protected float y;


  public BaseScreen(ShapeJoinGame shapeJoinGame,
      LayoutMetrics layoutMetrics)
  {
    game = shapeJoinGame;
    assets = layoutMetrics;
    Texture texture = new Texture(
        ((com.badlogic.gdx.backends.android.j) a.a.a_2.e).b("shine.png"),
        null, false);
    if (shineTexture != null) shineTexture.dispose();
    shineTexture = texture;
    background = layoutMetrics.getBackgroundTexture();
    camera = new com.badlogic.gdx.graphics.h();
    camera.a(false, ((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).g(),
        ((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).f());
    camera.a_5.c(((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).g() / 2,
        ((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).f() / 2,
        0.0F);
    x = ((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).g();
    y = ((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).f();
  }


  // Splits the segment at a jittered midpoint until the displacement drops
  // below the minimum, then draws each piece with the shine texture.
  public static void drawShineLine(com.badlogic.gdx.graphics.g2d.a_2 batch, float startX,
      float startY, float endX, float endY, float displacement,
      float minDisplacement, float thickness)
  {
    // Each split halves displacement until it falls below minDisplacement, which must be positive
    // for the recursion to end. From 50 with minimum 1 there are six levels of splitting (50 down
    // to 1.5625), giving 64 drawn pieces.
    if (displacement < minDisplacement)
    {
      float deltaX = startX - endX;
      float absDeltaX = Math.abs(deltaX);
      float deltaY = startY - endY;
      float absDeltaY = Math.abs(deltaY);
      float length = (float) Math.sqrt(absDeltaY * absDeltaY + absDeltaX
          * absDeltaX);
      // 57.295776 converts radians to degrees. The deltas run from end to start, so subtracting
      // 180 turns the angle to point from start toward end.
      float angle = com.badlogic.gdx.math.f.a(deltaY, deltaX)
          * 57.295776F - 180.0F;
      Texture texture = shineTexture;
      ((com.badlogic.gdx.graphics.g2d.l) batch).a(texture, startX, startY, 0.0F, thickness * 0.5F,
          length, thickness, 1.0F, 1.0F, angle, 0, 0, 20,
          20, false, false);
      return;
    }
    double midX = (endX + startX) * 0.5F;
    double jitterX = Math.random() - 0.5D;
    double midY = (endY + startY) * 0.5F;
    double jitterY = Math.random() - 0.5D;
    // The jitter lies in [-0.5, 0.5), so each axis moves at most half the displacement from the
    // true midpoint.
    float splitX = (float) (jitterX * displacement + midX);
    float splitY = (float) (jitterY * displacement + midY);
    float halfDisplacement = displacement * 0.5F;
    drawShineLine(batch, startX, startY, splitX, splitY, halfDisplacement, minDisplacement,
        thickness);
    // The second half runs from the end point back to the split, so both pieces meet at the split
    // point.
    drawShineLine(batch, endX, endY, splitX, splitY, halfDisplacement, minDisplacement,
        thickness);
  }


  /**
   * Draws count jagged copies of the same segment, each with fresh random jitter, starting at
   * displacement 50 and stopping below 1.
   */
  public static void drawShineRays(com.badlogic.gdx.graphics.g2d.a_2 batch, float startX,
      float startY, float endX, float endY, float thickness,
      int count)
  {
    com.badlogic.gdx.graphics.b_2 white = new com.badlogic.gdx.graphics.b_2(1.0F, 1.0F, 1.0F, 1.0F);
    com.badlogic.gdx.graphics.g2d.l spriteBatch = (com.badlogic.gdx.graphics.g2d.l) batch;
    // additive blending while the rays are drawn
    spriteBatch.a(770, 1);
    for (int i = 0; i < count; i++)
    {
      spriteBatch.a(white);
      drawShineLine(spriteBatch, startX, startY, endX, endY,
          50.0F, 1.0F, thickness);
    }
    // 770 and 771 are the GL source-alpha and one-minus-source-alpha factors. Without this reset,
    // everything drawn afterwards would stay additive.
    spriteBatch.a(770, 771);
  }


  /**
   * Inclusive at both ends: randomInt(2, 5) returns 2 to 5. max must not be below min, or nextInt
   * throws.
   */
  public static int randomInt(int min, int max)
  {
    return new Random().nextInt(max - min + 1) + min;
  }


  @Override
  public void O()
  {
    a(a.a.a_2.a(a.a.a_2.a(x, 0.0F),
        a.a.a_2.b(0.0F, 0.0F, 0.5F)));
    // The background is fetched again each time the screen is shown.
    background = assets.getBackgroundTexture();
    a.a.a_2.d_3.a(this);
    a.a.a_2.d_3.a(true);
    paused = false;
  }


  @Override
  public void dispose()
  {
  }


  @Override
  public void P()
  {
    paused = true;
  }


  @Override
  public void pause()
  {
  }


  /**
   * Clears the screen to the shadow colour, then draws the background stretched over the screen
   * size captured at construction.
   */
  @Override
  public void b(float delta)
  {
    com.badlogic.gdx.graphics.f gl = a.a.a_2.g_2;
    float red = assets.getShadowColor().r;
    float green = assets.getShadowColor().g;
    float blue = assets.getShadowColor().b;
    ((com.badlogic.gdx.backends.android.k) gl).a(red, green, blue, 100.0F);
    ((com.badlogic.gdx.backends.android.k) a.a.a_2.g_2).a(16384);
    super.c(delta);
    ((com.badlogic.gdx.graphics.g2d.l) v()).a();
    com.badlogic.gdx.graphics.g2d.a_2 batch = v();
    Texture texture = background;
    float width = x;
    float height = y;
    ((com.badlogic.gdx.graphics.g2d.l) batch).a(texture, 0.0F, 0.0F, width, height);
    ((com.badlogic.gdx.graphics.g2d.l) v()).b();
    super.s();
  }


  @Override
  public void resume()
  {
  }


  @Override
  public void a(int width, int height)
  {
    C().update(width, height);
  }

}
