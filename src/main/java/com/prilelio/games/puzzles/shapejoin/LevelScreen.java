/*
 * Builds the whole layout in the constructor from the tile size and the window size. A play button
 * sits just below centre, a square exit button sits in the bottom-right corner, and a row of four
 * equal buttons is centred under the play button. A full-screen exit dialog waits in a container
 * scaled to zero, and a panel area is set aside above the play button. Each time the screen is
 * shown, show restarts the pulse, closes the dialog, writes the level or help text and centres it
 * under the play button, then queues asset groups. showExitDialog pops the dialog open, hide stops
 * the pulse, and render draws the panel image over everything.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Screen with a pulsing play button, an exit button, a row of four equal buttons, a level label and
 * a panel image drawn every frame.
 */
public class LevelScreen extends BaseScreen
{

  private Button exitButton;
  private Label levelLabel;
  private ExitDialog exitDialog;
  private float playButtonX;
  private float playButtonY;
  private float playButtonHeight;
  private Container<ExitDialog> exitOverlay;
  private PulsingButton playButton;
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
    // Removal is queued as an action rather than done now, so these actors leave only on the next
    // act().
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : getActors()) {
      actor.addAction(Actions.removeActor());
    }
    // The play button is sized from getTileSize: its width is 3.5 times that value and its height
    // 0.3196 of the width. For example, 100 gives 350 by about 111.9.
    float playButtonWidth = layoutMetrics.getTileSize() * 3.5F;
    playButtonHeight = (0.31958762F * playButtonWidth);
    // The button is centred across the screen: with a screen width of 1080 and a button width of
    // 350, x is 365.
    playButtonX = ((this.screenWidth - playButtonWidth) * 0.5F);
    // Centred vertically, then lowered by half of getTileSize.
    playButtonY = (this.screenHeight - playButtonHeight) * 0.5F - layoutMetrics.getTileSize() * 0.5F;
    Button.ButtonStyle playButtonStyle = new Button.ButtonStyle();
    playButtonStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().playButton));
    playButton = new PulsingButton(playButtonStyle, playButtonX, playButtonY, playButtonWidth, playButtonHeight);
    playButton.addListener(new StartLevelClickListener(this));
    addActor(playButton);
    float exitSize = layoutMetrics.getTileSize() * 0.6F;
    // The exit button is a square 0.6 times getTileSize wide, inset by one tile gap from the
    // right edge and from y = 0.
    float exitX = this.screenWidth - exitSize - layoutMetrics.getTileGap();
    float exitY = layoutMetrics.getTileGap();
    Button.ButtonStyle exitStyle = new Button.ButtonStyle();
    exitStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().levelsButton);
    exitButton = new Button(exitStyle);
    exitButton.addListener(new MenuClickListener(this));
    exitButton.setBounds(exitX, exitY, exitSize, exitSize);
    addActor(exitButton);
    Window.WindowStyle dialogStyle = new Window.WindowStyle();
    dialogStyle.titleFont = layoutMetrics.getFontMedium();
    dialogStyle.titleFontColor = game.getTitleColor();
    exitDialog = new ExitDialog(dialogStyle, layoutMetrics, this, game);
    exitDialog.setModal(false);
    exitDialog.setBounds(0.0F, 0.0F, this.screenWidth, this.screenHeight);
    exitOverlay = new Container<>(exitDialog);
    exitOverlay.setSize(this.screenWidth, this.screenHeight);
    exitOverlay.setPosition(0.0F, 0.0F);
    // Transform must be on for the scale to reach the child dialog. A scale of 0 keeps it unseen
    // until showExitDialog grows it.
    exitOverlay.setTransform(true);
    exitOverlay.setScale(0.0F, 0.0F);
    addActor(exitOverlay);
    layout.measureText("Level 999", layout.getFontSmall());
    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = layout.getFontSmall();
    labelStyle.fontColor = Color.valueOf("320d00");
    levelLabel = new Label(" Level ", labelStyle);
    levelLabel.setColor(Color.valueOf("320d00"));
    // show() calls this again with values computed from the text; these starting values lie outside
    // the screen.
    levelLabel.setPosition(-100.0F, -10000.0F);
    addActor(levelLabel);
    float panelSize = this.screenWidth * 0.6F;
    panelWidth = panelSize;
    // The panel is 60% of the screen width with a 0.625 aspect ratio: a width of 1080 gives 648 by
    // 405.
    panelHeight = (0.625F * panelSize);
    panelX = ((this.screenWidth - panelWidth) * 0.5F);
    // This equals (screenHeight + boardTop - panelHeight) / 2, where boardTop = playButtonY +
    // playButtonHeight. It centres the panel in the space between the top of the play button and
    // screenHeight.
    panelY = (this.screenHeight - (this.screenHeight - playButtonY - playButtonHeight - panelHeight) * 0.5F - panelHeight);
    Button.ButtonStyle rateStyle = new Button.ButtonStyle();
    rateStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().rateButton));
    Button rateButton = new Button(rateStyle);
    rateButton.addListener(new RateAppClickListener(this));
    Button.ButtonStyle shareStyle = new Button.ButtonStyle();
    shareStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().shareButton));
    Button shareButton = new Button(shareStyle);
    shareButton.addListener(new MenuShareListener(this));
    Button.ButtonStyle levelsStyle = new Button.ButtonStyle();
    levelsStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().levelsButton));
    Button levelsButton = new Button(levelsStyle);
    levelsButton.addListener(new ExitClickListener(this));
    Button.ButtonStyle settingsStyle = new Button.ButtonStyle();
    settingsStyle.up = new TextureRegionDrawable(new TextureRegion(
        GameAssets.INSTANCE.getOpening().settingsButton));
    Button settingsButton = new Button(settingsStyle);
    settingsButton.addListener(new GameMenuClickListener(this));
    buttonSize = (layout.getTileSize() * 0.6F);
    // Four buttons leave screenWidth - 4*size of free space, which is split into five equal gaps.
    // With width 1080 and tile size 100, size is 60 and the gap is 168, so the buttons start at x
    // = 168, 396, 624 and 852, and the last one ends 168 from the edge.
    float buttonGap = (this.screenWidth - buttonSize * 4.0F) * 0.2F;
    // The row is centred vertically between y = 0 and the bottom of the play button.
    buttonY = ((playButton.getY() - buttonSize) * 0.5F);
    rateButton.setBounds(buttonGap, buttonY, buttonSize, buttonSize);
    addActor(rateButton);
    // Each button starts one button width plus one gap after the start of the one before it.
    float buttonX = buttonGap + buttonSize + buttonGap;
    shareButton.setBounds(buttonX, buttonY, buttonSize, buttonSize);
    addActor(shareButton);
    buttonX = buttonX + buttonSize + buttonGap;
    levelsButton.setBounds(buttonX, buttonY, buttonSize, buttonSize);
    addActor(levelsButton);
    buttonX = buttonX + buttonSize + buttonGap;
    settingsButton.setBounds(buttonX, buttonY, buttonSize, buttonSize);
    addActor(settingsButton);
  }


  @Override
  public void show()
  {
    super.show();
    // Every show adds a new endless repeat. hide clears the button's actions, so the repeats do
    // not pile up across visits.
    playButton.animatePulse();
    // The dialog is closed on every show, so returning to this screen never starts with it open.
    hideExitDialog();
    int level = game.getLevel();
    StringBuilder builder = new StringBuilder(" Level: ");
    builder.append(level);
    builder.append(" ");
    String text = builder.toString();
    // negative level numbers stand for help pages
    if (level < 0)
    {
      builder = new StringBuilder(" Help ");
      // The level is shifted by 9 and its absolute value is shown: -3 becomes "Help 6", and -10
      // becomes "Help 1".
      level += 9;
      builder.append(Math.abs(level));
      text = builder.toString();
    }
    levelLabel.setText(text);
    float[] textSize = layout.measureText(text, layout.getFontSmall());
    // measureText gives width at index 0 and height at index 1. The label sits two text heights
    // below the bottom of the play button and is centred across the screen.
    float labelY = playButton.getY() - textSize[1] * 2.0F;
    levelLabel.setPosition((this.screenWidth - textSize[0]) * 0.5F, labelY);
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
    // This override does not call BaseScreen.hide, so it sets paused itself. Clearing the actions
    // also stops the endless pulse started in show.
    super.paused = true;
    playButton.clearActions();
  }


  public void hideExitDialog()
  {
    exitOverlay.setVisible(false);
  }


  public void showExitDialog()
  {
    if (game.isSoundEnabled())
      game.playSound(GameAssets.INSTANCE.getOpening().popupSound);
    // The scale is reset to 0 each time, so the popup grows from nothing even if it was left at
    // full size before.
    exitOverlay.setScale(0.0F, 0.0F);
    exitOverlay.setVisible(true);
    // Putting the origin at the screen centre makes the scale-up grow outward from the middle.
    exitOverlay.setOrigin(this.screenWidth * 0.5F, this.screenHeight * 0.5F);
    // toFront makes the dialog draw above the other actors and receive touches before them.
    exitOverlay.toFront();
    exitOverlay.addAction(Actions.scaleTo(1.0F, 1.0F, 0.35F));
  }


  @Override
  public void render(float delta)
  {
    super.render(delta);
    getBatch().begin();
    // This is drawn after super.render, so the panel image sits above the background and above
    // every stage actor.
    getBatch().draw(GameAssets.INSTANCE.getOpening().nameLabel, panelX, panelY, panelWidth, panelHeight);
    getBatch().end();
  }
}
