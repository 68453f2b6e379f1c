package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Screen with a pulsing start board, a hint button, a row of four equal buttons, a level label and
 * a panel image drawn every frame.
 */
public class LevelScreen extends BaseScreen
{

  private Button hintButton;
  private Label levelLabel;
  private ExitDialog levelContent;
  private float boardX;
  private float boardY;
  private float boardHeight;
  private Container<ExitDialog> levelScroll;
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
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : getActors()) {
      actor.addAction(Actions.removeActor());
    }
    // The board is sized from getBoardHeight: its width is 3.5 times that value and its height
    // 0.3196 of the width. For example, 100 gives 350 by about 111.9.
    float boardWidth = layoutMetrics.getBoardHeight() * 3.5F;
    boardHeight = (0.31958762F * boardWidth);
    boardX = ((this.x - boardWidth) * 0.5F);
    // Centred vertically, then lowered by half of getBoardHeight.
    boardY = (this.y - boardHeight) * 0.5F - layoutMetrics.getBoardHeight() * 0.5F;
    Button.ButtonStyle boardStyle = new Button.ButtonStyle();
    boardStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().playButton));
    board = new PulsingButton(boardStyle, boardX, boardY, boardWidth, boardHeight);
    board.addListener(new StartLevelClickListener(this));
    addActor(board);
    float hintSize = layoutMetrics.getBoardHeight() * 0.6F;
    // The hint button is a square 0.6 times getBoardHeight wide, inset by one tile gap from the
    // right edge and from y = 0.
    float hintX = this.x - hintSize - layoutMetrics.getTileGap();
    float hintY = layoutMetrics.getTileGap();
    Button.ButtonStyle hintStyle = new Button.ButtonStyle();
    hintStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().exitButton);
    hintButton = new Button(hintStyle);
    hintButton.addListener(new MenuClickListener(this));
    hintButton.setBounds(hintX, hintY, hintSize, hintSize);
    addActor(hintButton);
    Window.WindowStyle dialogStyle = new Window.WindowStyle();
    dialogStyle.titleFont = layoutMetrics.getFontMedium();
    dialogStyle.titleFontColor = game.getTitleColor();
    levelContent = new ExitDialog(dialogStyle, layoutMetrics, this, game);
    levelContent.setModal(false);
    levelContent.setBounds(0.0F, 0.0F, this.x, this.y);
    levelScroll = new Container<>(levelContent);
    levelScroll.setSize(this.x, this.y);
    levelScroll.setPosition(0.0F, 0.0F);
    levelScroll.setTransform(true);
    levelScroll.setScale(0.0F, 0.0F);
    addActor(levelScroll);
    assets.measureText("Level 999", assets.getFontSmall());
    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = assets.getFontSmall();
    labelStyle.fontColor = Color.valueOf("320d00");
    levelLabel = new Label(" Level ", labelStyle);
    levelLabel.setColor(Color.valueOf("320d00"));
    // O() calls this again with values computed from the text; these starting values lie outside
    // the screen.
    levelLabel.setPosition(-100.0F, -10000.0F);
    addActor(levelLabel);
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
    Button.ButtonStyle rateStyle = new Button.ButtonStyle();
    rateStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().rateButton));
    Button rateButton = new Button(rateStyle);
    rateButton.addListener(new RateAppClickListener(this));
    Button.ButtonStyle resetStyle = new Button.ButtonStyle();
    resetStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().shareButton));
    Button resetButton = new Button(resetStyle);
    resetButton.addListener(new ResetClickListener2(this));
    Button.ButtonStyle exitStyle = new Button.ButtonStyle();
    exitStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().levelsButton));
    Button exitButton = new Button(exitStyle);
    exitButton.addListener(new ExitClickListener(this));
    Button.ButtonStyle gameMenuStyle = new Button.ButtonStyle();
    gameMenuStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().settingsButton));
    Button gameMenuButton = new Button(gameMenuStyle);
    gameMenuButton.addListener(new GameMenuClickListener(this));
    buttonSize = (assets.getBoardHeight() * 0.6F);
    // Four buttons with five equal gaps: gap = (width - 4 * size) / 5. For example, a width of 480
    // with size 60 gives a gap of 48.
    float buttonGap = (this.x - buttonSize * 4.0F) * 0.2F;
    buttonY = ((board.getY() - buttonSize) * 0.5F);
    rateButton.setBounds(buttonGap, buttonY, buttonSize, buttonSize);
    addActor(rateButton);
    // Each following x is the previous x plus one button size and one gap.
    float buttonX = buttonGap + buttonSize + buttonGap;
    resetButton.setBounds(buttonX, buttonY, buttonSize, buttonSize);
    addActor(resetButton);
    buttonX = buttonX + buttonSize + buttonGap;
    exitButton.setBounds(buttonX, buttonY, buttonSize, buttonSize);
    addActor(exitButton);
    buttonX = buttonX + buttonSize + buttonGap;
    gameMenuButton.setBounds(buttonX, buttonY, buttonSize, buttonSize);
    addActor(gameMenuButton);
  }


  /**
   * Rebuilds the label text on every show, then queues the asset groups.
   */
  @Override
  public void show()
  {
    super.show();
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
    levelLabel.setText(text);
    float[] textSize = assets.measureText(text, assets.getFontSmall());
    // textSize[1] is the measured height, taken twice for the offset; textSize[0] is the width,
    // used to centre the label.
    float labelY = board.getY() - textSize[1] * 2.0F;
    levelLabel.setPosition((this.x - textSize[0]) * 0.5F, labelY);
    Gdx.input.setInputProcessor(this);

    GameAssets.INSTANCE.queueGameScreen();
    GameAssets.INSTANCE.queuePack();
    GameAssets.INSTANCE.queueBoardSet();
    GameAssets.INSTANCE.queueShared();
    GameAssets.INSTANCE.queueLevel();
  }


  @Override
  public void hide()
  {
    super.paused = true;
    board.clearActions();
  }


  public void hideLevelPanel()
  {
    levelScroll.setVisible(false);
  }


  /**
   * The popup sound plays only when sound is enabled; the scroll pane is reset and shown before
   * its action is added.
   */
  public void onMenuClicked()
  {
    if (game.isSoundEnabled())
      game.playSound(GameAssets.INSTANCE.getOpening().popupSound);
    levelScroll.setScale(0.0F, 0.0F);
    levelScroll.setVisible(true);
    levelScroll.setOrigin(this.x * 0.5F, this.y * 0.5F);
    levelScroll.toFront();
    levelScroll.addAction(Actions.scaleTo(1.0F, 1.0F, 0.35F));
  }


  /**
   * The panel image is drawn in its own batch pass after the base render, so it lands on top of
   * everything the base draws.
   */
  @Override
  public void render(float delta)
  {
    super.render(delta);
    ((SpriteBatch) getBatch()).begin();
    Batch batch = getBatch();
    TextureRegion panelImage = GameAssets.INSTANCE.getOpening().nameLabel;
    float x = panelX;
    float y = panelY;
    float width = panelWidth;
    float height = panelHeight;
    ((SpriteBatch) batch).draw(panelImage, x, y, width, height);
    ((SpriteBatch) getBatch()).end();
  }
}
