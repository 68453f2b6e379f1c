package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Level start screen. It slides in the objective panel and holds a hidden full-screen dialog that
 * showLevelScreen() shows.
 */
public class GamePlayScreen extends BaseScreen implements PuzzleCallback {
    private boolean isCorrect, isTimed;
    private int levelIndex;
    private ShapeJoinBoard board;
    private ShapeCallback questionSource;
    private float panelX;
    private ObjectivePanel panel;
    private NoInternetDialog noInternetDialog;
    private Container<NoInternetDialog> noInternetOverlay;

    /**
     * Constructor of the screen
     * @param game Core gamewide gameplay state
     * @param layout Viewport geometry guide
     * @param board Game board state
     * @param questionSource Question Source
     */

    public GamePlayScreen(ShapeJoinGame game, LayoutMetrics layout, ShapeJoinBoard board, ShapeCallback questionSource){
        super(game, layout);
        this.board = board;
        this.questionSource = questionSource;

        //objective panel
        Window.WindowStyle panelStyle = new Window.WindowStyle();
        panelStyle.titleFont = this.layout.getFontLarge();
        panel = new ObjectivePanel(panelStyle, this.layout, this.game, board, this);
        panel.setModal(false);
        // Centres the panel horizontally using ObjectivePanel's 0.8 width. With screenWidth 1000 and a view
        // width of 1000, panelX is 100.
        panelX = (screenWidth - this.layout.getScreenWidth() * 0.8f) * 0.5f;

        //dialog shown inside a full-screen container
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = this.layout.getFontMedium();
        style.titleFontColor = this.game.getTitleColor();
        noInternetDialog = new NoInternetDialog(style, this.layout, this, this.game);
        noInternetDialog.setModal(false);
        noInternetDialog.setBounds(0.0f, 0.0f, screenWidth, screenHeight);
        noInternetOverlay = new Container<NoInternetDialog>(noInternetDialog);
        noInternetOverlay.setSize(screenWidth, screenHeight);
        noInternetOverlay.setPosition(0.0f, 0.0f);
        noInternetOverlay.setTransform(true);
        noInternetOverlay.setScale(0.0f, 0.0f);
        addActor(noInternetOverlay);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        paused = false;
        background = layout.getBackgroundTexture();
        panel.clearActions();
        long currentLevelTimeElapsed = System.currentTimeMillis() - game.getStartTime();
        // A timed event runs only when events are enabled, past level 6, and more than 240000 ms
        // after the last one. The timestamp then restarts.
        if(!game.isAdsRemoved() && levelIndex > 6 && currentLevelTimeElapsed > 240000L){
            game.showAdIfNeeded();
            game.setStartTime(System.currentTimeMillis());
        }
        panel.setLevel(levelIndex, isCorrect, isTimed);
        PieceState question = questionSource.getLevel(levelIndex);
        GameState save = game.getGameState();
        // Saved progress is copied in only when the save belongs to this same level.
        if(save != null && save.getLevel() == levelIndex){
            save.getQuestionInfo().copyTo(question);
        }
        panel.showQuestion(question);
        panel.show(this);
        // Starts 1.5 panel heights above screenHeight. The following targets are 0.4, 0.55 and 0.5 of (screenHeight
        // minus the panel height); with screenHeight 1000 and height 300 that gives 280, 385 and 350.
        panel.setPosition(panelX, screenHeight+panel.getPrefHeight()*1.5f);
        MoveToAction dropIn = new MoveToAction();
        dropIn.setPosition(panelX, (screenHeight-panel.getPrefHeight())*0.4F);
        dropIn.setDuration(0.3F);
        MoveToAction bounceUp = new MoveToAction();
        bounceUp.setPosition(panelX, (screenHeight-panel.getPrefHeight())*0.550F);
        bounceUp.setDuration(0.05F);
        MoveToAction settle = new MoveToAction();
        settle.setPosition(panelX, (screenHeight-panel.getPrefHeight())*0.5F);
        settle.setDuration(0.05F);
        panel.addAction(Actions.sequence(dropIn, bounceUp, settle));
        // The dialog is hidden on every show, and only showLevelScreen() brings it back.
        showPauseScreen();
    }

    /**
     * Must be called before show(), which reads all three values.
     */
    public void setLevelState(int index, boolean correct, boolean timed){
        this.levelIndex = index;
        this.isCorrect = correct;
        this.isTimed = timed;
    }

    @Override
    public void onPause(){
        game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        GameManager.getInstance().showMainMenu();
    }

    @Override
    public void showPauseScreen() {
        noInternetOverlay.setVisible(false);
    }

    @Override
    public void showLevelScreen() {
        game.playSound(GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound);
        // Reset before the 0.35 s scaleTo to 1, so every reveal starts from the same state.
        noInternetOverlay.setScale(0.0f, 0.0f);
        noInternetOverlay.setVisible(true);
        noInternetOverlay.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
        noInternetOverlay.toFront();
        noInternetOverlay.addAction(Actions.scaleTo(1.0f, 1.0f, 0.35f));
    }
}
