/*
 * Checks that the help panel on a level 3 board opens and closes, and that it stays shut while the
 * board is paused. Both tests find the panel as the parent of the actor that carries ExitListener,
 * then read visibility on that panel's own parent.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: the help panel on the board opens and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HelpPanelTest {

    private GameDriver game;
    private ShapeJoinBoard board;

    /**
     * Runs before each test, so every test gets a fresh game started from the main menu and a new
     * level 3 board.
     */
    @Before
    public void startALevel() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        board = game.startLevel(3);
    }

    @Test
    public void helpButtonOpensThePanelAndCloseHidesIt() throws InterruptedException {
        // The panel is looked up before any tap, through its close button's listener, because it
        // may not be shown yet.
        Actor panel = find(board.getRoot(), ExitListener.class).getParent();
        game.tap(find(board.getRoot(), HelpButtonListener.class));
        // until polls the condition for up to 2000 ms and returns whether it became true in that
        // time.
        assertTrue(game.until(() -> shown(panel.getParent()), 2000));
        game.tap(find(panel, ExitListener.class));
        assertTrue(game.until(() -> !panel.getParent().isVisible(), 2000));
    }

    @Test
    public void helpButtonDoesNothingWhilePiecesAreBeingPlaced() throws InterruptedException {
        Actor panel = find(board.getRoot(), ExitListener.class).getParent();
        // Sets the board's isPaused field directly, which is the state the test name ties to
        // pieces being placed.
        board.isPaused = true;
        game.tap(find(board.getRoot(), HelpButtonListener.class));
        // A fixed wait is used here because the expected result is that nothing changes, and until
        // has no change to wait for.
        game.idle(500);
        assertFalse(shown(panel.getParent()));
    }
}
