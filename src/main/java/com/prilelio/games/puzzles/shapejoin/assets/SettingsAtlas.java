/*
 * Loads the settings texture atlas through an AssetManager and copies named regions out of it into
 * public fields for other code to draw. queue issues the load and blocks until it finishes, then
 * fetchRegions smooths every page texture and looks each region up by name. Both methods guard
 * themselves with flags, so repeated calls after the first success do nothing. isLoaded only
 * reports on the manager as a whole, which also covers any other assets queued on it.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;

import java.util.Iterator;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds regions from the settings atlas. The path is set only in queue, so queue must run
 * before fetchRegions.
 */
public class SettingsAtlas {
    /**
     * Supplied by the caller; this class adds the settings atlas to it and reads it back, but
     * never unloads it.
     */
    private AssetManager assetManager;

    /**
     * Each public field holds the region found under a fixed atlas name in fetchRegions, for
     * example colorBlindColor3 from "colorblindc3". All stay null until fetchRegions has run with
     * an atlas present, and a field stays null if the atlas has no region of that name.
     */
    public TextureRegion close;
    public TextureRegion colorBlindColor1;
    public TextureRegion colorBlindColor2;
    public TextureRegion colorBlindColor3;
    public TextureRegion colorBlindColor4;
    public TextureRegion colorBlindColor5;
    public TextureRegion colorBlindOn;
    public TextureRegion colorBlindOff;
    public TextureRegion help;
    public TextureRegion ok;
    /**
     * The set fields take names of the form setNcK, so set8Color2 comes from "set8c2".
     */
    public TextureRegion set1Color1;
    public TextureRegion set1Color2;
    public TextureRegion set1Color3;
    public TextureRegion set1Color4;
    public TextureRegion set1Color5;
    public TextureRegion set3Color1;
    public TextureRegion set3Color2;
    public TextureRegion set3Color3;
    public TextureRegion set3Color4;
    public TextureRegion set3Color5;
    public TextureRegion set8Color1;
    public TextureRegion set8Color2;
    public TextureRegion set8Color3;
    public TextureRegion set8Color4;
    public TextureRegion set8Color5;

    public TextureRegion soundOff;
    public TextureRegion soundOn;

    /**
     * board1 to board14 are read from the atlas names "board1" to "board14".
     */
    public TextureRegion board1;
    public TextureRegion board2;
    public TextureRegion board3;
    public TextureRegion board4;
    public TextureRegion board5;
    public TextureRegion board6;
    public TextureRegion board7;
    public TextureRegion board8;
    public TextureRegion board9;
    public TextureRegion board10;
    public TextureRegion board11;
    public TextureRegion board12;
    public TextureRegion board13;
    public TextureRegion board14;

    public TextureRegion left;
    public TextureRegion right;
    public TextureRegion bgButton;

    private String settingsAtlasPath;
    /**
     * Set by queue only after finishLoading returns, so a second queue call neither reloads nor
     * adds another load request.
     */
    private boolean atlasQueued = false;
    /**
     * Set only when an atlas was obtained and every lookup ran; while it is false, fetchRegions
     * repeats the whole lookup on its next call.
     */
    private boolean regionsReady = false;

