/*
 * Loads the game screen's texture atlas and its sound effects through the shared AssetManager and
 * exposes them as public fields. queue requests the atlas and every sound file, then blocks until
 * all of them are loaded. assignAssets then sets linear filtering on the atlas pages and fills the
 * fields from the atlas regions and the loaded sounds. The queued and loaded flags make each step
 * run at most once per instance. Because only queue sets atlasPath, assignAssets depends on queue
 * having run first.
 */
package com.prilelio.games.puzzles.shapejoin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GameScreenAssets {
    /**
     * Shared with the other asset groups, so a file that several groups load, such as
     * "sounds/invalidmove.ogg", resolves to the same object.
     */
    private AssetManager assetManager;
    /**
     * Null until queue runs; assignAssets reads it to fetch the atlas.
     */
    private String atlasPath;
    /**
     * Set once queue has requested the files and finished loading them; later queue calls do
     * nothing.
     */
    private boolean queued = false;
    /**
     * Set once the fields are filled, so repeated assignAssets calls skip all the lookups.
     */
    private boolean loaded = false;
    // Textures
    public TextureRegion buttonsPanel;
    /**
     * Several field names differ from the region keys they are read from. For instance,
     * textButtonUp comes from "buttonyes", markedOverlay from "cellinvisible" and menuIcon from
     * "ok", so follow the strings in assignAssets, not the field names, when changing the atlas.
     */
    public TextureRegion textButtonUp;
    public TextureRegion markedOverlay;
    public TextureRegion menuIcon;
    public TextureRegion cellBubble1;
    public TextureRegion flashOverlay;

    /**
     * Read from the region named "check".
     */
    public TextureRegion markRegion;
    public TextureRegion clearCell;
    public TextureRegion close;
    public TextureRegion coin;
    public TextureRegion collectGift;
    public TextureRegion crown;
    public TextureRegion dailyBonus;
    public TextureRegion egg1;
    public TextureRegion egg2;
    public TextureRegion egg3;
    public TextureRegion egg4;
    public TextureRegion egg5;
    public TextureRegion gem1;
    public TextureRegion gem2;
    public TextureRegion gem3;
    public TextureRegion gem4;
    public TextureRegion gem5;
    public TextureRegion electricCenter;
    public TextureRegion enjoyApp;
    public TextureRegion finishFlag;
    public TextureRegion grayAlt;
    public TextureRegion grayAltKose;
    public TextureRegion grayOrta;
    public TextureRegion grayUst;
    public TextureRegion grayUstKose;
    public TextureRegion hammer;
    public TextureRegion hand;
    public TextureRegion help;
    public TextureRegion helpSummaryBomb;
    public TextureRegion helpSummaryGems;
    public TextureRegion helpSummaryLight;
    public TextureRegion helpSummaryPaint;
    public TextureRegion helpSummaryStar;
    public TextureRegion highlighted;
    public TextureRegion home;
    public TextureRegion iapButton;
    public TextureRegion invisibleCell;
    public TextureRegion newBest;
    public TextureRegion paint;
    public TextureRegion purchaseAdRemove;
    public TextureRegion purchaseBig;
    public TextureRegion purchaseBox;
    public TextureRegion purchaseMega;
    public TextureRegion purchaseStarter;
    public TextureRegion purchaseSuper;
    public TextureRegion purchaseUltimate;
    public TextureRegion rate;
    public TextureRegion replay;
    public TextureRegion restore;
    public TextureRegion rotate1;
    public TextureRegion rotate2;
    public TextureRegion rotate3;
    public TextureRegion rotate4;
    public TextureRegion rotate5;
    public TextureRegion shape1;
    public TextureRegion shape2;
    public TextureRegion shape3;
    public TextureRegion share;
    public TextureRegion shine;
    public TextureRegion success1;
    public TextureRegion success2;
    public TextureRegion success3;
    public TextureRegion success4;
    public TextureRegion success5;
    public TextureRegion success6;
    public TextureRegion sun;
    public TextureRegion sunshine;
    public TextureRegion undoEnabled;
    public TextureRegion undoDisabled;
    public TextureRegion watch;
    /**
     * one through nine come from regions named with the same words, "one" through "nine".
     */
    public TextureRegion one;
    public TextureRegion two;
    public TextureRegion three;
    public TextureRegion four;
    public TextureRegion five;
    public TextureRegion six;
    public TextureRegion seven;

    public TextureRegion eight;

    public TextureRegion nine;
    public TextureRegion bukalemunBg;
    // Sounds
    public Sound clearButtonSound;
    public Sound coinSound;
    public Sound dialogNoNetworkSound;
    public Sound dialogSound;

    public Sound eggConfettiSound;
    public Sound electricSound;
    public Sound finishSound;
    public Sound flagConfettiSound;
    public Sound hintSound;
    public Sound iapSound;
    /**
     * Read from "sounds/ice.ogg". Its file name does not follow the field name, and the same holds
     * for solvedSound, which comes from "sounds/shinesound.ogg".
     */
    public Sound releaseSound;
    public Sound invalidMoveSound;
    public Sound rocketSound;
    public Sound solvedSound;
    public Sound starGiftSound;
    public Sound targetConfettiSound;
    /**
     * destroySound0 to destroySound5 map to destroy0.ogg to destroy5.ogg, with the same digit.
     */
    public Sound destroySound0;
    public Sound destroySound1;
    public Sound destroySound2;
    public Sound destroySound3;
    public Sound destroySound4;
    public Sound destroySound5;
    public Sound beepSound;
    public Sound beepLongSound;
    /**
     * Created with six entries in assignAssets, where index i holds "sounds/putwood(i+1).ogg". So
     * index 0 is putwood1.ogg and index 5 is putwood6.ogg.
     */
    public Sound[] putWoodSounds;

    /**
     * Only stores the manager; nothing is loaded until queue runs.
     */
    public GameScreenAssets(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * The load calls only enqueue files. finishLoading then blocks the calling thread until every
     * queued file of the shared manager is loaded, so all of these are ready when queue returns
     * and a later update has nothing left to do for them.
     */
    public void queue() {
        if (!queued) {
            // The path is assigned here rather than in the constructor, which is why assignAssets
            // must follow queue.
            atlasPath = "gamescreen/gamescreenpack.atlas";
            assetManager.load(atlasPath, TextureAtlas.class);

            assetManager.load("sounds/boardrotate.ogg", Sound.class);
            // The click and opening sounds are also loaded by OpeningAssets. When a path the
            // shared manager already holds is loaded again, the manager adds a reference instead
            // of creating a second copy.
            assetManager.load("sounds/clickbutton.ogg", Sound.class);
            assetManager.load("sounds/destroy0.ogg", Sound.class);

            assetManager.load("sounds/destroy1.ogg", Sound.class);
            assetManager.load("sounds/destroy2.ogg", Sound.class);
            assetManager.load("sounds/destroy3.ogg", Sound.class);

            assetManager.load("sounds/destroy4.ogg", Sound.class);
            assetManager.load("sounds/destroy5.ogg", Sound.class);
            assetManager.load("sounds/dialog.ogg", Sound.class);

            assetManager.load("sounds/dialognonetwork.ogg", Sound.class);
            assetManager.load("sounds/eggconfetti.ogg", Sound.class);
            assetManager.load("sounds/electric.ogg", Sound.class);

            assetManager.load("sounds/finish.ogg", Sound.class);
            assetManager.load("sounds/flagconfetti.ogg", Sound.class);
            assetManager.load("sounds/iapsound.ogg", Sound.class);

            assetManager.load("sounds/ice.ogg", Sound.class);
            assetManager.load("sounds/invalidmove.ogg", Sound.class);
            assetManager.load("sounds/opening.ogg", Sound.class);

            assetManager.load("sounds/rocket.ogg", Sound.class);
            assetManager.load("sounds/shinesound.ogg", Sound.class);
            assetManager.load("sounds/stargift.ogg", Sound.class);

            assetManager.load("sounds/targetconfetti.ogg", Sound.class);
            assetManager.load("sounds/coinsound.ogg", Sound.class);
            assetManager.load("sounds/clearbuttonsound.ogg", Sound.class);

            assetManager.load("sounds/hintsound.ogg", Sound.class);
            assetManager.load("sounds/beep.ogg", Sound.class);
            assetManager.load("sounds/beeplong.ogg", Sound.class);

            assetManager.load("sounds/putwood1.ogg", Sound.class);
            assetManager.load("sounds/putwood2.ogg", Sound.class);
            assetManager.load("sounds/putwood3.ogg", Sound.class);
            assetManager.load("sounds/putwood4.ogg", Sound.class);
            assetManager.load("sounds/putwood5.ogg", Sound.class);
            assetManager.load("sounds/putwood6.ogg", Sound.class);

            // Without this call the files would only load through repeated update calls, and
            // assignAssets could run before the atlas exists.
            assetManager.finishLoading();
            // Set only after loading completes. If finishLoading throws, queued stays false and
            // the next queue call requests the files again.
            queued = true;
        }
    }

    /**
     * Returns whatever assetManager.update() reports. Since the manager is shared, the result is not
     * limited to this group's assets.
     */
    public boolean update() {
        return assetManager.update();
    }

    /**
     * Fills the fields from the files loaded by queue and must be called after it. If the atlas
     * lookup yields null, loaded stays false, so a later call tries the whole fill again.
     */
    public void assignAssets() {
        if (loaded == false) {
            // Fetched by path alone; the result is a TextureAtlas because queue loaded this path
            // with the TextureAtlas class.
            TextureAtlas atlas = assetManager.get(atlasPath);
            if (atlas != null) {

                // Linear min and mag filtering on each atlas page smooths regions that are drawn
                // scaled. The change is made on the shared Texture, so every user of these pages
                // sees the same filter.
                for (Texture texture : atlas.getTextures()) {
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                }

                // Texture Initialize
                atlas.findRegion("board");
                buttonsPanel = atlas.findRegion("buttonspanel");
                textButtonUp = atlas.findRegion("buttonyes");
                cellBubble1 = atlas.findRegion("cellbubble1");
                // Read from the region named "cellbubble2", next to cellBubble1 from
                // "cellbubble1".
                flashOverlay = atlas.findRegion("cellbubble2");
                markedOverlay = atlas.findRegion("cellinvisible");
                markRegion = atlas.findRegion("check");

                clearCell = atlas.findRegion("clearcell");
                close = atlas.findRegion("close");
                coin = atlas.findRegion("coin");
                collectGift = atlas.findRegion("collectgift");
                crown = atlas.findRegion("crown");
                dailyBonus = atlas.findRegion("dailybonus");
                egg1 = atlas.findRegion("egg1");
                egg2 = atlas.findRegion("egg2");
                egg3 = atlas.findRegion("egg3");
                egg4 = atlas.findRegion("egg4");
                egg5 = atlas.findRegion("egg5");
                gem1 = atlas.findRegion("gem1");
                gem2 = atlas.findRegion("gem2");
                gem3 = atlas.findRegion("gem3");
                gem4 = atlas.findRegion("gem4");
                gem5 = atlas.findRegion("gem5");
                electricCenter = atlas.findRegion("electriccenter");
                enjoyApp = atlas.findRegion("enjoyapp");
                finishFlag = atlas.findRegion("finishflag");
                grayAlt = atlas.findRegion("grayalt");
                grayAltKose = atlas.findRegion("grayaltkose");
                grayOrta = atlas.findRegion("grayorta");
                grayUst = atlas.findRegion("grayust");
                grayUstKose = atlas.findRegion("grayustkose");
                hammer = atlas.findRegion("hammer");
                hand = atlas.findRegion("hand");
                help = atlas.findRegion("help");
                helpSummaryBomb = atlas.findRegion("helpsummarybomb");
                helpSummaryGems = atlas.findRegion("helpsummarygems");
                helpSummaryLight = atlas.findRegion("helpsummarylight");
                helpSummaryPaint = atlas.findRegion("helpsummarypaint");
                helpSummaryStar = atlas.findRegion("helpsummarystar");
                highlighted = atlas.findRegion("highlighted");
                home = atlas.findRegion("home");
                iapButton = atlas.findRegion("iapbutton");
                invisibleCell = atlas.findRegion("invisiblecell");
                newBest = atlas.findRegion("newbest");
                menuIcon = atlas.findRegion("ok");
                paint = atlas.findRegion("paint");
                purchaseAdRemove = atlas.findRegion("purchaseadremove");
                purchaseBig = atlas.findRegion("purchasebig");
                purchaseBox = atlas.findRegion("purchasebox");
                purchaseMega = atlas.findRegion("purchasemega");
                purchaseStarter = atlas.findRegion("purchasestarter");
                purchaseSuper = atlas.findRegion("purchasesuper");
                purchaseUltimate = atlas.findRegion("purchaseultimate");
                rate = atlas.findRegion("rate");
                replay = atlas.findRegion("replay");
                restore = atlas.findRegion("restore");
                rotate1 = atlas.findRegion("rotate1");
                rotate2 = atlas.findRegion("rotate2");
                rotate3 = atlas.findRegion("rotate3");
                rotate4 = atlas.findRegion("rotate4");
                rotate5 = atlas.findRegion("rotate5");
                shape1 = atlas.findRegion("shape1");
                shape2 = atlas.findRegion("shape2");
                shape3 = atlas.findRegion("shape3");
                share = atlas.findRegion("share");
                shine = atlas.findRegion("shine");
                success1 = atlas.findRegion("success1");
                success2 = atlas.findRegion("success2");
                success3 = atlas.findRegion("success3");
                success4 = atlas.findRegion("success4");
                success5 = atlas.findRegion("success5");
                success6 = atlas.findRegion("success6");
                sun = atlas.findRegion("sun");
                sunshine = atlas.findRegion("sunshine");
                undoEnabled = atlas.findRegion("undoenabled");
                undoDisabled = atlas.findRegion("undodisabled");
                watch = atlas.findRegion("watch");
                one = atlas.findRegion("one");
                two = atlas.findRegion("two");
                three = atlas.findRegion("three");
                four = atlas.findRegion("four");
                five = atlas.findRegion("five");
                six = atlas.findRegion("six");
                seven = atlas.findRegion("seven");
                eight = atlas.findRegion("eight");
                nine = atlas.findRegion("nine");
                bukalemunBg = atlas.findRegion("bukalemunbg");

                // Sounds
                assetManager.get("sounds/boardrotate.ogg", Sound.class);
                // Each get returns the instance held by the shared manager, so another group that
                // fetches the same path receives this same Sound.
                destroySound0 = assetManager.get("sounds/destroy0.ogg", Sound.class);
                destroySound1 = assetManager.get("sounds/destroy1.ogg", Sound.class);
                destroySound2 = assetManager.get("sounds/destroy2.ogg", Sound.class);
                destroySound3 = assetManager.get("sounds/destroy3.ogg", Sound.class);
                destroySound4 = assetManager.get("sounds/destroy4.ogg", Sound.class);
                destroySound5 = assetManager.get("sounds/destroy5.ogg", Sound.class);
                dialogSound = assetManager.get("sounds/dialog.ogg", Sound.class);
                dialogNoNetworkSound = assetManager.get("sounds/dialognonetwork.ogg", Sound.class);
                eggConfettiSound = assetManager.get("sounds/eggconfetti.ogg", Sound.class);
                electricSound = assetManager.get("sounds/electric.ogg", Sound.class);

                finishSound = assetManager.get("sounds/finish.ogg", Sound.class);
                flagConfettiSound = assetManager.get("sounds/flagconfetti.ogg", Sound.class);
                iapSound = assetManager.get("sounds/iapsound.ogg", Sound.class);
                releaseSound = assetManager.get("sounds/ice.ogg", Sound.class);
                invalidMoveSound = assetManager.get("sounds/invalidmove.ogg", Sound.class);
                assetManager.get("sounds/opening.ogg", Sound.class);

                rocketSound = assetManager.get("sounds/rocket.ogg", Sound.class);
                solvedSound = assetManager.get("sounds/shinesound.ogg", Sound.class);
                starGiftSound = assetManager.get("sounds/stargift.ogg", Sound.class);
                targetConfettiSound = assetManager.get("sounds/targetconfetti.ogg", Sound.class);

                coinSound = assetManager.get("sounds/coinsound.ogg", Sound.class);
                clearButtonSound = assetManager.get("sounds/clearbuttonsound.ogg", Sound.class);
                hintSound = assetManager.get("sounds/hintsound.ogg", Sound.class);
                beepSound = assetManager.get("sounds/beep.ogg", Sound.class);

                beepLongSound = assetManager.get("sounds/beeplong.ogg", Sound.class);
                // A new array is built on each fill, but the loaded flag allows only one fill, so
                // each instance builds it once.
                putWoodSounds = new Sound[6];
                putWoodSounds[0] = assetManager.get("sounds/putwood1.ogg", Sound.class);
                putWoodSounds[1] = assetManager.get("sounds/putwood2.ogg", Sound.class);
                putWoodSounds[2] = assetManager.get("sounds/putwood3.ogg", Sound.class);
                putWoodSounds[3] = assetManager.get("sounds/putwood4.ogg", Sound.class);
                putWoodSounds[4] = assetManager.get("sounds/putwood5.ogg", Sound.class);
                putWoodSounds[5] = assetManager.get("sounds/putwood6.ogg", Sound.class);
                // Set last, after every lookup. If a get above throws, loaded stays false and the
                // next call repeats the whole fill.
                loaded = true;
            }
        }
    }


}
