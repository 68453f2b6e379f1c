/*
 * Opens level select from the main menu after saving a reached level, then checks page turns, the
 * stops at the first and last pages, locked and unlocked tiles, and the way home. Page labels are
 * matched as "page / pages" text, with pages equal to ShapeJoinLevels.levelCount / 25. Tiles are
 * found by their LevelSelectListener and their trimmed button text. A locked tile is detected by
 * swapping in PlayedSound, which records a play in a shared one-element array.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.findAll;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level select from the main menu: pages, locked and unlocked tiles, home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelSelectTest {

    private GameDriver game;
    private ShapeJoinGame shapeJoin;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeJoin = GameDriver.shapeJoin();
    }

    @After
    public void finish() {
        // Runs after each test to leave the game the driver started.
        game.leave();
    }

    /** Saves the level reached, then opens level select from the main menu. */
    private LevelSelectScreen levelSelectAt(int level) throws InterruptedException {
        shapeJoin.setLevel(level);
        game.tap(find(game.settled(LevelScreen.class).getRoot(), ExitClickListener.class));
        return (LevelSelectScreen) game.settled(LevelSelectScreen.class);
    }

    /**
     * Returns null when no tile with that number is on the current page, which the tests use to
     * tell which page is shown.
     */
    private static TextButton tile(Stage stage, int level) {
        for (Actor actor : findAll(stage.getRoot(), LevelSelectListener.class)) {
            if (((TextButton) actor).getText().toString().trim().equals(String.valueOf(level))) {
                return (TextButton) actor;
            }
        }
        return null;
    }

    private static boolean shows(Stage stage, String page) {
        return words(stage).contains(page);
    }

    @Test
    public void pagesTurnAndAnUnlockedTileStartsItsLevel() throws InterruptedException {
        LevelSelectScreen select = levelSelectAt(30);
        // Pages hold 25 levels, so saved level 30 opens on page 2, which holds levels 26 to 50.
        int pages = ShapeJoinLevels.levelCount / 25;
        assertTrue(shows(select, "2 / " + pages));
        game.tap(select, NextPageListener.class);
        assertTrue(shows(select, "3 / " + pages));
        // Skip forward moves ten pages, from 3 to 13. Page 13 starts at 12 × 25 + 1 = 301.
        game.tap(select, SkipForwardListener.class);
        assertTrue(shows(select, "13 / " + pages));
        assertTrue(tile(select, 301) != null);
        game.tap(select, SkipBackListener.class);
        assertTrue(shows(select, "3 / " + pages));
        game.tap(select, PreviousPageListener.class);
        assertTrue(shows(select, "2 / " + pages));
        // Level 27 is at or below the saved level 30, so its tile is unlocked.
        game.tap(tile(select, 27));
        Stage objectives = game.settled(GamePlayScreen.class);
        assertTrue(words(objectives).contains(" Level 27 objectives "));
    }

    @Test
    public void aLockedTileOnlySoundsAndHomeReturnsToTheMenu() throws InterruptedException {
        LevelSelectScreen select = levelSelectAt(30);
        boolean[] played = new boolean[1];
        // Replaces the invalid-move sound on the shared GameAssets level, so the tap below can be
        // observed.
        GameAssets.INSTANCE.getLevel().invalidMoveSound = new PlayedSound(played);
        // Level 31 is above the saved level 30, so the tile is locked.
        game.tap(tile(select, 31));
        game.idle(1000);
        assertTrue(played[0]);
        // The screen is unchanged and the root has no queued actions, so no transition to the
        // level began.
        assertTrue(game.screen() == select && select.getRoot().getActions().isEmpty());
        game.tap(select, BackToMenuListener.class);
        game.settled(LevelScreen.class);
    }

    @Test
    public void pagesStopAtTheFirstAndTheLast() throws InterruptedException {
        LevelSelectScreen select = levelSelectAt(1);
        game.tap(select, PreviousPageListener.class);
        // From page 1 both backward buttons must leave tile 1 on screen.
        game.tap(select, SkipBackListener.class);
        assertTrue(tile(select, 1) != null);
        game.tap(select, BackToMenuListener.class);
        // 157 × 25 is the highest tile on page 157, which this test takes as the last page;
        // forward taps must keep it shown.
        select = levelSelectAt(157 * 25);
        game.tap(select, NextPageListener.class);
        game.tap(select, SkipForwardListener.class);
        assertTrue(tile(select, 157 * 25) != null);
    }

    /** A sound that notes it was played. */
    static final class PlayedSound extends com.badlogic.gdx.backends.android.AndroidAudio.SilentSound {
        private final boolean[] played;

        PlayedSound(boolean[] played) {
            this.played = played;
        }

        /**
         * Every play overload routes here, and each returns 0 as its sound id.
         */
        private long played() {
            played[0] = true;
            return 0;
        }

        @Override public long play() { return played(); }
        @Override public long play(float volume) { return played(); }
        @Override public long play(float volume, float pitch, float pan) { return played(); }
    }
}
