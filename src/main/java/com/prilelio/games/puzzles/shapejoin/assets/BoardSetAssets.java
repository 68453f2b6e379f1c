package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;

/**
 * The atlas path is fixed in the constructor from the theme index. For example, 3 gives
 * "boardsets/boardset3pack.atlas".
 */
public class BoardSetAssets {

    protected e assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;

    // Textures
    public n board;
    public n horizontalLine;
    public n verticalLine;

    /**
     * Runs once per instance, and later calls do nothing, even after unload.
     */
    public void queue() {
        if (!queued) {
            assetManager.b(atlasPath, m.class);
            assetManager.k();
            queued = true;
        }
    }

    public BoardSetAssets(e assetManager, int themeIndex) {
        this.assetManager = assetManager;
        this.atlasPath = "boardsets/boardset" + themeIndex + "pack.atlas";
    }

    public boolean update() {
        return assetManager.m();
    }

    /**
     * If the atlas is not available yet, loaded stays false and a later call tries again.
     */
    public void assignAssets() {
        if (loaded == false) {
            m atlas = assetManager.a(atlasPath);
            if (atlas != null) {
                for (Texture texture : atlas.k()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }
                board = atlas.b("board");
                horizontalLine = atlas.b("horizontalline");
                verticalLine = atlas.b("verticalline");

                loaded = true;
            }
        }
    }

    /**
     * Only loaded is reset here. GameAssets builds a new instance after calling this.
     */
    public void unload(e assetManager) {
        assetManager.e(atlasPath);
        loaded = false;
    }

}
