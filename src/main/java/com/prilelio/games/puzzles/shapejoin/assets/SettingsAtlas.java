package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;

import java.util.Iterator;

/**
 * Holds regions from the settings atlas. The path is set only in queue, so queue must run
 * before fetchRegions.
 */
public class SettingsAtlas {
    private e assetManager;

    public n close;
    public n colorBlindColor1;
    public n colorBlindColor2;
    public n colorBlindColor3;
    public n colorBlindColor4;
    public n colorBlindColor5;
    public n colorBlindOn;
    public n colorBlindOff;
    public n help;
    public n ok;
    public n set1Color1;
    public n set1Color2;
    public n set1Color3;
    public n set1Color4;
    public n set1Color5;
    public n set3Color1;
    public n set3Color2;
    public n set3Color3;
    public n set3Color4;
    public n set3Color5;
    public n set8Color1;
    public n set8Color2;
    public n set8Color3;
    public n set8Color4;
    public n set8Color5;

    public n soundOff;
    public n soundOn;

    public n board1;
    public n board2;
    public n board3;
    public n board4;
    public n board5;
    public n board6;
    public n board7;
    public n board8;
    public n board9;
    public n board10;
    public n board11;
    public n board12;
    public n board13;
    public n board14;

    public n left;
    public n right;
    public n bgButton;

    private String settingsAtlasPath;
    private boolean atlasQueued = false;
    private boolean regionsReady = false;

    public SettingsAtlas(e assetManager) {
        this.assetManager = assetManager;
    }

    public void queue() {
        // The flag makes the path assignment and queueing calls run once per instance.
        if (atlasQueued)
            return;

        settingsAtlasPath = "settings/settingspack.atlas";
        assetManager.b(settingsAtlasPath, m.class);
        assetManager.k();
        atlasQueued = true;
    }

    public void fetchRegions() {
        // This class has no unload, so once this flag is set it is never cleared and regions are
        // read only once per instance.
        if (regionsReady)
            return;

        // Before queue the path is still null and is passed here as null.
        m atlas = (m) assetManager.a(settingsAtlasPath);

        // On a null result no field is assigned and the flag stays false, so a later call tries
        // again.
        if (atlas != null) {
            Iterator iterator = atlas.k().iterator();

            while (iterator.hasNext()) {
                Texture texture = (Texture) iterator.next();
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }

            // These lookups run, but their results are not kept.
            atlas.b("buttonspanelbgselected");
            atlas.b("buttonspanelbg");

            close = atlas.b("close");
            colorBlindColor1 = atlas.b("colorblindc1");
            colorBlindColor2 = atlas.b("colorblindc2");
            colorBlindColor3 = atlas.b("colorblindc3");
            colorBlindColor4 = atlas.b("colorblindc4");
            colorBlindColor5 = atlas.b("colorblindc5");
            colorBlindOn = atlas.b("colorblindon");
            colorBlindOff = atlas.b("colorblindoff");
            help = atlas.b("help");
            ok = atlas.b("ok");
            // Of the colour sets, only sets 1, 3 and 8 are stored in fields. The lookups for the
            // other sets run, but their results are not kept.
            set1Color1 = atlas.b("set1c1");
            set1Color2 = atlas.b("set1c2");
            set1Color3 = atlas.b("set1c3");
            set1Color4 = atlas.b("set1c4");
            set1Color5 = atlas.b("set1c5");
            atlas.b("set2c1");
            atlas.b("set2c2");
            atlas.b("set2c3");
            atlas.b("set2c4");
            atlas.b("set2c5");
            set3Color1 = atlas.b("set3c1");
            set3Color2 = atlas.b("set3c2");
            set3Color3 = atlas.b("set3c3");
            set3Color4 = atlas.b("set3c4");
            set3Color5 = atlas.b("set3c5");
            atlas.b("set4c1");
            atlas.b("set4c2");
            atlas.b("set4c3");
            atlas.b("set4c4");
            atlas.b("set4c5");
            atlas.b("set5c1");
            atlas.b("set5c2");
            atlas.b("set5c3");
            atlas.b("set5c4");
            atlas.b("set5c5");
            atlas.b("set6c1");
            atlas.b("set6c2");
            atlas.b("set6c3");
            atlas.b("set6c4");
            atlas.b("set6c5");
            atlas.b("set7c1");
            atlas.b("set7c2");
            atlas.b("set7c3");
            atlas.b("set7c4");
            atlas.b("set7c5");
            set8Color1 = atlas.b("set8c1");
            set8Color2 = atlas.b("set8c2");
            set8Color3 = atlas.b("set8c3");
            set8Color4 = atlas.b("set8c4");
            set8Color5 = atlas.b("set8c5");
            atlas.b("set9c1");
            atlas.b("set9c2");
            atlas.b("set9c3");
            atlas.b("set9c4");
            atlas.b("set9c5");

            soundOff = atlas.b("soundoff");
            soundOn = atlas.b("soundon");


            // Boards 1 to 14 are stored. Boards 15 to 25 are looked up, but their results are not
            // kept.
            board1 = atlas.b("board1");
            board2 = atlas.b("board2");
            board3 = atlas.b("board3");
            board4 = atlas.b("board4");
            board5 = atlas.b("board5");
            board6 = atlas.b("board6");
            board7 = atlas.b("board7");
            board8 = atlas.b("board8");
            board9 = atlas.b("board9");
            board10 = atlas.b("board10");
            board11 = atlas.b("board11");
            board12 = atlas.b("board12");
            board13 = atlas.b("board13");
            board14 = atlas.b("board14");

            atlas.b("board15");
            atlas.b("board16");
            atlas.b("board17");
            atlas.b("board18");
            atlas.b("board19");
            atlas.b("board20");
            atlas.b("board21");
            atlas.b("board22");
            atlas.b("board23");
            atlas.b("board24");
            atlas.b("board25");

            left = atlas.b("left");
            right = atlas.b("right");

            bgButton = atlas.b("bgbutton");
            atlas.b("bgcolor");

            regionsReady = true;
        }
    }

    public boolean isLoaded() {
        // The result comes from the manager alone, not from this atlas's flags.
        return assetManager.m();
    }
}
