package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.i.e;
import com.badlogic.gdx.j.b_2;

/**
 * Textures and sounds for the game screen. Every public field is null until assignAssets finds the
 * atlas. queue must run first, because it alone sets atlasPath.
 */
public class GameScreenAssets {
    private e assetManager;
    private String atlasPath;
    private boolean queued = false;
    private boolean loaded = false;
    // Textures
    public n buttonsPanel;
    public n textButtonUp;
    public n markedOverlay;
    public n menuIcon;
    public n cellBubble1;
    public n flashOverlay;

    public n markRegion;
    public n clearCell;
    public n close;
    public n coin;
    public n collectGift;
    public n crown;
    public n dailyBonus;
    public n egg1;
    public n egg2;
    public n egg3;
    public n egg4;
    public n egg5;
    public n gem1;
    public n gem2;
    public n gem3;
    public n gem4;
    public n gem5;
    public n electricCenter;
    public n enjoyApp;
    public n finishFlag;
    public n grayAlt;
    public n grayAltKose;
    public n grayOrta;
    public n grayUst;
    public n grayUstKose;
    public n hammer;
    public n hand;
    public n help;
    public n helpSummaryBomb;
    public n helpSummaryGems;
    public n helpSummaryLight;
    public n helpSummaryPaint;
    public n helpSummaryStar;
    public n highlighted;
    public n home;
    public n iapButton;
    public n invisibleCell;
    public n newBest;
    public n paint;
    public n purchaseAdRemove;
    public n purchaseBig;
    public n purchaseBox;
    public n purchaseMega;
    public n purchaseStarter;
    public n purchaseSuper;
    public n purchaseUltimate;
    public n rate;
    public n replay;
    public n restore;
    public n rotate1;
    public n rotate2;
    public n rotate3;
    public n rotate4;
    public n rotate5;
    public n shape1;
    public n shape2;
    public n shape3;
    public n share;
    public n shine;
    public n success1;
    public n success2;
    public n success3;
    public n success4;
    public n success5;
    public n success6;
    public n sun;
    public n sunshine;
    public n undoEnabled;
    public n undoDisabled;
    public n watch;
    public n one;
    public n two;
    public n three;
    public n four;
    public n five;
    public n six;
    public n seven;

    public n eight;

    public n nine;
    public n bukalemunBg;
    // Sounds
    public b_2 clearButtonSound;
    public b_2 coinSound;
    public b_2 dialogNoNetworkSound;
    public b_2 dialogSound;

    public b_2 eggConfettiSound;
    public b_2 electricSound;
    public b_2 finishSound;
    public b_2 flagConfettiSound;
    public b_2 hintSound;
    public b_2 iapSound;
    public b_2 releaseSound;
    public b_2 invalidMoveSound;
    public b_2 rocketSound;
    public b_2 solvedSound;
    public b_2 starGiftSound;
    public b_2 targetConfettiSound;
    public b_2 destroySound0;
    public b_2 destroySound1;
    public b_2 destroySound2;
    public b_2 destroySound3;
    public b_2 destroySound4;
    public b_2 destroySound5;
    public b_2 beepSound;
    public b_2 beepLongSound;
    /**
     * Holds six entries, with index 0 holding putwood1 through index 5 holding putwood6.
     */
    public b_2[] putWoodSounds;

