/*
 * Tests when the daily bonus dialog appears. The setup starts at the main menu with five hammers
 * and five paints. Each test backdates the last bonus time by whole hours and presets the bonus
 * counter. It then ends level 3 and checks whether the dialog holding a BonusClaimListener pops up
 * on the next board. One test ends the level by play (finishByADrop); the other goes through
 * GameManager (endScreenAfterLevel). The claim is checked against the data read back by a new
 * GameDataStore.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shapeJoin;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.data.GameData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: after 24 h and three level ends the next level opens the daily bonus; claiming adds a hammer and a paint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyBonusTest {

    /**
     * One hour in milliseconds, 60 * 60 * 1000 = 3,600,000. The L suffix keeps products such as 25
     * * HOUR in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private GameDriver game;
    private ShapeJoinGame shapeGame;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeGame = shapeJoin();
        shapeGame.setHammerAmount(5);
        shapeGame.setPaintAmount(5);
    }

    @Test
    public void thirdLevelEndAfterADayOpensTheBonusAndClaimAddsAHammerAndAPaint() throws InterruptedException {
        // 25 hours back is past the 24-hour limit, and a counter of 2 makes this level end the
        // third.
        shapeGame.setLastBonusTime(System.currentTimeMillis() - 25 * HOUR);
        shapeGame.setBonusCounter(2);
        ShapeJoinBoard board = continueToTheNextBoard(game.finishByADrop(game.startLevel(3)));
        // The claim button's parent is the dialog; `shown` is applied to the dialog's parent, the
        // container that pops up.
        Actor dialog = find(board.getRoot(), BonusClaimListener.class).getParent();
        assertTrue(game.until(() -> shown(dialog.getParent()), 3000));
        game.tap(find(dialog, BonusClaimListener.class));
        // Closing is judged by the container's visibility alone, not its scale.
        assertTrue(game.until(() -> !dialog.getParent().isVisible(), 2000));
        GameData saved = new GameDataStore().getGameData();
        // 5 + 1 = 6: the claim adds exactly one hammer and one paint.
        assertEquals(6, saved.getHammerAmount());
        assertEquals(6, saved.getPaintAmount());
        // After a claim, the stored count of levels played today is back to 0.
        assertEquals(0, saved.getNumberOfLevelsPlayedToday());
    }

    @Test
    public void levelEndsCountOnlyAfterADay() throws InterruptedException {
        shapeGame.setLastBonusTime(System.currentTimeMillis() - 25 * HOUR);
        shapeGame.setBonusCounter(0);
        game.endScreenAfterLevel(3);
        // With more than a day passed, the level end counts: 0 becomes 1.
        assertEquals(1, shapeGame.getBonusCounter());

        // 23 hours is under a day, so a counter already at 2 must not move and the dialog must not
        // open.
        shapeGame.setLastBonusTime(System.currentTimeMillis() - 23 * HOUR);
        shapeGame.setBonusCounter(2);
        ShapeJoinBoard board = continueToTheNextBoard(game.endScreenAfterLevel(3));
        assertEquals(2, shapeGame.getBonusCounter());
        Actor dialog = find(board.getRoot(), BonusClaimListener.class).getParent();
        // assertFalse on `until` means the container never shows during the full 2 seconds.
        assertFalse(game.until(() -> shown(dialog.getParent()), 2000));
    }

    /** Continue on the end screen, then Start on the next level's objectives. */
    private ShapeJoinBoard continueToTheNextBoard(ShapeJoinScreen end) throws InterruptedException {
        // The end screen's continue control is found by its HintListener. It may appear late, so
        // the test waits up to 3 s for it.
        Actor next = find(end.getRoot(), HintListener.class);
        game.until(next::isVisible, 3000);
        game.tap(next);
        // `start` taps Start on the objectives and returns only once the board is armed and its
        // layout actions are done.
        return game.start((GamePlayScreen) game.runUntil(GamePlayScreen.class, 10000));
    }
}
