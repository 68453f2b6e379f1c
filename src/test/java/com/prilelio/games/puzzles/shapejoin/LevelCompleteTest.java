/*
 * Plays levels to their end screen through GameDriver and checks saved progress, Continue, the
 * rate dialog on levels divisible by five, the shop button, rate and share intents, and the
 * offline notice. Buttons are found by the listener type they carry: the HintListener actor acts
 * as Continue, RetryListener as the shop button, HelpListener as rate and NextLevelListener as
 * share. Dialogs are found as the parent of one of their buttons. Started intents are read from
 * Robolectric's shadow of the launcher activity.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shapeJoin;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shown;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9: level complete, the end screen, Continue, the rate dialog on every fifth level; its rate and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelCompleteTest {

    private GameDriver game;
    private ShapeJoinGame shapeGame;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeGame = shapeJoin();
    }

    @Test
    public void targetsMetShowTheScoreAndContinueStartsTheNextLevelSaved() throws InterruptedException {
        ShapeJoinScreen end = game.finishByADrop(game.startLevel(3));
        // The score is checked by searching all text on the end screen, waiting up to 5 s for it
        // to appear.
        assertTrue(game.until(() -> words(end).contains("19"), 5000));
        // A new GameDataStore reads the stored data, so this checks that finishing level 3 saved
        // level 4 as reached.
        assertEquals(4, new GameDataStore().getGameData().getLevel());
        Actor next = find(end.getRoot(), HintListener.class);
        assertTrue(game.until(next::isVisible, 3000));
        // At level 3 the shop button stays hidden; the test below shows it above level four.
        assertFalse(find(end.getRoot(), RetryListener.class).isVisible());
        game.tap(next);
        GamePlayScreen objectives = (GamePlayScreen) game.runUntil(GamePlayScreen.class, 10000);
        assertTrue(words(objectives).contains(" Level 4 objectives "));
    }

    @Test
    public void aReplayedLevelKeepsTheSavedProgressAndDoesNotCountTowardTheDailyBonus() throws InterruptedException {
        shapeGame.setLevel(10);
        // The bonus time is set 25 hours back, more than a day, so a counted level could change
        // the counter; the counter staying at 1 shows the replay was not counted.
        shapeGame.setLastBonusTime(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        shapeGame.setBonusCounter(1);
        // Starts level 3 directly, below the saved level 10, which makes this a replay.
        GameManager.getInstance().startLevel(3, false, false);
        GamePlayScreen level3 = (GamePlayScreen) game.runUntil(GamePlayScreen.class, 20000);
        ShapeJoinScreen end = game.finishByADrop(game.start(level3));
        assertEquals(10, new GameDataStore().getGameData().getLevel());
        assertEquals(1, shapeGame.getBonusCounter());
        Actor next = find(end.getRoot(), HintListener.class);
        game.until(next::isVisible, 3000);
        game.tap(next);
        GamePlayScreen objectives = (GamePlayScreen) game.runUntil(GamePlayScreen.class, 10000);
        // Continue leads to level 4, the level after the replayed one, while the saved level stays
        // 10.
        assertTrue(words(objectives).contains(" Level 4 objectives "));
    }

    @Test
    public void reachingTheDestroyOrSpecialTargetAlwaysFindsItsEffect() throws InterruptedException {
        ShapeJoinBoard board = game.startLevel(3);
        // Each draws one of the confetti pools at random: 80 draws reach every pool.
        for (int i = 0; i < 40; i++) {
            // There are no asserts here: the test passes as long as every call finds an effect
            // without throwing.
            board.spawnLeftEffect();
            board.spawnRightEffect();
        }
    }

    @Test
    public void everyFifthLevelAsksForARatingFirstAndAskMeLaterGoesOn() throws InterruptedException {
        // Level 5 is divisible by five, so the first Continue tap opens the rate dialog instead of
        // moving on.
        ShapeJoinScreen end = endScreenAfterLevel(5);
        Actor dialog = find(end.getRoot(), ResumeClickListener.class).getParent();
        game.tap(find(end.getRoot(), HintListener.class));
        assertTrue(game.until(() -> shown(dialog.getParent()), 2000));
        game.tap(find(dialog, ResumeClickListener.class));
        // The dialog is checked with no wait, so it must hide during the tap itself.
        assertFalse(dialog.getParent().isVisible());
        // The ResumeClickListener button leaves the flag false, so the question can come back on a
        // later level.
        assertFalse(shapeGame.isLeaveMeAlone());
        game.tap(find(end.getRoot(), HintListener.class));
        GamePlayScreen objectives = (GamePlayScreen) game.runUntil(GamePlayScreen.class, 10000);
        assertTrue(words(objectives).contains(" Level 6 objectives "));
    }

    @Test
    public void rateNowOpensTheStorePageAndLeaveMeAloneEndsTheQuestion() throws InterruptedException {
        ShapeJoinScreen end = endScreenAfterLevel(10);
        Actor dialog = find(end.getRoot(), RestartClickListener.class).getParent();
        game.tap(find(end.getRoot(), HintListener.class));
        assertTrue(game.until(() -> shown(dialog.getParent()), 2000));
        game.tap(find(dialog, RestartClickListener.class));
        // The RestartClickListener button starts an ACTION_VIEW activity, and also sets the flag
        // that stops the question.
        assertEquals(Intent.ACTION_VIEW, shadowOf(game.launcher).getNextStartedActivity().getAction());
        assertFalse(dialog.getParent().isVisible());
        assertTrue(shapeGame.isLeaveMeAlone());

        shapeGame.setLeaveMeAlone(false);
        // The flag is cleared so that level 15 asks again. The dialog actor found after level 10
        // is reused here, so the test expects later end screens to show that same actor.
        end = endScreenAfterLevel(15);
        game.tap(find(end.getRoot(), HintListener.class));
        assertTrue(game.until(() -> shown(dialog.getParent()), 2000));
        game.tap(find(dialog, LeaveAloneListener.class));
        assertFalse(dialog.getParent().isVisible());
        assertTrue(shapeGame.isLeaveMeAlone());

        end = endScreenAfterLevel(20);
        game.tap(find(end.getRoot(), HintListener.class));
        // At level 20 the dialog must not show within 500 ms once LeaveAloneListener has set the
        // flag; Continue goes straight to the next level.
        assertFalse(game.until(() -> shown(dialog.getParent()), 500));
        assertTrue(game.runUntil(GamePlayScreen.class, 10000) instanceof GamePlayScreen);
    }

    @Test
    public void aboveLevelFourTheShopButtonOpensTheShop() throws InterruptedException {
        ShapeJoinScreen end = endScreenAfterLevel(6);
        // The shop is the grandparent of the actor that carries ShopCloseListener.
        Actor shop = find(end.getRoot(), ShopCloseListener.class).getParent().getParent();
        Actor button = find(end.getRoot(), RetryListener.class);
        assertTrue(button.isVisible());
        game.tap(button);
        assertTrue(game.until(() -> shown(shop), 2000));
    }

    @Test
    public void rateAndShareOnTheEndScreen() throws InterruptedException {
        ShapeJoinScreen end = endScreenAfterLevel(6);
        game.tap(find(end.getRoot(), HelpListener.class));
        assertEquals(Intent.ACTION_VIEW, shadowOf(game.launcher).getNextStartedActivity().getAction());
        game.tap(find(end.getRoot(), NextLevelListener.class));
        // Share wraps an ACTION_SEND intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(game.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Shape Join"));
    }

    @Test
    public void offlineRateAndShareShowTheNoInternetNotice() throws InterruptedException {
        ShapeJoinScreen end = endScreenAfterLevel(6);
        // The notice is the grandparent of its close button, which carries ResetClickListener.
        Actor notice = find(end.getRoot(), ResetClickListener.class).getParent().getParent();
        game.offline();
        game.tap(find(end.getRoot(), HelpListener.class));
        assertTrue(game.until(() -> shown(notice), 2000));
        game.tap(find(notice, ResetClickListener.class));
        assertTrue(game.until(() -> !notice.isVisible(), 2000));
        game.tap(find(end.getRoot(), NextLevelListener.class));
        assertTrue(game.until(() -> shown(notice), 2000));
        // Neither tap started an activity while offline.
        assertNull(shadowOf(game.launcher).getNextStartedActivity());
    }

    /** The end screen after the given level, once its Continue shows. */
    private ShapeJoinScreen endScreenAfterLevel(int level) throws InterruptedException {
        ShapeJoinScreen end = game.endScreenAfterLevel(level);
        game.until(() -> find(end.getRoot(), HintListener.class).isVisible(), 3000);
        return end;
    }
}
