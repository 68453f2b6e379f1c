/*
 * Checks when interstitial ads are requested and when they are offered, using the level and start
 * time kept on ShapeJoinGame and the launcher's private interstitialAd field. The first two tests
 * backdate the start time and then tap the level screen's start button. An offer resets the start
 * time, so a start time at or after the tap shows an offer, and an unchanged start time shows
 * none. The third test builds the launcher twice and compares the interstitial object before and
 * after the game reaches the menu.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Interstitial ads: requested at start, offered at a level start; the ad stand-in never fills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InterstitialTest {

    @Test
    public void aLevelStartPastLevelSixAfter240SecondsOffersTheAdAndRestartsTheClock() throws InterruptedException {
        GameDriver game = toTheMainMenu();
        ShapeJoinGame shapeJoin = GameDriver.shapeJoin();
        shapeJoin.setLevel(7);
        // 241000 ms puts the last start 241 seconds back, just past the 240-second gap named in
        // the test, and level 7 is above six.
        shapeJoin.setStartTime(System.currentTimeMillis() - 241000L);
        // Read before the tap, so a reset made during the tap gives a start time no earlier than
        // this value.
        long tapped = System.currentTimeMillis();
        game.tap(find(((LevelScreen) game.screen()).getRoot(), StartLevelClickListener.class));
        game.runUntil(GamePlayScreen.class, 10000);
        assertTrue(shapeJoin.getStartTime() >= tapped);
    }

    @Test
    public void noAdAtLevelSixNorWithin240Seconds() throws InterruptedException {
        GameDriver game = toTheMainMenu();
        ShapeJoinGame shapeJoin = GameDriver.shapeJoin();
        shapeJoin.setLevel(6);
        // Level 6 with 241 seconds elapsed: the time rule alone would allow an offer, so only the
        // level rule can hold it back.
        long last = System.currentTimeMillis() - 241000L;
        shapeJoin.setStartTime(last);
        game.tap(find(((LevelScreen) game.screen()).getRoot(), StartLevelClickListener.class));
        GamePlayScreen objectives = (GamePlayScreen) game.runUntil(GamePlayScreen.class, 10000);
        // An unchanged start time shows no ad was offered at level 6.
        assertEquals(last, shapeJoin.getStartTime());

        // The 800 ms idles between steps let each screen settle before its buttons are tapped. The
        // test plays on to the board and backs out to the menu so that the second check starts
        // from a real return to the level screen.
        game.idle(800);
        game.tap(find(objectives.getRoot(), StartButtonListener.class));
        ShapeJoinBoard board = (ShapeJoinBoard) game.runUntil(ShapeJoinBoard.class, 10000);
        game.idle(800);
        game.tap(find(board.getRoot(), BackPressListener.class));
        LevelScreen menu = (LevelScreen) game.runUntil(LevelScreen.class, 10000);
        game.idle(800);
        shapeJoin.setLevel(7);
        // 200000 ms is 200 seconds, under the 240-second gap, so level 7 alone must not bring an
        // offer.
        last = System.currentTimeMillis() - 200000L;
        shapeJoin.setStartTime(last);
        game.tap(find(menu.getRoot(), StartLevelClickListener.class));
        assertTrue(game.runUntil(GamePlayScreen.class, 10000) instanceof GamePlayScreen);
        assertEquals(last, shapeJoin.getStartTime());
    }

    @Test
    public void requestedAtStartUnlessAdsAreRemoved() throws Exception {
        // Releases the shared GameManager first, so that the launchers built below run their own
        // game start.
        GameManager.getInstance().release();
        // the launcher's onCreate makes its own request; the game's start then makes a new one, or none
        ActivityController<AndroidLauncher> first = Robolectric.buildActivity(AndroidLauncher.class).create();
        // Read right after create and before start and resume, so it holds only the request made
        // by onCreate.
        Object launcherRequest = interstitial(first.get());
        first.start().resume().visible();
        runUntilTheMenu();
        // A different object once the menu shows means the game's start made a new request.
        assertNotSame(launcherRequest, interstitial(first.get()));
        // The flag is set while the first launcher is still alive, so the second launcher's game
        // start sees ads as removed.
        GameDriver.shapeJoin().setAdsRemoved(true);
        first.pause().stop().destroy();

        ActivityController<AndroidLauncher> second = Robolectric.buildActivity(AndroidLauncher.class).create();
        launcherRequest = interstitial(second.get());
        second.start().resume().visible();
        runUntilTheMenu();
        // The same object means no request followed the one made in onCreate.
        assertSame(launcherRequest, interstitial(second.get()));
    }

    private static GameDriver toTheMainMenu() throws InterruptedException {
        GameDriver game = GameDriver.startAtTheMainMenu();
        game.idle(800);
        return game;
    }

    private static void runUntilTheMenu() throws InterruptedException {
        // Pumps the main looper in 16 ms steps, with a 2 ms sleep, until the running Game shows a
        // LevelScreen or 30 seconds pass; the assert below then fails on a timeout. The null
        // checks cover the time before Gdx.app and its listener are set.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !(Gdx.app != null && Gdx.app.getApplicationListener() != null
                && ((Game) Gdx.app.getApplicationListener()).getScreen() instanceof LevelScreen)) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
        assertTrue(((Game) Gdx.app.getApplicationListener()).getScreen() instanceof LevelScreen);
    }

    /** The launcher's current interstitial: each request builds a new one. */
    private static Object interstitial(AndroidLauncher launcher) throws Exception {
        // getDeclaredField reaches the private field, and it throws NoSuchFieldException if the
        // field is missing, which fails the test.
        Field field = AndroidLauncher.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field.get(launcher);
    }
}
