package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Level start screen. It slides in the objective panel and holds a hidden full-screen dialog that
 * reveal() shows.
 */
public class GamePlayScreen extends BaseScreen implements PuzzleCallback {
    private boolean isCorrect, isTimed;
    private int levelIndex;
    private ShapeJoinBoard board;
    private ShapeCallback questionSource;
    private float panelX;
    private ObjectivePanel panel;
    private NoInternetDialog buttonPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.f<NoInternetDialog> scrollPane;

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
        com.badlogic.gdx.scenes.scene2d.ui.G.d panelStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        panelStyle.b = this.assets.getFontLarge();
        panel = new ObjectivePanel(panelStyle, this.assets, this.game, board, this);
        panel.f(false);
        // Centres the panel horizontally using ObjectivePanel's 0.8 width. With x 1000 and a view
        // width of 1000, panelX is 100.
        panelX = (x - this.assets.getScreenWidth() * 0.8f) * 0.5f;

        //dialog shown inside a full-screen container
        com.badlogic.gdx.scenes.scene2d.ui.G.d style = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        style.b = this.assets.getFontMedium();
        style.c = this.game.getTitleColor();
        buttonPanel = new NoInternetDialog(style, this.assets, this, this.game);
        buttonPanel.f(false);
        buttonPanel.b(0.0f, 0.0f, x, y);
        scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.f<NoInternetDialog>(buttonPanel);
        scrollPane.e(x, y);
        scrollPane.c(0.0f, 0.0f);
        scrollPane.c(true);
        scrollPane.d(0.0f, 0.0f);
        a(scrollPane);
    }

    @Override
    public void show() {
        a.a.a_2.d_3.a(this);
        a.a.a_2.d_3.a(true);
        paused = false;
        background = assets.getBackgroundTexture();
        panel.j();
        long currentLevelTimeElapsed = System.currentTimeMillis() - game.getStartTime();
        // A timed event runs only when events are enabled, past level 6, and more than 240000 ms
        // after the last one. The timestamp then restarts.
        if(!game.isAdsRemoved() && levelIndex > 6 && currentLevelTimeElapsed > 240000L){
            game.showAdIfNeeded();
            game.setStartTime(System.currentTimeMillis());
        }
        panel.setLevel(levelIndex, isCorrect, isTimed);
        PieceState question = ((ShapeJoinLevels)questionSource).getLevel(levelIndex);
        GameState save = game.getGameState();
        // Saved progress is copied in only when the save belongs to this same level.
        if(save != null && save.getLevel() == levelIndex){
            save.getQuestionInfoInfo().copyTo(question);
        }
        panel.showQuestion(question);
        panel.b(this);
        // Starts 1.5 panel heights above y. The following targets are 0.4, 0.55 and 0.5 of (y
        // minus the panel height); with y 1000 and height 300 that gives 280, 385 and 350.
        panel.c(panelX, y+panel.e()*1.5f);
        com.badlogic.gdx.scenes.scene2d.h.f f = new com.badlogic.gdx.scenes.scene2d.h.f();
        f.a(panelX, (y-panel.e())*0.4F);
        f.b(0.3F);
        com.badlogic.gdx.scenes.scene2d.h.f f1 = new com.badlogic.gdx.scenes.scene2d.h.f();
        f1.a(panelX, (y-panel.e())*0.550F);
        f1.b(0.05F);
        com.badlogic.gdx.scenes.scene2d.h.f f2 = new com.badlogic.gdx.scenes.scene2d.h.f();
        f2.a(panelX, (y-panel.e())*0.5F);
        f2.b(0.05F);
        panel.a(Actions.sequence(f, f1, f2));
        // The dialog is hidden on every show, and only reveal() brings it back.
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
        GameManager.getInstance().showPauseMenu();
    }

    @Override
    public void showPauseScreen() {
        scrollPane.b(false);
    }

    @Override
    public void showLevelScreen() {
        game.playSound(GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound);
        // Reset before the 0.35 s scaleTo to 1, so every reveal starts from the same state.
        scrollPane.d(0.0f, 0.0f);
        scrollPane.b(true);
        scrollPane.b(x * 0.5f, y * 0.5f);
        scrollPane.G();
        scrollPane.a(Actions.scaleTo(1.0f, 1.0f, 0.35f));
    }
}
