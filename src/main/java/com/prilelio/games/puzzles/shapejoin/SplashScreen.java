/*
 * Stage that also serves as a Screen. The constructor wraps an internal texture in a stretched
 * Image and sets up a pixel-sized camera. show() starts asset loading for the saved theme and
 * board sets, then runs a fade-and-wait sequence that ends by asking GameManager for the main
 * menu. Leaving the screen disposes both the stage and the texture.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * First stage shown. It fills the screen with the background image and hands over to the main
 * menu when its action sequence ends.
 */
public class SplashScreen extends Stage implements Screen {

  public SplashScreen(ShapeJoinGame game, LayoutMetrics layout) {
    // backgroundTexture is a field initializer, so it is already loaded when the constructor body
    // reads it here.
    TextureRegion backgroundRegion = 
      new TextureRegion(backgroundTexture);
    TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable(backgroundRegion);
    root = new Image(backgroundDrawable, Scaling.stretch,
      Align.center);
    this.game = game;
    camera = new OrthographicCamera();
    camera.setToOrtho(false,
      Gdx.graphics.getWidth(),
      Gdx.graphics.getHeight());
    camera.position.set(Gdx.graphics.getWidth()/2,
      Gdx.graphics.getHeight()/2,
      0);
    // Only the width is kept; show() derives the image height from it.
    screenWidth = Gdx.graphics.getWidth();
  }

  private Texture backgroundTexture = new Texture(Gdx.files.internal("eegames.png"), null, false);
  private Image root;
  private ShapeJoinGame game;
  private OrthographicCamera camera;
  private float screenWidth;

  @Override public void show() {
    AssetManager assetManager = new AssetManager();
    // Each call starts GameAssets with a fresh AssetManager and the theme and board sets read from
    // saved data.
    GameAssets.INSTANCE.initialize(assetManager, game.getThemeSet(), game.getBoardSet());
    // The height is width times 16/9, so a 1080-pixel-wide screen gives a 1920-pixel-tall image
    // anchored at the bottom-left, whatever the real screen height.
    root.setBounds(0, 0, screenWidth, screenWidth * (16f / 9f));
    addActor(root);
    // fadeOut has no duration, so alpha drops to 0 at once. fadeIn then raises it to 1 over 0.5 s,
    // linearly because its interpolation is null.
    AlphaAction fadeOut = Actions.alpha(0f);
    AlphaAction fadeIn = Actions.action(AlphaAction.class);
    fadeIn.setAlpha(1f);
    fadeIn.setDuration(0.5f);
    fadeIn.setInterpolation((Interpolation) null);
    DelayAction wait = Actions.delay(0.5f);
    RunnableAction showMainMenu = Actions.run(new Runnable() {
      @Override
      public void run() {
        GameManager.getInstance().showMainMenu();
      }
    });
    // The sequence runs its steps in order, so the main menu appears only after the preceding
    // actions and the 0.5 s wait finish.
    SequenceAction seq = Actions.action(SequenceAction.class);
    seq.addAction(fadeOut);
    seq.addAction(fadeIn);
    seq.addAction(wait);
    seq.addAction(showMainMenu);
    // With a 0 s fade-out, 0.5 s fade-in and 0.5 s wait, the menu is requested after about 1 s of
    // act time.
    root.addAction(seq);
  }

  @Override
  public void render (float acceptableDelta) {
    Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    // Delta is capped at 1/30 s, so a stalled frame moves the sequence on by at most about 33 ms
    // instead of jumping ahead.
    float delta = Math.min(Gdx.graphics.getDeltaTime(), 1.0f/30.0f);
    act(delta);
    draw();
  }

  @Override
  public void hide () {
    // Leaving the screen disposes the stage and its texture, so this instance must not be shown
    // again.
    dispose();
  }

  @Override
  public void pause () {
  }

  @Override
  public void resume () {
  }

  @Override
  public void resize (int width, int height) {
  }

  /**
   * The stage is disposed before the texture; hide() also calls this, so it runs whenever the
   * screen is left.
   */
  @Override
  public void dispose () {
    super.dispose();
    backgroundTexture.dispose();
  }

}