    public SettingsAtlas(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void queue() {
        if (atlasQueued)
            return;

        // The path is fixed, and assigning it here rather than at construction is what leaves it
        // null until queue runs.
        settingsAtlasPath = "settings/settingspack.atlas";
        assetManager.load(settingsAtlasPath, TextureAtlas.class);
        // finishLoading blocks until every asset queued on the manager is loaded, so the atlas can
        // be fetched as soon as queue returns instead of being polled through isLoaded.
        assetManager.finishLoading();
        atlasQueued = true;
    }

    public void fetchRegions() {
        if (regionsReady)
            return;

        // Before queue the path is still null and is passed here as null.
        TextureAtlas atlas = assetManager.get(settingsAtlasPath);

        if (atlas != null) {
            // Each atlas page is one Texture; setting Linear for both minification and
            // magnification smooths the regions when they are drawn at a size other than their
            // pixel size.
            Iterator<Texture> iterator = atlas.getTextures().iterator();

            while (iterator.hasNext()) {
                Texture texture = iterator.next();
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }

            atlas.findRegion("buttonspanelbgselected");
            atlas.findRegion("buttonspanelbg");

            // findRegion returns the first region with the given name, or null when the atlas has
            // none, so a misspelled name yields a null field here rather than an error.
            close = atlas.findRegion("close");
            colorBlindColor1 = atlas.findRegion("colorblindc1");
            colorBlindColor2 = atlas.findRegion("colorblindc2");
            colorBlindColor3 = atlas.findRegion("colorblindc3");
            colorBlindColor4 = atlas.findRegion("colorblindc4");
            colorBlindColor5 = atlas.findRegion("colorblindc5");
            colorBlindOn = atlas.findRegion("colorblindon");
            colorBlindOff = atlas.findRegion("colorblindoff");
            help = atlas.findRegion("help");
            ok = atlas.findRegion("ok");
            set1Color1 = atlas.findRegion("set1c1");
            set1Color2 = atlas.findRegion("set1c2");
            set1Color3 = atlas.findRegion("set1c3");
            set1Color4 = atlas.findRegion("set1c4");
            set1Color5 = atlas.findRegion("set1c5");
            atlas.findRegion("set2c1");
            atlas.findRegion("set2c2");
            atlas.findRegion("set2c3");
            atlas.findRegion("set2c4");
            atlas.findRegion("set2c5");
            set3Color1 = atlas.findRegion("set3c1");
            set3Color2 = atlas.findRegion("set3c2");
            set3Color3 = atlas.findRegion("set3c3");
            set3Color4 = atlas.findRegion("set3c4");
            set3Color5 = atlas.findRegion("set3c5");
            atlas.findRegion("set4c1");
            atlas.findRegion("set4c2");
            atlas.findRegion("set4c3");
            atlas.findRegion("set4c4");
            atlas.findRegion("set4c5");
            atlas.findRegion("set5c1");
            atlas.findRegion("set5c2");
            atlas.findRegion("set5c3");
            atlas.findRegion("set5c4");
            atlas.findRegion("set5c5");
            atlas.findRegion("set6c1");
            atlas.findRegion("set6c2");
            atlas.findRegion("set6c3");
            atlas.findRegion("set6c4");
            atlas.findRegion("set6c5");
            atlas.findRegion("set7c1");
            atlas.findRegion("set7c2");
            atlas.findRegion("set7c3");
            atlas.findRegion("set7c4");
            atlas.findRegion("set7c5");
            set8Color1 = atlas.findRegion("set8c1");
            set8Color2 = atlas.findRegion("set8c2");
            set8Color3 = atlas.findRegion("set8c3");
            set8Color4 = atlas.findRegion("set8c4");
            set8Color5 = atlas.findRegion("set8c5");
            atlas.findRegion("set9c1");
            atlas.findRegion("set9c2");
            atlas.findRegion("set9c3");
            atlas.findRegion("set9c4");
            atlas.findRegion("set9c5");

            soundOff = atlas.findRegion("soundoff");
            soundOn = atlas.findRegion("soundon");


            board1 = atlas.findRegion("board1");
            board2 = atlas.findRegion("board2");
            board3 = atlas.findRegion("board3");
            board4 = atlas.findRegion("board4");
            board5 = atlas.findRegion("board5");
            board6 = atlas.findRegion("board6");
            board7 = atlas.findRegion("board7");
            board8 = atlas.findRegion("board8");
            board9 = atlas.findRegion("board9");
            board10 = atlas.findRegion("board10");
            board11 = atlas.findRegion("board11");
            board12 = atlas.findRegion("board12");
            board13 = atlas.findRegion("board13");
            board14 = atlas.findRegion("board14");

            atlas.findRegion("board15");
            atlas.findRegion("board16");
            atlas.findRegion("board17");
            atlas.findRegion("board18");
            atlas.findRegion("board19");
            atlas.findRegion("board20");
            atlas.findRegion("board21");
            atlas.findRegion("board22");
            atlas.findRegion("board23");
            atlas.findRegion("board24");
            atlas.findRegion("board25");

            left = atlas.findRegion("left");
            right = atlas.findRegion("right");

            bgButton = atlas.findRegion("bgbutton");
            atlas.findRegion("bgcolor");

            // Reached only inside the atlas != null branch, so a call that finds no atlas keeps
            // the flag false and leaves the fields untouched.
            regionsReady = true;
        }
    }

    /**
     * AssetManager.update advances pending loads by one step and returns true once everything
     * queued on the manager is loaded, so the result is not specific to this atlas.
     */
    public boolean isLoaded() {
        return assetManager.update();
    }
}
