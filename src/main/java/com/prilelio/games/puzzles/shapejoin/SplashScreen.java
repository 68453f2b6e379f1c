package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * First stage shown. It fills the screen with the background image and hands over to the pause
 * menu when its action sequence ends.
 */
public class SplashScreen extends com.badlogic.gdx.scenes.scene2d.g implements com.badlogic.gdx.h {

  /**
   * backgroundTexture is set by its field initializer, which Java runs before this body, so it is
   * already loaded here.
   */
  public SplashScreen(ShapeJoinGame game, LayoutMetrics minorBits) {
    com.badlogic.gdx.graphics.g2d.n backgroundRegion = 
      new com.badlogic.gdx.graphics.g2d.n(backgroundTexture);
    com.badlogic.gdx.scenes.scene2d.utils.m backgroundDrawable = new com.badlogic.gdx.scenes.scene2d.utils.m(backgroundRegion);
    root = new com.badlogic.gdx.scenes.scene2d.ui.j(backgroundDrawable, Scaling.stretch,
      Align.center);
    this.game = game;
    camera = new com.badlogic.gdx.graphics.h();
    camera.a(false,
      ((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).g(),
      ((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).f());
    // Centres the camera on half the screen width and height.
    camera.a_5.c(((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).g()/2,
      ((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).f()/2,
      0);
    screenWidth = ((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).g();
    float screenHeight = ((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).f();
  }

  private Texture backgroundTexture = new Texture(((com.badlogic.gdx.backends.android.j)a.a.a_2.e).b("eegames.png"), null, false);
  private com.badlogic.gdx.scenes.scene2d.ui.j root;
  private ShapeJoinGame game;
  private com.badlogic.gdx.graphics.h camera;
  private float screenWidth;

  @Override public void O() {
    com.badlogic.gdx.i.e atlas = new com.badlogic.gdx.i.e();
    GameAssets.INSTANCE.initialize(atlas, game.getThemeSet(), game.getBoardSet());
    // Root height follows from width at a 16:9 portrait ratio: a 720-wide screen gives 1280.
    root.b(0, 0, screenWidth, screenWidth * (16f / 9f));
    a(root);
    com.badlogic.gdx.scenes.scene2d.h.b_2 fadeOut = a.a.a_2.a(0f);
    com.badlogic.gdx.scenes.scene2d.h.b_2 fadeIn = a.a.a_2.a(com.badlogic.gdx.scenes.scene2d.h.b_2.class);
    fadeIn.d(1f);
    fadeIn.b(0.5f);
    fadeIn.a((com.badlogic.gdx.math.e) null);
    com.badlogic.gdx.scenes.scene2d.h.c wait = a.a.a_2.b(0.5f);
    com.badlogic.gdx.scenes.scene2d.h.j callPause = a.a.a_2.a(new Runnable() {
      @Override
      public void run() {
        GameManager.getInstance().showPauseMenu();
      }
    });
    // The sequence runs its steps in order, so the pause menu appears only after the preceding
    // actions and the 0.5 s wait finish.
    com.badlogic.gdx.scenes.scene2d.h.l seq = a.a.a_2.a(com.badlogic.gdx.scenes.scene2d.h.l.class);
    seq.a(fadeOut);
    seq.a(fadeIn);
    seq.a(wait);
    seq.a(callPause);
    root.a(seq);
  }

  @Override
  public void b (float acceptableDelta) {
    ((com.badlogic.gdx.backends.android.k)a.a.a_2.g_2).a(0f, 0f, 0f, 1f);
    // GL_COLOR_BUFFER_BIT
    ((com.badlogic.gdx.backends.android.k)a.a.a_2.g_2).a(16384);
    // Frame delta is capped at 1/30 s, so a long stall advances actions by at most one 30 fps
    // step.
    float delta = Math.min(((com.badlogic.gdx.backends.android.m)a.a.a_2.b_4).d(), 1.0f/30.0f);
    c(delta);
    s();
  }

  @Override
  public void P () {
    // This calls dispose, so the screen's resources are released here.
    dispose();
  }

  @Override
  public void pause () {
  }

  @Override
  public void resume () {
  }

  @Override
  public void a (int width, int height) {
  }

  @Override
  public void dispose () {
    super.dispose();
    // The texture belongs to this screen and is released with it.
    backgroundTexture.dispose();
  }

}
