/*
 * Loads the opening screen's atlas and three sounds through the shared AssetManager and exposes
 * them as public fields. queue sets atlasPath, requests the files once and blocks until they are
 * loaded. assignAssets then sets linear filtering on the atlas pages and fills the fields, once
 * per instance.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class OpeningAssets {
    public TextureRegion playButton;
    public TextureRegion levelsButton;
    public TextureRegion rateButton;
    public TextureRegion shareButton;
    public TextureRegion nameLabel;
    public TextureRegion settingsButton;
    public TextureRegion dialogBackground;
    public TextureRegion exitButton;
    public TextureRegion noButton;
    public TextureRegion yesButton;
    /**
     * These are filled from files whose names differ from the fields: clickSound from
     * "clickbutton.ogg", popupSound from "opening.ogg" and errorSound from "invalidmove.ogg".
     */
    public Sound clickSound;
    public Sound errorSound;
    public Sound popupSound;

    private AssetManager assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;

    /**
     * Must run before assignAssets, which needs the atlasPath set here. Because finishLoading runs
     * here, the files are ready when this method returns.
     */
    public void queue() {
        if (!queued) {
            atlasPath = "opening/openingpack.atlas";
            assetManager.load(atlasPath, TextureAtlas.class);

            assetManager.load("sounds/clickbutton.ogg", Sound.class);
            assetManager.load("sounds/opening.ogg", Sound.class);
            assetManager.load("sounds/invalidmove.ogg", Sound.class);

            assetManager.finishLoading();
            queued = true;
        }
    }

    public OpeningAssets(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public boolean update() {
        return assetManager.update();
    }

    public void assignAssets() {
        if (loaded == false) {
            TextureAtlas atlas = assetManager.get(atlasPath);
            if (atlas != null) {

                // Linear filtering for minification and magnification smooths the regions when
                // they are drawn at other sizes.
                for (Texture texture : atlas.getTextures()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }
                // Texture Initialization
                playButton = atlas.findRegion("play");
                levelsButton = atlas.findRegion("levels");
                rateButton = atlas.findRegion("rate");
                shareButton = atlas.findRegion("share");
                nameLabel = atlas.findRegion("name");

                settingsButton = atlas.findRegion("settings");

                atlas.findRegion("bg1");
                atlas.findRegion("bg2");
                atlas.findRegion("bg3");

                dialogBackground = atlas.findRegion("dialogbg");

                exitButton = atlas.findRegion("exit");
                atlas.findRegion("exitover");
                yesButton = atlas.findRegion("yes");
                noButton = atlas.findRegion("no");

                // Sounds
                clickSound = assetManager.get("sounds/clickbutton.ogg", Sound.class);
                popupSound = assetManager.get("sounds/opening.ogg", Sound.class);
                errorSound = assetManager.get("sounds/invalidmove.ogg", Sound.class);

                // Set only when the atlas was found, so a call after a successful fill repeats
                // nothing.
                loaded = true;
            }
        }
    }
}
