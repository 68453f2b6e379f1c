package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.EventListener;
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
import org.robolectric.shadows.ShadowInstrumentation;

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
        // A game an earlier test left running keeps its screens in the GameManager singleton: drop them.
        GameManager.getInstance().release();
        game = GameDriver.startAtTheMainMenu();
        shapeJoin = (ShapeJoinGame) Gdx.app.getApplicationListener();
    }

    @After
    public void finish() {
        game.launcher.finish();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(game.launcher);
        instrumentation.callActivityOnDestroy(game.launcher);
    }

    /** Runs until a screen of the class shows and has slid in, and answers it. */
    private Stage settled(Class<?> screenClass) throws InterruptedException {
        Stage stage = (Stage) game.runUntil(screenClass, 20000);
        assertTrue(screenClass.getSimpleName() + " shows", screenClass.isInstance(stage));
        game.until(() -> stage.getRoot().getActions().isEmpty(), 5000);
        return stage;
    }

    /** Saves the shape set and board colour, then opens the settings from the main menu. */
    private GameplayScreen settingsWith(int shapeSet, int boardColour) throws InterruptedException {
        shapeJoin.setThemeSet(shapeSet);
        shapeJoin.setBoardSet(boardColour);
        game.tap(find(settled(LevelScreen.class).getRoot(), GameMenuClickListener.class));
        return (GameplayScreen) settled(GameplayScreen.class);
    }

    private void tap(Stage stage, Class<? extends EventListener> listener) {
        game.tap(find(stage.getRoot(), listener));
        GameDriver.frames(2);
    }

    @Test
    public void stepsChosenThenOkSavesThemAndReloadsTheSets() throws InterruptedException {
        GameplayScreen settings = settingsWith(1, 1);
        ThemeAtlas pack = GameAssets.INSTANCE.getPack();
        BoardSetAssets boardSet = GameAssets.INSTANCE.getBoardSet();
        tap(settings, StepCycleListener.class);
        assertTrue(words(settings).contains("3 / 4"));
        tap(settings, NextStepListener.class);
        assertTrue(words(settings).contains("2 / 14"));
        tap(settings, ClearClickListener.class);
        Stage menu = settled(LevelScreen.class);
        assertEquals(3, shapeJoin.getThemeSet());
        assertEquals(2, shapeJoin.getBoardSet());
        assertNotSame(pack, GameAssets.INSTANCE.getPack());
        assertNotSame(boardSet, GameAssets.INSTANCE.getBoardSet());
        // A level starts only once the new sets have loaded.
        tap(menu, StartLevelClickListener.class);
        settled(GamePlayScreen.class);
    }

    @Test
    public void closeDropsTheChoices() throws InterruptedException {
        GameplayScreen settings = settingsWith(1, 5);
        tap(settings, BackStepListener.class);
        tap(settings, HintClickListener4.class);
        tap(settings, SubmitClickListener.class);
        settled(LevelScreen.class);
        assertEquals(1, shapeJoin.getThemeSet());
        assertEquals(5, shapeJoin.getBoardSet());
    }

    @Test
    public void shapeSetAndBoardColourStopAtTheirEnds() throws InterruptedException {
        GameplayScreen settings = settingsWith(3, 13);
        tap(settings, StepCycleListener.class);
        tap(settings, StepCycleListener.class);
        assertTrue(words(settings).contains("4 / 4"));
        assertEquals(8, settings.shapeSet);
        tap(settings, NextStepListener.class);
        tap(settings, NextStepListener.class);
        assertTrue(words(settings).contains("14 / 14"));
        assertEquals(14, settings.colorIndex);
        for (int i = 0; i < 4; i++) {
            tap(settings, BackStepListener.class);
        }
        assertTrue(words(settings).contains("1 / 4"));
        assertEquals(0, settings.shapeSet);
        for (int i = 0; i < 14; i++) {
            tap(settings, HintClickListener4.class);
        }
        assertTrue(words(settings).contains("1 / 14"));
        assertEquals(1, settings.colorIndex);
    }

    @Test
    public void soundIsSavedColourBlindSwapsTheShapesAndTheBackgroundCyclesThroughFour() throws InterruptedException {
        shapeJoin.setSoundEnabled(true);
        shapeJoin.setBgIndex(2);
        GameplayScreen settings = settingsWith(1, 1);
        tap(settings, SoundToggleListener.class);
        assertFalse(new GameDataStore().getGameData().isSoundEnabled());
        tap(settings, SoundToggleListener.class);
        assertTrue(new GameDataStore().getGameData().isSoundEnabled());
        tap(settings, ToggleViewListener.class);
        assertEquals(0, settings.shapeSet);
        assertSame(GameAssets.INSTANCE.getShared().colorBlindColor1, settings.shapeTexture1);
        assertTrue(words(settings).contains("1 / 4"));
        tap(settings, ToggleViewListener.class);
        assertEquals(1, settings.shapeSet);
        assertSame(GameAssets.INSTANCE.getShared().set1Color1, settings.shapeTexture1);
        tap(settings, CloseClickListener.class);
        assertTrue(words(settings).contains("4 / 4"));
        tap(settings, CloseClickListener.class);
        assertTrue(words(settings).contains("1 / 4"));
        assertEquals(0, new GameDataStore().getGameData().getBgIndex());
    }

    @Test
    public void helpStartsTheFirstTutorialLevel() throws InterruptedException {
        GameplayScreen settings = settingsWith(1, 1);
        tap(settings, MenuButtonListener.class);
        Stage objectives = settled(GamePlayScreen.class);
        assertTrue(words(objectives).contains(" Help 1 objectives "));
    }
}
