/*
 * Lazily created singleton that owns each screen and switches between them through
 * ShapeJoinGame.setScreen. The show and start methods build each screen on first use and reuse it
 * afterwards. showSplash, showEndScreen and showGameScreen switch at once. startLevel,
 * showLevelSelect, showMainMenu and showSettings instead schedule a repeating Timer task that
 * polls GameAssets every 0.2 seconds. Once the needed assets report ready, the task cancels
 * itself, assigns the assets, builds the screen if needed and sets it. release disposes the fonts
 * and the screens created so far, then clears the singleton.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

public class GameManager {
    /**
     * Null before the first getInstance call and again after release.
     */
    private static GameManager instance;
    private LayoutMetrics layout;
    private ShapeJoinGame game;
    private SplashScreen splashScreen;
    private LevelSelectScreen levelSelectScreen;
    private SettingsScreen settingsScreen;
    private LevelScreen menuScreen;
    private GamePlayScreen levelScreen;
    private ShapeJoinBoard gameScreen;
    private ShapeJoinScreen endScreen;
    /**
     * Handed to GamePlayScreen only when that screen is first built in startLevel.
     */
    private ShapeCallback levelSource = new ShapeJoinLevels();

    private GameManager() {
    }

    /**
     * After release, the next call builds a fresh manager with no game, layout or screens, so
     * initialize has to run again.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    /**
     * Each screen field stays null until its show or start method first builds it, hence the null
     * checks before disposing.
     */
    public void release() {
        if (layout != null) {
            layout.disposeFonts();
        }
        if (gameScreen != null) {
            gameScreen.dispose();
        }
        if (menuScreen != null) {
            menuScreen.dispose();
        }
        if (levelSelectScreen != null) {
            levelSelectScreen.dispose();
        }
        if (settingsScreen != null) {
            settingsScreen.dispose();
        }
        if (levelScreen != null) {
            levelScreen.dispose();
        }
        if (endScreen != null) {
            endScreen.dispose();
        }
        // Dropping the static reference keeps later getInstance calls from returning a manager
        // that holds disposed screens.
        instance = null;
    }

    public void showEndScreen(int level, int clicks, boolean isSuccess, int pathLength, boolean showHint) {
        if (endScreen == null) {
            endScreen = new ShapeJoinScreen(game, layout);
        }
        // setup takes showHint before pathLength, the reverse of this method's parameter order.
        endScreen.setup(level, clicks, isSuccess, showHint, pathLength);
        game.setScreen(endScreen);
    }

    public void showGameScreen(int level, boolean levelUnlockAnimation, boolean resetBoard) {
        // Requires that startLevel has already built gameScreen, because this method neither
        // creates it nor waits for assets.
        gameScreen.setStage(level, levelUnlockAnimation, resetBoard);
        game.setScreen(gameScreen);
    }

    /**
     * Must run before any show or start method, because every screen constructor uses game
     * and layout.
     */
    public void initialize(ShapeJoinGame game, LayoutMetrics layout) {
        this.game = game;
        this.layout = layout;
        splashScreen = new SplashScreen(game, layout);
    }

    public void showSplash() {
        game.setScreen(splashScreen);
    }

    public void startLevel(int level, boolean levelUnlockAnimation, boolean resetBoard) {
        // Poll every 0.2 s until the needed assets are loaded, then switch screens
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The && short-circuits, so the pack and board set are checked only in ticks where
                // the game screen group already reports ready.
                if (GameAssets.INSTANCE.getGameScreen().update()
                        && GameAssets.INSTANCE.getPack().isLoaded()
                        && GameAssets.INSTANCE.getBoardSet().update()) {
                    cancel();
                    GameAssets.INSTANCE.getGameScreen().assignAssets();
                    GameAssets.INSTANCE.getPack().fetchRegions();
                    GameAssets.INSTANCE.getBoardSet().assignAssets();
                    // gameScreen has to exist before levelScreen, because GamePlayScreen receives
                    // it in its constructor.
                    if (gameScreen == null) {
                        gameScreen = new ShapeJoinBoard(game, layout);
                    }
                    if (levelScreen == null) {
                        levelScreen = new GamePlayScreen(game, layout, gameScreen, levelSource);
                    }
                    // Runs on every call, so a reused levelScreen still gets the new level and
                    // flags.
                    levelScreen.setLevelState(level, levelUnlockAnimation, resetBoard);
                    game.setScreen(levelScreen);
                }
            }
        }, 0.0f, 0.2f);
    }

    public void refreshBoardLabels() {
        // Like showGameScreen, this needs gameScreen to have been built by startLevel.
        gameScreen.refreshMoveLabel();
        gameScreen.refreshScoreLabel();
    }

    public void showLevelSelect() {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (GameAssets.INSTANCE.getLevel().update()) {
                    cancel();
                    GameAssets.INSTANCE.getLevel().assignAssets();
                    if (levelSelectScreen == null) {
                        levelSelectScreen = new LevelSelectScreen(game, layout);
                    }
                    game.setScreen(levelSelectScreen);
                }
            }
        }, 0.0f, 0.2f);
    }

    public void showMainMenu() {
        // Queues the opening assets before polling; the other polling methods here queue nothing
        // themselves.
        GameAssets.INSTANCE.queueOpening();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (GameAssets.INSTANCE.getOpening().update()) {
                    cancel();
                    GameAssets.INSTANCE.getOpening().assignAssets();
                    if (menuScreen == null) {
                        menuScreen = new LevelScreen(game, layout);
                    }
                    // The menu screen is reused, so actions left on its root from an earlier visit
                    // are removed before it is shown again.
                    menuScreen.getRoot().clearActions();
                    game.setScreen(menuScreen);
                }
            }
        }, 0.0f, 0.2f);
    }

    public void showSettings() {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Polls with isLoaded rather than update, and then fetches the regions once
                // loading is done.
                if (GameAssets.INSTANCE.getShared().isLoaded()) {
                    cancel();
                    GameAssets.INSTANCE.getShared().fetchRegions();
                    if (settingsScreen == null) {
                        settingsScreen = new SettingsScreen(game, layout);
                    }
                    game.setScreen(settingsScreen);
                }
            }
        }, 0.0f, 0.2f);
    }
}
