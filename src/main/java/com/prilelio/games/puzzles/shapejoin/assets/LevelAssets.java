package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;
import com.badlogic.gdx.j.b_2;

/**
 * Assets for level selection. atlasPath is set only by queue, so queue must run before
 * assignAssets.
 */
public class LevelAssets {

    private e assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;
    public n home;
    public n levelNext;
    public n levelNext2;
    public n levelPrev;
    public n levelPrev2;
    public n locked;
    public n unlocked;
    public b_2 invalidMoveSound;
    public b_2 dialogNoNetworkSound;

    /**
     * Runs once per instance. Both sounds are also queued by GameScreenAssets when both groups
     * share the manager from GameAssets.
     */
    public void queue() {
        if (!queued) {
            atlasPath = "levels/levelspack.atlas";
            assetManager.b(atlasPath, m.class);
            assetManager.b("sounds/invalidmove.ogg", b_2.class);
            assetManager.b("sounds/dialognonetwork.ogg", b_2.class);
            assetManager.k();
            queued = true;
        }
    }

    public LevelAssets(e assetManager) {
        this.assetManager = assetManager;
    }

    public boolean update() {
        return assetManager.m();
    }

    /**
     * Does nothing once loaded. A null atlas leaves loaded false and every field null, so a later
     * call retries.
     */
    public void assignAssets() {
        if (loaded == false) {
            m atlas = assetManager.a(atlasPath);
            if (atlas != null) {

                for (Texture texture : atlas.k()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }
                home = atlas.b("home");
                levelNext = atlas.b("levelnext");
                levelNext2 = atlas.b("levelnext2");
                levelPrev = atlas.b("levelprev");
                levelPrev2 = atlas.b("levelprev2");
                locked = atlas.b("locked");
                unlocked = atlas.b("unlocked");

                invalidMoveSound = assetManager.a("sounds/invalidmove.ogg", b_2.class);
                dialogNoNetworkSound = assetManager.a("sounds/dialognonetwork.ogg", b_2.class);
                loaded = true;
            }
        }
    }
}
