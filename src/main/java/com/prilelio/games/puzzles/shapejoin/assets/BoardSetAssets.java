/*
 * Loads one board set's texture atlas through a shared AssetManager and exposes its board and line
 * regions. Callers run queue, which blocks until the atlas is loaded, and then assignAssets, which
 * filters the textures and looks up the regions. unload releases the atlas and clears the loaded
 * flag, so a later assignAssets reads the regions again.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The atlas path is fixed in the constructor from the board set number. For example, 3 gives
 * "boardsets/boardset3pack.atlas".
 */
public class BoardSetAssets {

    protected AssetManager assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;

    // Textures
    public TextureRegion board;
    public TextureRegion horizontalLine;
    public TextureRegion verticalLine;

    /**
     * The queued flag makes the load request happen once. Because finishLoading runs here, the
     * atlas is available as soon as this method returns.
     */
    public void queue() {
        if (!queued) {
            assetManager.load(atlasPath, TextureAtlas.class);
            assetManager.finishLoading();
            queued = true;
        }
    }

    public BoardSetAssets(AssetManager assetManager, int boardSetId) {
        this.assetManager = assetManager;
        this.atlasPath = "boardsets/boardset" + boardSetId + "pack.atlas";
    }

    public boolean update() {
        return assetManager.update();
    }

    public void assignAssets() {
        if (loaded == false) {
            TextureAtlas atlas = assetManager.get(atlasPath);
            if (atlas != null) {
                for (Texture texture : atlas.getTextures()) {
                    // Linear filtering for both minification and magnification smooths the regions
                    // when they are drawn at any scale other than 1.
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }
                board = atlas.findRegion("board");
                horizontalLine = atlas.findRegion("horizontalline");
                verticalLine = atlas.findRegion("verticalline");

                loaded = true;
            }
        }
    }

    public void unload(AssetManager assetManager) {
        assetManager.unload(atlasPath);
        loaded = false;
    }

}
