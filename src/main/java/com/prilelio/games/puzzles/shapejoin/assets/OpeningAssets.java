package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;
import com.badlogic.gdx.j.b_2;

/**
 * Assets for the opening screen. Fields stay null until assignAssets succeeds, and atlasPath is
 * set only in queue, which must run first.
 */
public class OpeningAssets {
    public n playButton;
    public n levelsButton;
    public n rateButton;
    public n shareButton;
    public n nameLabel;
    public n settingsButton;
    public n dialogBackground;
    public n exitButton;
    public n noButton;
    public n yesButton;
    public b_2 clickSound;
    public b_2 errorSound;
    public b_2 popupSound;

    private e assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;

    /**
     * The three sounds queued here must match the paths fetched in assignAssets. clickbutton,
     * opening and invalidmove are also queued by other groups on the shared manager.
     */
    public void queue() {
        if (!queued) {
            atlasPath = "opening/openingpack.atlas";
            assetManager.b(atlasPath, m.class);

            assetManager.b("sounds/clickbutton.ogg", b_2.class);
            assetManager.b("sounds/opening.ogg", b_2.class);
            assetManager.b("sounds/invalidmove.ogg", b_2.class);

            assetManager.k();
            queued = true;
        }
    }

    public OpeningAssets(e assetManager) {
        this.assetManager = assetManager;
    }

    public boolean update() {
        return assetManager.m();
    }

    /**
     * The body completes at most once. A null atlas leaves loaded false so a later call can retry.
     */
    public void assignAssets() {
        if (loaded == false) {
            m atlas = assetManager.a(atlasPath);
            if (atlas != null) {

                // Sets Linear for both filter arguments on every page texture before any regions
                // are read.
                for (Texture texture : atlas.k()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }
                // Texture Initialization
                playButton = atlas.b("play");
                levelsButton = atlas.b("levels");
                rateButton = atlas.b("rate");
                shareButton = atlas.b("share");
                nameLabel = atlas.b("name");

                settingsButton = atlas.b("settings");

                atlas.b("bg1");
                atlas.b("bg2");
                atlas.b("bg3");

                dialogBackground = atlas.b("dialogbg");

                exitButton = atlas.b("exit");
                atlas.b("exitover");
                yesButton = atlas.b("yes");
                noButton = atlas.b("no");

                // Sounds
                clickSound = assetManager.a("sounds/clickbutton.ogg", b_2.class);
                popupSound = assetManager.a("sounds/opening.ogg", b_2.class);
                errorSound = assetManager.a("sounds/invalidmove.ogg", b_2.class);

                loaded = true;
            }
        }
    }
}
