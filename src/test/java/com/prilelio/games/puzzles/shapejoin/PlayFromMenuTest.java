package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

/** Play from the main menu: the objectives of the saved level, then Start and the board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayFromMenuTest {

    private GameDriver game;

    @Before
    public void startAtTheMainMenuOnLevelThree() throws InterruptedException {
        // A game an earlier test left running keeps its screens in the GameManager singleton: drop them.
        GameManager.getInstance().release();
        game = GameDriver.startAtTheMainMenu();
        ((ShapeJoinGame) Gdx.app.getApplicationListener()).setLevel(3);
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

    private Stage objectivesFromTheMenu() throws InterruptedException {
        game.tap(find(settled(LevelScreen.class).getRoot(), StartLevelClickListener.class));
        return settled(GamePlayScreen.class);
    }

    @Test
    public void playShowsTheSavedLevelsObjectivesThenStartShowsItsBoard() throws InterruptedException {
        Stage objectives = objectivesFromTheMenu();
        assertTrue(words(objectives).contains(" Level 3 objectives "));
        game.tap(find(objectives.getRoot(), StartButtonListener.class));
        ShapeJoinBoard board = (ShapeJoinBoard) settled(ShapeJoinBoard.class);
        PieceState level = new ShapeJoinLevels().getLevel(3);
        TileActor target = board.board.getTiles()[0];
        assertEquals(level.getCells()[0].getRow(), target.K());
        assertEquals(level.getCells()[0].getColumn(), (int) target.getRotation());
        assertEquals(level.getCells()[0].getColor(), target.getTargetHits());
        assertEquals(level.getKind(), board.board.getBonusLeft());
    }

    @Test
    public void withoutNetworkALevelShowsTheNoInternetNoticeButATutorialStarts() throws InterruptedException {
        ConnectivityManager connectivity =
                (ConnectivityManager) game.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Stage objectives = objectivesFromTheMenu();
        Actor close = find(objectives.getRoot(), ResetClickListener.class);
        assertFalse(close.getParent().getParent().isVisible());
        game.tap(find(objectives.getRoot(), StartButtonListener.class));
        game.until(() -> false, 1000);
        assertTrue(game.screen() == objectives && close.getParent().getParent().isVisible());
        game.tap(close);
        settled(LevelScreen.class);
        ((ShapeJoinGame) Gdx.app.getApplicationListener()).setLevel(-8);
        game.tap(find(objectivesFromTheMenu().getRoot(), StartButtonListener.class));
        settled(ShapeJoinBoard.class);
    }
}
