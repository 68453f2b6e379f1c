/*
 * Holds one process-wide set of asset groups for the screens, all sharing a single AssetManager,
 * plus a separate manager for full-screen backgrounds. initialize must run first: it stores the
 * manager, registers this object as its error listener and creates each group without loading
 * anything. Screens then call the queue methods, which block until that group's files are loaded,
 * and then the group's own assignAssets. loadBoardSet and loadPack swap in a new group for another
 * id, unloading the old group's files first.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;

public class GameAssets implements Disposable, AssetErrorListener {

    public final static GameAssets INSTANCE = new GameAssets();
    // Opening Screen
    private OpeningAssets opening;
    //Game Screen
    private GameScreenAssets gameScreen;
    // Level Selection
    private LevelAssets level;
    // Theme Selection
    private ThemeAtlas pack;
    // Board Set Selection
    private BoardSetAssets boardSet;
    // Shared
    private SettingsAtlas shared;
    // AssetManager
    private AssetManager assetManager;
    // Background
    private AssetManager backgroundManager;
    public Texture background;

    /**
     * The old set's atlas is unloaded before the new one is queued, so only one board set is held.
     * The new group is loaded when this returns, but its regions stay null until
     * getBoardSet().assignAssets() runs.
     */
    public void loadBoardSet(int boardSetId) {
        if (boardSet != null) {
            boardSet.unload(assetManager);
        }

        boardSet = new BoardSetAssets(assetManager, boardSetId);
        queueBoardSet();
    }

    public void loadPack(int themeId) {
        if (this.pack != null) {
            this.pack.unload(assetManager);
        }

        this.pack = new ThemeAtlas(assetManager, themeId);
        queuePack();
    }

    private GameAssets() {
    }

    /**
     * Keeps a single background in its own manager, and clearing that manager first frees the
     * previous texture. The file is chosen by index modulo 4, so index 6 gives
     * "backgrounds/bg2-min.jpg". A negative index keeps its sign under Java's %, so -1 gives
     * "bg-1-min.jpg".
     */
    public Texture loadBackground(int index) {
        if (background != null) {
            backgroundManager.clear();
            background.dispose();
            background = null;
        }

        String bgPath = "backgrounds/bg" + (index % 4) + "-min.jpg";
        backgroundManager.load(bgPath, Texture.class);
        backgroundManager.finishLoading();
        background = backgroundManager.get(bgPath, Texture.class);
        return background;
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        com.badlogic.gdx.Gdx.app.error("com.prilelio.games.puzzles.shapejoin.D2.a", "Couldn't load asset '" + asset.fileName + "'", throwable);
    }

    public void initialize(AssetManager am, int themeId, int boardSetId) {
        assetManager = am;
        assetManager.setErrorListener(this);
        backgroundManager = new AssetManager();


        // Instance every Scene
        opening = new OpeningAssets(assetManager);
        gameScreen = new GameScreenAssets(assetManager);
        level = new LevelAssets(assetManager);

        // Instance only the specified ThemeAtlas and board set
        pack = new ThemeAtlas(assetManager, themeId);
        boardSet = new BoardSetAssets(assetManager, boardSetId);

        // Init the shared assets
        shared = new SettingsAtlas(assetManager);
    }

    @Override
    public void dispose() {
        assetManager.dispose();
        backgroundManager.dispose();
    }

    public BoardSetAssets getBoardSet() {
        return boardSet;
    }

    public GameScreenAssets getGameScreen() {
        return gameScreen;
    }

    public LevelAssets getLevel() {
        return level;
    }

    public OpeningAssets getOpening() {
        return opening;
    }

    public ThemeAtlas getPack() {
        return pack;
    }

    public SettingsAtlas getShared() {
        return shared;
    }

    /**
     * Prepare the resources to be loaded
     */

    public void queueBoardSet() {
        boardSet.queue();
    }

    public void queueGameScreen() {
        gameScreen.queue();
    }

    public void queueLevel() {
        level.queue();
    }

    public void queueOpening() {
        opening.queue();
    }

    public void queuePack() {
        pack.queue();
    }

    public void queueShared() {
        shared.queue();
    }
}
