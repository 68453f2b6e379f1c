package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Screen with a pulsing start board, a hint button, a row of four equal buttons, a level label and
 * a panel image drawn every frame.
 */
public class LevelScreen extends BaseScreen
{

  private com.badlogic.gdx.scenes.scene2d.ui.c hintButton;
  private com.badlogic.gdx.scenes.scene2d.ui.m levelLabel;
  private ExitDialog levelContent;
  private float boardX;
  private float boardY;
  private float boardHeight;
  private com.badlogic.gdx.scenes.scene2d.ui.f<ExitDialog> levelScroll;
  private PulsingButton board;
  private float panelWidth;
  private float panelHeight;
  private float panelX;
  private float panelY;
  private float buttonSize;
  private float buttonY;


  public LevelScreen(ShapeJoinGame shapeJoinGame,
      LayoutMetrics layoutMetrics)
  {
    super(shapeJoinGame, layoutMetrics);
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : u()) {
      actor.addAction(a.a.a_2.e());
    }
    // The board is sized from getBoardHeight: its width is 3.5 times that value and its height
    // 0.3196 of the width. For example, 100 gives 350 by about 111.9.
    float boardWidth = layoutMetrics.getBoardHeight() * 3.5F;
    boardHeight = (0.31958762F * boardWidth);
    boardX = ((this.x - boardWidth) * 0.5F);
    // Centred vertically, then lowered by half of getBoardHeight.
    boardY = (this.y - boardHeight) * 0.5F - layoutMetrics.getBoardHeight() * 0.5F;
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 boardStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
    boardStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(
        GameAssets.INSTANCE.getOpening().playButton));
    board = new PulsingButton(boardStyle, boardX, boardY, boardWidth, boardHeight);
    board.b(new StartLevelClickListener(this));
    a(board);
    float hintSize = layoutMetrics.getBoardHeight() * 0.6F;
    // The hint button is a square 0.6 times getBoardHeight wide, inset by one tile gap from the
    // right edge and from y = 0.
    float hintX = this.x - hintSize - layoutMetrics.getTileGap();
    float hintY = layoutMetrics.getTileGap();
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hintStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
    hintStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().exitButton);
    hintButton = new com.badlogic.gdx.scenes.scene2d.ui.c(hintStyle);
    hintButton.b(new MenuClickListener(this));
    hintButton.b(hintX, hintY, hintSize, hintSize);
    a(hintButton);
    com.badlogic.gdx.scenes.scene2d.ui.G.d dialogStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
    dialogStyle.b = layoutMetrics.getFontMedium();
    dialogStyle.c = game.getTitleColor();
    levelContent = new ExitDialog(dialogStyle, layoutMetrics, this, game);
    levelContent.f(false);
    levelContent.b(0.0F, 0.0F, this.x, this.y);
    levelScroll = new com.badlogic.gdx.scenes.scene2d.ui.f<>(levelContent);
    levelScroll.e(this.x, this.y);
    levelScroll.c(0.0F, 0.0F);
    levelScroll.c(true);
    levelScroll.d(0.0F, 0.0F);
    a(levelScroll);
    assets.measureText("Level 999", assets.getFontSmall());
    com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
    labelStyle.a = assets.getFontSmall();
    labelStyle.b = com.badlogic.gdx.graphics.b_2.a("320d00");
    levelLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(" Level ", labelStyle);
    levelLabel.a(com.badlogic.gdx.graphics.b_2.a("320d00"));
    // O() calls this again with values computed from the text; these starting values lie outside
    // the screen.
    levelLabel.c(-100.0F, -10000.0F);
    a(levelLabel);
    float panelSize = this.x * 0.6F;
    panelWidth = panelSize;
    // The panel keeps a 0.625 aspect at 60% of the screen width. A 480-wide screen gives 288 by
    // 180.
    panelHeight = (0.625F * panelSize);
    panelX = ((this.x - panelWidth) * 0.5F);
    // This equals (screenHeight + boardTop - panelHeight) / 2, where boardTop = boardY +
    // boardHeight. It centres the panel in the space between the top of the board and
    // screenHeight.
    panelY = (this.y - (this.y - boardY - boardHeight - panelHeight) * 0.5F - panelHeight);
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 rateStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
    rateStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(
        GameAssets.INSTANCE.getOpening().rateButton));
    com.badlogic.gdx.scenes.scene2d.ui.c rateButton = new com.badlogic.gdx.scenes.scene2d.ui.c(rateStyle);
    rateButton.b(new RateAppClickListener(this));
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 resetStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
    resetStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(
        GameAssets.INSTANCE.getOpening().shareButton));
    com.badlogic.gdx.scenes.scene2d.ui.c resetButton = new com.badlogic.gdx.scenes.scene2d.ui.c(resetStyle);
    resetButton.b(new ResetClickListener2(this));
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 exitStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
    exitStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(
        GameAssets.INSTANCE.getOpening().levelsButton));
    com.badlogic.gdx.scenes.scene2d.ui.c exitButton = new com.badlogic.gdx.scenes.scene2d.ui.c(exitStyle);
    exitButton.b(new ExitClickListener(this));
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 gameMenuStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
    gameMenuStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(
        GameAssets.INSTANCE.getOpening().settingsButton));
    com.badlogic.gdx.scenes.scene2d.ui.c gameMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.c(gameMenuStyle);
    gameMenuButton.b(new GameMenuClickListener(this));
    buttonSize = (assets.getBoardHeight() * 0.6F);
    // Four buttons with five equal gaps: gap = (width - 4 * size) / 5. For example, a width of 480
    // with size 60 gives a gap of 48.
    float buttonGap = (this.x - buttonSize * 4.0F) * 0.2F;
    buttonY = ((board.C() - buttonSize) * 0.5F);
    rateButton.b(buttonGap, buttonY, buttonSize, buttonSize);
    a(rateButton);
    // Each following x is the previous x plus one button size and one gap.
    float buttonX = buttonGap + buttonSize + buttonGap;
    resetButton.b(buttonX, buttonY, buttonSize, buttonSize);
    a(resetButton);
    buttonX = buttonX + buttonSize + buttonGap;
    exitButton.b(buttonX, buttonY, buttonSize, buttonSize);
    a(exitButton);
    buttonX = buttonX + buttonSize + buttonGap;
    gameMenuButton.b(buttonX, buttonY, buttonSize, buttonSize);
    a(gameMenuButton);
  }


  /**
   * Rebuilds the label text on every show, then queues the asset groups.
   */
  @Override
  public void O()
  {
    super.O();
    board.animatePulse();
    hideLevelPanel();
    int level = game.getLevel();
    StringBuilder builder = new StringBuilder(" Level: ");
    builder.append(level);
    builder.append(" ");
    String text = builder.toString();
    // negative level numbers stand for help pages
    if (level < 0)
    {
      builder = new StringBuilder(" Help ");
      // The help number is |level + 9|, so level -10 shows Help 1 and -12 shows Help 3.
      level += 9;
      builder.append(Math.abs(level));
      text = builder.toString();
    }
    levelLabel.a(text);
    float[] textSize = assets.measureText(text, assets.getFontSmall());
    // textSize[1] is the measured height, taken twice for the offset; textSize[0] is the width,
    // used to centre the label.
    float labelY = board.C() - textSize[1] * 2.0F;
    levelLabel.c((this.x - textSize[0]) * 0.5F, labelY);
    a.a.a_2.d_3.a(this);

    GameAssets.INSTANCE.queueGameScreen();
    GameAssets.INSTANCE.queuePack();
    GameAssets.INSTANCE.queueBoardSet();
    GameAssets.INSTANCE.queueShared();
    GameAssets.INSTANCE.queueLevel();
  }


  @Override
  public void P()
  {
    super.paused = true;
    board.j();
  }


  public void hideLevelPanel()
  {
    levelScroll.b(false);
  }


  /**
   * The popup sound plays only when sound is enabled; the scroll pane is reset and shown before
   * its action is added.
   */
  public void onMenuClicked()
  {
    if (game.isSoundEnabled())
      game.playSound(GameAssets.INSTANCE.getOpening().popupSound);
    levelScroll.d(0.0F, 0.0F);
    levelScroll.b(true);
    levelScroll.b(this.x * 0.5F, this.y * 0.5F);
    levelScroll.G();
    levelScroll.a(a.a.a_2.c(1.0F, 1.0F, 0.35F));
  }


  /**
   * The panel image is drawn in its own batch pass after the base render, so it lands on top of
   * everything the base draws.
   */
  @Override
  public void b(float delta)
  {
    super.b(delta);
    ((com.badlogic.gdx.graphics.g2d.l) v()).a();
    com.badlogic.gdx.graphics.g2d.a_2 batch = v();
    com.badlogic.gdx.graphics.g2d.n panelImage = GameAssets.INSTANCE.getOpening().nameLabel;
    float x = panelX;
    float y = panelY;
    float width = panelWidth;
    float height = panelHeight;
    ((com.badlogic.gdx.graphics.g2d.l) batch).a(panelImage, x, y, width, height);
    ((com.badlogic.gdx.graphics.g2d.l) v()).b();
  }
}