    public GameScreenAssets(e assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * The guard makes this run once per instance. atlasPath is set here and nowhere else, so
     * calling assignAssets before queue looks up a null path.
     */
    public void queue() {
        if (!queued) {
            atlasPath = "gamescreen/gamescreenpack.atlas";
            assetManager.b(atlasPath, m.class);

            // Every sound path fetched in assignAssets must appear in this list. Several of them,
            // such as invalidmove, dialognonetwork, clickbutton and opening, are also queued by
            // LevelAssets or OpeningAssets on the same manager when all come from GameAssets.
            assetManager.b("sounds/boardrotate.ogg", b_2.class);
            assetManager.b("sounds/clickbutton.ogg", b_2.class);
            assetManager.b("sounds/destroy0.ogg", b_2.class);

            assetManager.b("sounds/destroy1.ogg", b_2.class);
            assetManager.b("sounds/destroy2.ogg", b_2.class);
            assetManager.b("sounds/destroy3.ogg", b_2.class);

            assetManager.b("sounds/destroy4.ogg", b_2.class);
            assetManager.b("sounds/destroy5.ogg", b_2.class);
            assetManager.b("sounds/dialog.ogg", b_2.class);

            assetManager.b("sounds/dialognonetwork.ogg", b_2.class);
            assetManager.b("sounds/eggconfetti.ogg", b_2.class);
            assetManager.b("sounds/electric.ogg", b_2.class);

            assetManager.b("sounds/finish.ogg", b_2.class);
            assetManager.b("sounds/flagconfetti.ogg", b_2.class);
            assetManager.b("sounds/iapsound.ogg", b_2.class);

            assetManager.b("sounds/ice.ogg", b_2.class);
            assetManager.b("sounds/invalidmove.ogg", b_2.class);
            assetManager.b("sounds/opening.ogg", b_2.class);

            assetManager.b("sounds/rocket.ogg", b_2.class);
            assetManager.b("sounds/shinesound.ogg", b_2.class);
            assetManager.b("sounds/stargift.ogg", b_2.class);

            assetManager.b("sounds/targetconfetti.ogg", b_2.class);
            assetManager.b("sounds/coinsound.ogg", b_2.class);
            assetManager.b("sounds/clearbuttonsound.ogg", b_2.class);

            assetManager.b("sounds/hintsound.ogg", b_2.class);
            assetManager.b("sounds/beep.ogg", b_2.class);
            assetManager.b("sounds/beeplong.ogg", b_2.class);

            // The six putwood files fill putWoodSounds in this numbering, shifted down by one.
            assetManager.b("sounds/putwood1.ogg", b_2.class);
            assetManager.b("sounds/putwood2.ogg", b_2.class);
            assetManager.b("sounds/putwood3.ogg", b_2.class);
            assetManager.b("sounds/putwood4.ogg", b_2.class);
            assetManager.b("sounds/putwood5.ogg", b_2.class);
            assetManager.b("sounds/putwood6.ogg", b_2.class);

            // Called once, after every path above is registered.
            assetManager.k();
            queued = true;
        }
    }

    /**
     * Returns whatever assetManager.m() reports. Since the manager is shared, the result is not
     * limited to this group's assets.
     */
    public boolean update() {
        return assetManager.m();
    }

    /**
     * After one successful pass, later calls return at once.
     */
    public void assignAssets() {
        if (loaded == false) {
            m atlas = assetManager.a(atlasPath);
            // A null atlas leaves loaded false and every field null, so the caller may call again
            // after further update calls.
            if (atlas != null) {

                // Applies Linear to both filter arguments of every page texture before any regions
                // are taken from it.
                for (Texture texture : atlas.k()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }

                // Texture Initialize
                atlas.b("board");
                buttonsPanel = atlas.b("buttonspanel");
                textButtonUp = atlas.b("buttonyes");
                cellBubble1 = atlas.b("cellbubble1");
                flashOverlay = atlas.b("cellbubble2");
                markedOverlay = atlas.b("cellinvisible");
                markRegion = atlas.b("check");

                clearCell = atlas.b("clearcell");
                close = atlas.b("close");
                coin = atlas.b("coin");
                collectGift = atlas.b("collectgift");
                crown = atlas.b("crown");
                dailyBonus = atlas.b("dailybonus");
                egg1 = atlas.b("egg1");
                egg2 = atlas.b("egg2");
                egg3 = atlas.b("egg3");
                egg4 = atlas.b("egg4");
                egg5 = atlas.b("egg5");
                gem1 = atlas.b("gem1");
                gem2 = atlas.b("gem2");
                gem3 = atlas.b("gem3");
                gem4 = atlas.b("gem4");
                gem5 = atlas.b("gem5");
                electricCenter = atlas.b("electriccenter");
                enjoyApp = atlas.b("enjoyapp");
                finishFlag = atlas.b("finishflag");
                grayAlt = atlas.b("grayalt");
                grayAltKose = atlas.b("grayaltkose");
                grayOrta = atlas.b("grayorta");
                grayUst = atlas.b("grayust");
                grayUstKose = atlas.b("grayustkose");
                hammer = atlas.b("hammer");
                hand = atlas.b("hand");
                help = atlas.b("help");
                helpSummaryBomb = atlas.b("helpsummarybomb");
                helpSummaryGems = atlas.b("helpsummarygems");
                helpSummaryLight = atlas.b("helpsummarylight");
                helpSummaryPaint = atlas.b("helpsummarypaint");
                helpSummaryStar = atlas.b("helpsummarystar");
                highlighted = atlas.b("highlighted");
                home = atlas.b("home");
                iapButton = atlas.b("iapbutton");
                invisibleCell = atlas.b("invisiblecell");
                newBest = atlas.b("newbest");
                menuIcon = atlas.b("ok");
                paint = atlas.b("paint");
                purchaseAdRemove = atlas.b("purchaseadremove");
                purchaseBig = atlas.b("purchasebig");
                purchaseBox = atlas.b("purchasebox");
                purchaseMega = atlas.b("purchasemega");
                purchaseStarter = atlas.b("purchasestarter");
                purchaseSuper = atlas.b("purchasesuper");
                purchaseUltimate = atlas.b("purchaseultimate");
                rate = atlas.b("rate");
                replay = atlas.b("replay");
                restore = atlas.b("restore");
                rotate1 = atlas.b("rotate1");
                rotate2 = atlas.b("rotate2");
                rotate3 = atlas.b("rotate3");
                rotate4 = atlas.b("rotate4");
                rotate5 = atlas.b("rotate5");
                shape1 = atlas.b("shape1");
                shape2 = atlas.b("shape2");
                shape3 = atlas.b("shape3");
                share = atlas.b("share");
                shine = atlas.b("shine");
                success1 = atlas.b("success1");
                success2 = atlas.b("success2");
                success3 = atlas.b("success3");
                success4 = atlas.b("success4");
                success5 = atlas.b("success5");
                success6 = atlas.b("success6");
                sun = atlas.b("sun");
                sunshine = atlas.b("sunshine");
                undoEnabled = atlas.b("undoenabled");
                undoDisabled = atlas.b("undodisabled");
                watch = atlas.b("watch");
                one = atlas.b("one");
                two = atlas.b("two");
                three = atlas.b("three");
                four = atlas.b("four");
                five = atlas.b("five");
                six = atlas.b("six");
                seven = atlas.b("seven");
                eight = atlas.b("eight");
                nine = atlas.b("nine");
                bukalemunBg = atlas.b("bukalemunbg");

                // Sounds
                assetManager.a("sounds/boardrotate.ogg", b_2.class);
                destroySound0 = assetManager.a("sounds/destroy0.ogg", b_2.class);
                destroySound1 = assetManager.a("sounds/destroy1.ogg", b_2.class);
                destroySound2 = assetManager.a("sounds/destroy2.ogg", b_2.class);
                destroySound3 = assetManager.a("sounds/destroy3.ogg", b_2.class);
                destroySound4 = assetManager.a("sounds/destroy4.ogg", b_2.class);
                destroySound5 = assetManager.a("sounds/destroy5.ogg", b_2.class);
                dialogSound = assetManager.a("sounds/dialog.ogg", b_2.class);
                dialogNoNetworkSound = assetManager.a("sounds/dialognonetwork.ogg", b_2.class);
                eggConfettiSound = assetManager.a("sounds/eggconfetti.ogg", b_2.class);
                electricSound = assetManager.a("sounds/electric.ogg", b_2.class);

                finishSound = assetManager.a("sounds/finish.ogg", b_2.class);
                flagConfettiSound = assetManager.a("sounds/flagconfetti.ogg", b_2.class);
                iapSound = assetManager.a("sounds/iapsound.ogg", b_2.class);
                releaseSound = assetManager.a("sounds/ice.ogg", b_2.class);
                invalidMoveSound = assetManager.a("sounds/invalidmove.ogg", b_2.class);
                assetManager.a("sounds/opening.ogg", b_2.class);

                rocketSound = assetManager.a("sounds/rocket.ogg", b_2.class);
                solvedSound = assetManager.a("sounds/shinesound.ogg", b_2.class);
                starGiftSound = assetManager.a("sounds/stargift.ogg", b_2.class);
                targetConfettiSound = assetManager.a("sounds/targetconfetti.ogg", b_2.class);

                coinSound = assetManager.a("sounds/coinsound.ogg", b_2.class);
                clearButtonSound = assetManager.a("sounds/clearbuttonsound.ogg", b_2.class);
                hintSound = assetManager.a("sounds/hintsound.ogg", b_2.class);
                beepSound = assetManager.a("sounds/beep.ogg", b_2.class);

                beepLongSound = assetManager.a("sounds/beeplong.ogg", b_2.class);
                // A new array is allocated on each successful pass, and the loaded guard keeps
                // that to one pass.
                putWoodSounds = new b_2[6];
                putWoodSounds[0] = assetManager.a("sounds/putwood1.ogg", b_2.class);
                putWoodSounds[1] = assetManager.a("sounds/putwood2.ogg", b_2.class);
                putWoodSounds[2] = assetManager.a("sounds/putwood3.ogg", b_2.class);
                putWoodSounds[3] = assetManager.a("sounds/putwood4.ogg", b_2.class);
                putWoodSounds[4] = assetManager.a("sounds/putwood5.ogg", b_2.class);
                putWoodSounds[5] = assetManager.a("sounds/putwood6.ogg", b_2.class);
                // Set last, so an exception part-way through leaves loaded false and the group
                // open to another attempt.
                loaded = true;
            }
        }
    }


}
