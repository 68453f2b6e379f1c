/*
 * Loads the level-selection atlas and two sounds through the shared AssetManager and exposes them
 * as public fields. queue sets atlasPath, requests the files once and blocks until they are
 * loaded. assignAssets, which needs that path, then filters the atlas pages linearly and fills the
 * fields, once per instance.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelAssets {

    private AssetManager assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;
    public TextureRegion home;
    public TextureRegion levelNext;
    public TextureRegion levelNext2;
    public TextureRegion levelPrev;
    public TextureRegion levelPrev2;
    public TextureRegion locked;
    public TextureRegion unlocked;
    public Sound invalidMoveSound;
    public Sound dialogNoNetworkSound;

    public void queue() {
        if (!queued) {
            atlasPath = "levels/levelspack.atlas";
            assetManager.load(atlasPath, TextureAtlas.class);
            // Both sounds are also loaded by GameScreenAssets, and invalidmove.ogg is also loaded
            // by OpeningAssets. The shared manager keeps one instance per path.
            assetManager.load("sounds/invalidmove.ogg", Sound.class);
            assetManager.load("sounds/dialognonetwork.ogg", Sound.class);
            assetManager.finishLoading();
            queued = true;
        }
    }

    public LevelAssets(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public boolean update() {
        return assetManager.update();
    }

    public void assignAssets() {
        if (loaded == false) {
            // Reads the path set in queue, so queue must come first.
            TextureAtlas atlas = assetManager.get(atlasPath);
            if (atlas != null) {

                for (Texture texture : atlas.getTextures()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }
                home = atlas.findRegion("home");
                levelNext = atlas.findRegion("levelnext");
                levelNext2 = atlas.findRegion("levelnext2");
                levelPrev = atlas.findRegion("levelprev");
                levelPrev2 = atlas.findRegion("levelprev2");
                locked = atlas.findRegion("locked");
                unlocked = atlas.findRegion("unlocked");

                invalidMoveSound = assetManager.get("sounds/invalidmove.ogg", Sound.class);
                dialogNoNetworkSound = assetManager.get("sounds/dialognonetwork.ogg", Sound.class);
                // Set only after all lookups succeed, so repeated calls skip the fill; if the
                // atlas is null the flag stays false and a later call retries.
                loaded = true;
            }
        }
    }
}
