/*
 * Base class for the game's screens: it is a scene2d Stage and also a Screen, so each screen is
 * its own actor root and its own input processor. The constructor loads a shine texture into a
 * static field that every instance and both static draw helpers share, then sizes a camera and
 * records the window size. drawShineRays sets additive blending and calls drawShineLine, which
 * splits a segment at random points before drawing it. Each frame, render clears the screen,
 * advances actions, draws the background stretched over the screen and then draws the actors. show
 * slides the stage in from the right and takes input, and hide sets paused.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Texture;

import java.util.Random;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public abstract class BaseScreen extends Stage
    implements Screen
{

  /**
   * Each constructor replaces this field, so every screen and both static helpers draw with the
   * texture the most recent screen loaded.
   */
  private static Texture shineTexture;
  protected Texture background;
  protected OrthographicCamera camera;
  protected LayoutMetrics layout;
  protected ShapeJoinGame game;
  /**
   * Starts true; show() clears it and hide() sets it again.
   */
  protected boolean paused = true;
  protected float screenWidth;
  protected float screenHeight;


  public BaseScreen(ShapeJoinGame shapeJoinGame,
      LayoutMetrics layoutMetrics)
  {
    game = shapeJoinGame;
    layout = layoutMetrics;
    Texture texture = new Texture(
        Gdx.files.internal("shine.png"),
        null, false);
    // The old texture is disposed only after the new one has loaded, so a load that throws leaves
    // the previous texture in place.
    if (shineTexture != null) shineTexture.dispose();
    shineTexture = texture;
    background = layoutMetrics.getBackgroundTexture();
    camera = new OrthographicCamera();
    camera.setToOrtho(false, Gdx.graphics.getWidth(),
        Gdx.graphics.getHeight());
    // The arguments are ints, so the division truncates: a width of 1081 gives a centre x of 540.
    camera.position.set(Gdx.graphics.getWidth() / 2,
        Gdx.graphics.getHeight() / 2,
        0.0F);
    // These are read only once, here; resize updates the viewport but not these fields.
    screenWidth = Gdx.graphics.getWidth();
    screenHeight = Gdx.graphics.getHeight();
  }


  // Splits the segment at a jittered midpoint until the displacement drops
  // below the minimum, then draws each piece with the shine texture.
  public static void drawShineLine(Batch batch, float startX,
      float startY, float endX, float endY, float displacement,
      float minDisplacement, float thickness)
  {
    // From drawShineRays, displacement runs 50, 25, 12.5, 6.25, 3.125, 1.5625 and then 0.78125,
    // which is below 1, so each ray splits six times and is drawn as 64 pieces.
    if (displacement < minDisplacement)
    {
      float deltaX = startX - endX;
      float absDeltaX = Math.abs(deltaX);
      float deltaY = startY - endY;
      float absDeltaY = Math.abs(deltaY);
      float length = (float) Math.sqrt(absDeltaY * absDeltaY + absDeltaX
          * absDeltaX);
      // The deltas run from end to start, so subtracting 180 turns the angle to point from start
      // toward end.
      float angle = MathUtils.atan2(deltaY, deltaX)
          * MathUtils.radiansToDegrees - 180.0F;
      // The origin (0, thickness/2) makes the quad rotate about the start point at mid-thickness,
      // and only a 20 by 20 pixel source area of the texture is used.
      batch.draw(shineTexture, startX, startY, 0.0F, thickness * 0.5F,
          length, thickness, 1.0F, 1.0F, angle, 0, 0, 20,
          20, false, false);
      return;
    }
    double midX = (endX + startX) * 0.5F;
    double jitterX = Math.random() - 0.5D;
    double midY = (endY + startY) * 0.5F;
    double jitterY = Math.random() - 0.5D;
    // Each jitter lies in [-0.5, 0.5), so the split point moves at most half the displacement from
    // the true midpoint on each axis.
    float splitX = (float) (jitterX * displacement + midX);
    float splitY = (float) (jitterY * displacement + midY);
    float halfDisplacement = displacement * 0.5F;
    drawShineLine(batch, startX, startY, splitX, splitY, halfDisplacement, minDisplacement,
        thickness);
    // The second half runs from the end toward the same split point, so the two halves meet there.
    drawShineLine(batch, endX, endY, splitX, splitY, halfDisplacement, minDisplacement,
        thickness);
  }


  public static void drawShineRays(Batch batch, float startX,
      float startY, float endX, float endY, float thickness,
      int count)
  {
    Color white = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    // additive blending while the rays are drawn
    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
    // Each pass jitters a new path between the same endpoints, so count rays give count different
    // lines. When count is 0 nothing is drawn, but the blend function is still reset.
    for (int i = 0; i < count; i++)
    {
      batch.setColor(white);
      drawShineLine(batch, startX, startY, endX, endY,
          50.0F, 1.0F, thickness);
    }
    // Back to normal alpha blending. Without this reset, everything drawn afterwards would stay
    // additive.
    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
  }


  public static int randomInt(int min, int max)
  {
    // Both bounds are inclusive: randomInt(1, 6) adds 1 to nextInt(6), which is 0 to 5, giving 1
    // to 6. When max is less than min the bound is not positive and nextInt throws
    // IllegalArgumentException.
    return new Random().nextInt(max - min + 1) + min;
  }


  @Override
  public void show()
  {
    // On a Stage, addAction goes to the root group: it jumps to x = screenWidth at once and then
    // slides back to 0 over 0.5 seconds.
    addAction(Actions.sequence(Actions.moveTo(screenWidth, 0.0F),
        Actions.moveTo(0.0F, 0.0F, 0.5F)));
    background = layout.getBackgroundTexture();
    Gdx.input.setInputProcessor(this);
    // The Back key is caught so the platform does not act on it and the stage receives it instead.
    Gdx.input.setCatchKey(Input.Keys.BACK, true);
    paused = false;
  }


  @Override
  public void dispose()
  {
  }


  @Override
  public void hide()
  {
    paused = true;
  }


  @Override
  public void pause()
  {
  }


  @Override
  public void render(float delta)
  {
    float red = layout.getShadowColor().r;
    float green = layout.getShadowColor().g;
    float blue = layout.getShadowColor().b;
    Gdx.gl.glClearColor(red, green, blue, 100.0F);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    // Actions are advanced before anything is drawn, so this frame shows the positions they just
    // set.
    super.act(delta);
    getBatch().begin();
    // The background is drawn in its own batch pass before super.draw(), so every actor appears on
    // top of it.
    getBatch().draw(background, 0.0F, 0.0F, screenWidth, screenHeight);
    getBatch().end();
    super.draw();
  }


  @Override
  public void resume()
  {
  }


  @Override
  public void resize(int width, int height)
  {
    getViewport().update(width, height);
  }

}
