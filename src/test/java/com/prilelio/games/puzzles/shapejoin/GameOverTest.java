/*
 * Tests the game-over dialog on level 1, using PlacePieceTest helpers to set and place pieces.
 * Most tests fill every cell but 12, so only the middle cell can take a piece. They then set the
 * piece of the active answer board and of the other one (1 - activeIndex). A tap on cell 12, or a
 * placement there, should make the Retry or Home button show. The private `shown` fails if any
 * ancestor is hidden or at scale 0, because the dialogs wait at scale 0. This differs from
 * GameDriver.shown, which looks at one actor and wants scale 1.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.startAtTheMainMenu;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.still;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.place;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.playLevel;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.setPiece;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.startOnTheObjectives;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 10: the game-over dialog, and its Retry and Home buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameOverTest {

    private GameDriver game;
    private ShapeJoinBoard board;

    @Before
    public void startLevelOne() throws InterruptedException {
        game = startAtTheMainMenu();
        board = playLevel(game, 1);
    }

    @Test
    public void noPlaceLeftForTheNextPieceEndsTheGameAndRetryRestartsTheLevel() throws InterruptedException {
        fillAllButTheMiddle();
        // Only the first value of the active piece is set. After the tap that value, 2, is found
        // in cell 12's left edge.
        setPiece(board.answerBoards[board.activeIndex], 2, -1, -1, -1, -1, -1);
        // The next piece needs the same position, which cell 12 has just filled, and every other
        // cell is full, so no place is left for it.
        setPiece(board.answerBoards[1 - board.activeIndex], 1, -1, -1, -1, -1, -1);
        Actor retry = find(board.getRoot(), RetryClickListener.class);
        assertFalse(shown(retry));

        game.tap(board.cells[12]);

        assertTrue(game.until(() -> shown(retry), 8000));
        assertEquals(2, board.cells[12].getLeftEdge());
        // The Retry button is tapped only once it and its parents have no actions left, so the tap
        // lands after the pop-in.
        game.until(() -> still(retry), 2000);
        game.tap(retry);
        game.runUntil(GamePlayScreen.class, 5000);
        // Retry leads through the objectives back to the same board instance, not a new one.
        assertEquals(board, startOnTheObjectives(game));
        assertEquals(1, board.level);
        // Cell 0 reads -1 again, so the restart refilled the grid rather than keeping the filled
        // cells.
        assertEquals(-1, board.cells[0].getLeftEdge());
        assertFalse(shown(retry));
    }

    @Test
    public void aOneCellPieceWithAFreeLayerPlaysOnButATwoCellPieceNeedsAFreeNeighbourToo() throws InterruptedException {
        fillAllButTheMiddle();
        setPiece(board.answerBoards[board.activeIndex], 2, -1, -1, -1, -1, -1);
        // The next piece uses a different position than the 2 now in cell 12, so the middle cell
        // still has room and play goes on.
        setPiece(board.answerBoards[1 - board.activeIndex], -1, 3, -1, -1, -1, -1);
        Actor retry = find(board.getRoot(), RetryClickListener.class);

        place(game, board, 12);
        assertFalse(shown(retry));

        // This piece has values in two positions. The middle cell's remaining layer cannot hold
        // both, so it does not land and the game ends.
        setPiece(board.answerBoards[1 - board.activeIndex], -1, -1, 4, -1, -1, 4);
        place(game, board, 12);
        // The middle cell keeps the 2 and the 3 from the first two placements, and its third layer
        // stays -1.
        assertArrayEquals(new int[] {2, 3, -1}, PlacePieceTest.layers(board.cells[12]));
        assertTrue(game.until(() -> shown(retry), 3000));
    }

    @Test
    public void aBombAtZeroEndsTheGameAndHomeGoesBackToTheMenu() throws InterruptedException {
        // Cell 0 is given a right edge of 2 and glow type 1. The tap on cell 12 is expected to
        // bring its assigned kind to 0 and end the game.
        board.cells[0].setRightEdge(2);
        board.cells[0].setGlowType(1);
        setPiece(board.answerBoards[board.activeIndex], -1, -1, 2, -1, -1, -1);
        Actor home = find(board.getRoot(), HomeClickListener.class);

        game.tap(board.cells[12]);

        assertTrue(game.until(() -> shown(home), 8000));
        assertEquals(0, board.cells[0].getAssignedKind());
        game.until(() -> still(home), 2000);
        game.tap(home);
        // Home leads back to the main menu screen.
        game.runUntil(LevelScreen.class, 5000);
        assertTrue(game.screen() instanceof LevelScreen);
    }

    /** Every cell but 12 full, in shapes that no line shares. */
    private void fillAllButTheMiddle() {
        for (int i = 0; i < 25; i++) {
            if (i != 12) {
                // The shape is (row + 2 * column) % 5 + 1, a value from 1 to 5. Moving one cell
                // along a row adds 2 mod 5, down a column 1, along a diagonal 3 or -1. So
                // neighbouring cells in any line differ. For example, i = 0 gives 1 and i = 6 (row
                // 1, column 1) gives 4.
                int shape = (i / 5 + 2 * (i % 5)) % 5 + 1;
                // All three layers get the same shape, so the cell has no free layer.
                board.cells[i].setLeftEdge(shape);
                board.cells[i].setTopEdge(shape);
                board.cells[i].setRightEdge(shape);
            }
        }
    }

    /** Visible and not scaled away (the board's dialogs wait at scale 0). */
    private static boolean shown(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            // Any hidden ancestor, or one scaled to 0, counts as not shown.
            if (!a.isVisible() || a.getScaleX() == 0) {
                return false;
            }
        }
        // An actor that has left its stage also counts as not shown.
        return actor.getStage() != null;
    }
}
