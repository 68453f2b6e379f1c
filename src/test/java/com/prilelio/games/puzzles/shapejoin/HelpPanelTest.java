package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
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

    @Before
    public void startALevel() throws InterruptedException {
        GameManager.getInstance().release();
        game = GameDriver.startAtTheMainMenu();
        board = startLevel(game, 3);
    }

    @Test
    public void helpButtonOpensThePanelAndCloseHidesIt() throws InterruptedException {
        Actor panel = find(board.getRoot(), ExitListener.class).getParent();
        game.tap(find(board.getRoot(), ExitListener2.class));
        assertTrue(game.until(() -> shown(panel.getParent()), 2000));
        game.tap(find(panel, ExitListener.class));
        assertTrue(game.until(() -> !panel.getParent().isVisible(), 2000));
    }

    @Test
    public void helpButtonDoesNothingWhilePiecesAreBeingPlaced() throws InterruptedException {
        Actor panel = find(board.getRoot(), ExitListener.class).getParent();
        board.isPaused = true;
        game.tap(find(board.getRoot(), ExitListener2.class));
        game.until(() -> false, 500);
        assertFalse(shown(panel.getParent()));
    }

    private static boolean shown(Actor container) {
        return container.isVisible() && container.getScaleX() == 1f;
    }

    /** Play from the main menu at the given level, then Start on its objectives. */
    private static ShapeJoinBoard startLevel(GameDriver game, int level) throws InterruptedException {
        ((ShapeJoinGame) Gdx.app.getApplicationListener()).setLevel(level);
        LevelScreen menu = (LevelScreen) game.screen();
        game.until(() -> !menu.getRoot().hasActions(), 5000);
        game.tap(find(menu.getRoot(), StartLevelClickListener.class));
        GamePlayScreen objectives = (GamePlayScreen) game.runUntil(GamePlayScreen.class, 20000);
        Actor start = find(objectives.getRoot(), StartButtonListener.class);
        game.until(() -> !start.getParent().hasActions(), 5000);
        game.tap(start);
        ShapeJoinBoard board = (ShapeJoinBoard) game.runUntil(ShapeJoinBoard.class, 5000);
        game.until(() -> board.armed && !board.board.hasActions(), 5000);
        return board;
    }
}
