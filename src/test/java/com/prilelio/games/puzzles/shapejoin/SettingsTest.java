/*
 * Opens the settings from the main menu after settingsWith saves a starting shape set and board
 * colour, then taps listener buttons and reads the "n / 4" and "n / 14" labels along with the
 * screen's fields. The StepCycleListener and BackStepListener buttons step the shape set,
 * NextStepListener and PreviousBoardSetListener step the board colour, ClearClickListener is OK
 * and SubmitClickListener is Close, as the saved values after each show. Sound is written to the
 * stored data on each toggle, the colour-blind toggle swaps the shape textures, and
 * CloseClickListener cycles the background.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilelio.games.puzzles.shapejoin.assets.BoardSetAssets;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.prilelio.games.puzzles.shapejoin.assets.ThemeAtlas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings from the main menu. The left arrow pair steps the shape set, the right pair the board colour; OK keeps
 * the choices, Close drops them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    private GameDriver game;
    private ShapeJoinGame shapeJoin;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeJoin = GameDriver.shapeJoin();
    }

    @After
    public void finish() {
        game.leave();
    }

    /** Saves the shape set and board colour, then opens the settings from the main menu. */
    private SettingsScreen settingsWith(int shapeSet, int boardColour) throws InterruptedException {
        shapeJoin.setThemeSet(shapeSet);
        shapeJoin.setBoardSet(boardColour);
        // The menu must have settled before the settings button is found and tapped.
        game.tap(find(game.settled(LevelScreen.class).getRoot(), GameMenuClickListener.class));
        return (SettingsScreen) game.settled(SettingsScreen.class);
    }

    @Test
    public void stepsChosenThenOkSavesThemAndReloadsTheSets() throws InterruptedException {
        SettingsScreen settings = settingsWith(1, 1);
        // The current atlas and board set are kept so that reloading on OK can be shown by a
        // change of object.
        ThemeAtlas pack = GameAssets.INSTANCE.getPack();
        BoardSetAssets boardSet = GameAssets.INSTANCE.getBoardSet();
        game.tap(settings, StepCycleListener.class);
        // From saved shape set 1, one step shows 3 / 4, and OK saves it as theme set 3.
        assertTrue(words(settings).contains("3 / 4"));
        game.tap(settings, NextStepListener.class);
        // From board colour 1, one step shows 2 / 14, saved as 2.
        assertTrue(words(settings).contains("2 / 14"));
        game.tap(settings, ClearClickListener.class);
        Stage menu = game.settled(LevelScreen.class);
        assertEquals(3, shapeJoin.getThemeSet());
        assertEquals(2, shapeJoin.getBoardSet());
        // OK reloads both sets, so GameAssets now returns different objects.
        assertNotSame(pack, GameAssets.INSTANCE.getPack());
        assertNotSame(boardSet, GameAssets.INSTANCE.getBoardSet());
        // A level starts only once the new sets have loaded.
        game.tap(menu, StartLevelClickListener.class);
        game.settled(GamePlayScreen.class);
    }

    @Test
    public void closeDropsTheChoices() throws InterruptedException {
        SettingsScreen settings = settingsWith(1, 5);
        game.tap(settings, BackStepListener.class);
        game.tap(settings, PreviousBoardSetListener.class);
        // Close leaves settings with the saved shape set 1 and board colour 5 as they were before
        // the steps.
        game.tap(settings, SubmitClickListener.class);
        game.settled(LevelScreen.class);
        assertEquals(1, shapeJoin.getThemeSet());
        assertEquals(5, shapeJoin.getBoardSet());
    }

    @Test
    public void shapeSetAndBoardColourStopAtTheirEnds() throws InterruptedException {
        SettingsScreen settings = settingsWith(3, 13);
        game.tap(settings, StepCycleListener.class);
        game.tap(settings, StepCycleListener.class);
        // From 3, the second step goes no further than 4 / 4, where shapeSet holds 8.
        assertTrue(words(settings).contains("4 / 4"));
        assertEquals(8, settings.shapeSet);
        game.tap(settings, NextStepListener.class);
        game.tap(settings, NextStepListener.class);
        // From colour 13, the second step stops at 14 / 14.
        assertTrue(words(settings).contains("14 / 14"));
        assertEquals(14, settings.colorIndex);
        for (int i = 0; i < 4; i++) {
            // Three steps reach 1 / 4; the fourth checks that stepping back stops there, at
            // shapeSet 0.
            game.tap(settings, BackStepListener.class);
        }
        assertTrue(words(settings).contains("1 / 4"));
        assertEquals(0, settings.shapeSet);
        for (int i = 0; i < 14; i++) {
            // Thirteen steps reach 1 / 14; the fourteenth checks that the colour does not go below
            // 1.
            game.tap(settings, PreviousBoardSetListener.class);
        }
        assertTrue(words(settings).contains("1 / 14"));
        assertEquals(1, settings.colorIndex);
    }

    @Test
    public void soundIsSavedColourBlindSwapsTheShapesAndTheBackgroundCyclesThroughFour() throws InterruptedException {
        shapeJoin.setSoundEnabled(true);
        shapeJoin.setBgIndex(2);
        SettingsScreen settings = settingsWith(1, 1);
        game.tap(settings, SoundToggleListener.class);
        // Each sound toggle is written straight to the stored data, without OK.
        assertFalse(new GameDataStore().getGameData().isSoundEnabled());
        game.tap(settings, SoundToggleListener.class);
        assertTrue(new GameDataStore().getGameData().isSoundEnabled());
        game.tap(settings, ToggleViewListener.class);
        // Colour-blind mode shows as shape set 0 with the colour-blind texture and the label 1 /
        // 4; a second tap goes back to set 1.
        assertEquals(0, settings.shapeSet);
        assertSame(GameAssets.INSTANCE.getShared().colorBlindColor1, settings.shapeTexture1);
        assertTrue(words(settings).contains("1 / 4"));
        game.tap(settings, ToggleViewListener.class);
        assertEquals(1, settings.shapeSet);
        assertSame(GameAssets.INSTANCE.getShared().set1Color1, settings.shapeTexture1);
        game.tap(settings, CloseClickListener.class);
        // From saved background index 2, one tap shows 4 / 4 and the next wraps to 1 / 4, stored
        // as index 0.
        assertTrue(words(settings).contains("4 / 4"));
        game.tap(settings, CloseClickListener.class);
        assertTrue(words(settings).contains("1 / 4"));
        assertEquals(0, new GameDataStore().getGameData().getBgIndex());
    }

    @Test
    public void helpStartsTheFirstTutorialLevel() throws InterruptedException {
        SettingsScreen settings = settingsWith(1, 1);
        // Help goes to the objectives of the first tutorial level, not straight to the board.
        game.tap(settings, MenuButtonListener.class);
        Stage objectives = game.settled(GamePlayScreen.class);
        assertTrue(words(objectives).contains(" Help 1 objectives "));
    }
}
