/*
 * Checks the board's joining rules by writing layers straight into cells, loading the active pair
 * piece with setPiece, dropping it with place, and reading each cell back as three ints through
 * layers, where -1 means empty. The first three setPiece values follow the same left, top, right
 * order that setLayer uses for one cell. The tests read cells row by row, five to a row: cell 12
 * shares a column with 2 and 22, and a row with 10 and 11. Each test starts a fresh game at a
 * chosen level through start.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.startAtTheMainMenu;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.layers;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.place;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.playLevel;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.setPiece;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: shapes that share a layer join and clear; special cells, bombs and ice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JoinShapesTest {

    private GameDriver game;
    private ShapeJoinBoard board;

    @Test
    public void threeInARowSharingALayerClearAndCountTowardTheTarget() throws InterruptedException {
        start(1);
        TileActor target = null;
        // Takes the first visible target tile of kind 173, 179 or 181; the kind decides which
        // layer the shape must share.
        for (TileActor tile : board.board.getTiles()) {
            if (tile.isVisible() && (tile.isKind173() || tile.isKind179() || tile.isKind181())) {
                target = tile;
                break;
            }
        }
        // The tile's rotation, cast to int, is used as the shape index that the joined cells must
        // hold.
        int shape = (int) target.getRotation();
        int before = target.getHitCount();
        for (int cell : new int[] {10, 11}) {
            setLayer(board.cells[cell], target, shape);
        }
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        // Puts the shape in the piece's first triple at the same position setLayer chose for cells
        // 10 and 11, so placing it on 12 makes three in a row.
        setPiece(piece, target.isKind181() ? shape : -1, target.isKind179() ? shape : -1,
                target.isKind173() ? shape : -1, -1, -1, -1);

        place(game, board, 12);

        for (int cell : new int[] {10, 11, 12}) {
            assertArrayEquals("cell " + cell, new int[] {-1, -1, -1}, layers(board.cells[cell]));
        }
        // Each of the three cleared cells adds one hit, so the count rises by 3.
        assertEquals(before + 3, target.getHitCount());
    }

    @Test
    public void aCellWithThreeEqualLayersTurnsSpecialAndFiresAlongItsRowAndColumnAtTheMatchAfterTheOneThatReleasesIt()
            throws InterruptedException {
        start(7);
        // All three layers of the first cell hold shape 2, which makes the cell at 12 special with
        // mode 2.
        setPiece(board.answerBoards[board.activeIndex], 2, 2, 2, -1, -1, -1);
        place(game, board, 12);
        ShapePiece special = board.cells[12];
        assertTrue(special.isMarked());
        assertEquals(2, special.getMode());

        // Cells 2 and 22 share 12's column and must clear when it fires. Cell 1 lies outside both
        // that row and that column, so it should keep its top layer 4.
        board.cells[2].setTopEdge(4);
        board.cells[22].setRightEdge(1);
        board.cells[1].setTopEdge(4);
        // The first join beside 12 only releases the special cell: it stays marked and cell 2
        // still has its top layer.
        joinTheMiddleRow(2);
        assertTrue(special.isMarked());
        assertEquals(4, board.cells[2].getTopEdge());

        // The second join fires it, clearing the row cells 10 to 12 and the column cells 2 and 22.
        joinTheMiddleRow(2);
        for (int cell : new int[] {2, 10, 11, 12, 22}) {
            assertArrayEquals("cell " + cell, new int[] {-1, -1, -1}, layers(board.cells[cell]));
        }
        assertFalse(special.isMarked());
        assertArrayEquals(new int[] {-1, 4, -1}, layers(board.cells[1]));
    }

    @Test
    public void firingAMarkedAndALineOfFiveSpecialCountsTowardItsTarget() throws InterruptedException {
        start(8);
        // Level 8 has a target kind that counts fired marked cells. The same two joins as above
        // release the special cell and then fire it, so the count stays 0 after the first join and
        // the target is done after the second.
        TileActor marked = target(TileActor::isKind193);
        setPiece(board.answerBoards[board.activeIndex], 2, 2, 2, -1, -1, -1);
        place(game, board, 12);
        joinTheMiddleRow(2);
        assertEquals(0, marked.getHitCount());
        joinTheMiddleRow(2);
        assertTrue(marked.isDone());

        // Starts level 16 directly through GameManager and waits up to 20 s for its objectives
        // screen before starting the board.
        GameManager.getInstance().startLevel(16, false, false);
        board = game.start((GamePlayScreen) game.runUntil(GamePlayScreen.class, 20000));
        TileActor line = target(TileActor::isKind197);
        // Cells 0, 1, 3 and 4 with a piece dropped on 2, all with top layer 5, make a line of five
        // across the first row, so cell 2 turns special.
        for (int cell : new int[] {0, 1, 3, 4}) {
            board.cells[cell].setTopEdge(5);
        }
        setPiece(board.answerBoards[board.activeIndex], -1, 5, -1, -1, -1, -1);
        place(game, board, 2);
        assertTrue(board.cells[2].isHover());
        // The first pass makes three in a column with 7 and 12 and releases the special cell; the
        // second pass fires it, which completes the line target.
        for (int i = 0; i < 2; i++) {
            board.cells[7].setTopEdge(5);
            setPiece(board.answerBoards[board.activeIndex], -1, 5, -1, -1, -1, -1);
            place(game, board, 12);
        }
        assertTrue(line.isDone());
    }

    @Test
    public void aSquareADiamondAndALineOfFiveSharingALayerMakeTheirSpecialCells() throws InterruptedException {
        start(19);
        // Cells 0, 1, 5 and 6 with top layer 3 form a two-by-two square, and the dropped cell 0
        // becomes pressed with mode 3.
        for (int cell : new int[] {1, 5, 6}) {
            board.cells[cell].setLeftEdge(3);
        }
        setPiece(board.answerBoards[board.activeIndex], 3, -1, -1, -1, -1, -1);
        place(game, board, 0);
        assertTrue(board.cells[0].isPressed());
        assertEquals(3, board.cells[0].getMode());
        // The other cells give their shape up to the special cell.
        for (int cell : new int[] {1, 5, 6}) {
            assertEquals("cell " + cell, -1, board.cells[cell].getLeftEdge());
        }

        // Cells 15, 17 and 21 sit around 16 with 11 above it, so placing on 11 closes a diamond
        // and locks 11 with mode 4.
        for (int cell : new int[] {15, 17, 21}) {
            board.cells[cell].setLeftEdge(4);
        }
        setPiece(board.answerBoards[board.activeIndex], 4, -1, -1, -1, -1, -1);
        place(game, board, 11);
        assertTrue(board.cells[11].isLocked());
        assertEquals(4, board.cells[11].getMode());
        for (int cell : new int[] {15, 17, 21}) {
            assertEquals("cell " + cell, -1, board.cells[cell].getLeftEdge());
        }

        for (int cell : new int[] {3, 20, 23, 24}) {
            board.cells[cell].setTopEdge(2);
        }
        // Both triples give the pair a top layer of 2; with 20, 23 and 24 this makes five in the
        // row that starts at 20. Cell 3 lies outside that line and keeps its layer.
        setPiece(board.answerBoards[board.activeIndex], -1, 2, -1, -1, 2, -1);
        place(game, board, 21);
        // The middle of the line turns special; it fires only at the match after the one that releases it.
        assertTrue(board.cells[22].isHover());
        assertEquals(2, board.cells[22].getMode());
        assertEquals(2, board.cells[3].getTopEdge());
        for (int cell : new int[] {20, 21, 23, 24}) {
            assertEquals("cell " + cell, -1, board.cells[cell].getTopEdge());
        }
    }

    @Test
    public void aLockedCellFiresOnItsRingAtTheMatchAfterTheOneThatReleasesIt() throws InterruptedException {
        start(19);
        for (int cell : new int[] {15, 17, 21}) {
            board.cells[cell].setLeftEdge(4);
        }
        // Cells 7 and 3 get layers that only the locked cell's firing should clear.
        board.cells[7].setTopEdge(1);
        board.cells[3].setRightEdge(2);
        setPiece(board.answerBoards[board.activeIndex], 4, -1, -1, -1, -1, -1);
        place(game, board, 11);
        ShapePiece locked = board.cells[11];
        assertTrue(locked.isLocked());

        // The first join that starts from 11 releases the lock without firing it, so cell 7 keeps
        // its layer.
        board.cells[12].setLeftEdge(4);
        setPiece(board.answerBoards[board.activeIndex], 4, -1, -1, -1, -1, -1);
        place(game, board, 13);
        assertTrue(locked.isLocked());
        assertEquals(1, board.cells[7].getTopEdge());
        // The row that the special cell starts clears all the same.
        assertEquals(-1, board.cells[12].getLeftEdge());
        assertEquals(-1, board.cells[13].getLeftEdge());

        board.cells[12].setLeftEdge(4);
        setPiece(board.answerBoards[board.activeIndex], 4, -1, -1, -1, -1, -1);
        place(game, board, 13);
        assertFalse(locked.isLocked());
        for (int cell : new int[] {3, 7, 12, 13, 15}) {
            assertArrayEquals("cell " + cell, new int[] {-1, -1, -1}, layers(board.cells[cell]));
        }
    }

    @Test
    public void aPressedCellPaintsItsLayerAtTheMatchAfterTheOneThatReleasesIt() throws InterruptedException {
        start(19);
        for (int cell : new int[] {1, 5, 6}) {
            board.cells[cell].setLeftEdge(3);
        }
        // Cell 20 shares column 0 with the pressed cell and cell 24 does not. When the pressed
        // cell fires, 20's left layer becomes 3 and 24 keeps its top layer 5.
        board.cells[20].setLeftEdge(5);
        board.cells[24].setTopEdge(5);
        setPiece(board.answerBoards[board.activeIndex], 3, -1, -1, -1, -1, -1);
        place(game, board, 0);
        ShapePiece pressed = board.cells[0];
        assertTrue(pressed.isPressed());

        board.cells[1].setLeftEdge(3);
        setPiece(board.answerBoards[board.activeIndex], 3, -1, -1, -1, -1, -1);
        place(game, board, 2);
        assertTrue(pressed.isPressed());
        assertEquals(5, board.cells[20].getLeftEdge());

        board.cells[1].setLeftEdge(3);
        setPiece(board.answerBoards[board.activeIndex], 3, -1, -1, -1, -1, -1);
        place(game, board, 2);
        assertFalse(pressed.isPressed());
        assertEquals(3, board.cells[20].getLeftEdge());
        assertEquals(5, board.cells[24].getTopEdge());
    }

    @Test
    public void aBombCountsDownWhenItsShapeIsPlacedAndIceCracksBeforeItClears() throws InterruptedException {
        start(1);
        // Cell 0 gets a right layer 2 and a value 3 set through setGlowType; after one piece with
        // right shape 2 lands, getAssignedKind must read 2.
        ShapePiece bomb = board.cells[0];
        bomb.setRightEdge(2);
        bomb.setGlowType(3);
        ShapePiece ice = board.cells[11];
        board.cells[10].setLeftEdge(4);
        ice.setLeftEdge(4);
        // The ice cell's cooldown of 2 falls to 1 after the join, and its left layer survives
        // while cell 10 beside it clears.
        ice.setCooldown(2);
        // Left 4 completes the row 10 to 12; right 2 is the bomb's shape, and it stays on cell 12
        // as the only layer left there.
        setPiece(board.answerBoards[board.activeIndex], 4, -1, 2, -1, -1, -1);

        place(game, board, 12);

        assertEquals(2, bomb.getAssignedKind());
        assertEquals(1, ice.getCooldown());
        assertArrayEquals(new int[] {4, -1, -1}, layers(ice));
        assertArrayEquals(new int[] {-1, -1, -1}, layers(board.cells[10]));
        assertArrayEquals(new int[] {-1, -1, 2}, layers(board.cells[12]));
    }

    /** Cell 10 and then the piece on cell 11 take the shape as their left layer, beside the cell 12. */
    private void joinTheMiddleRow(int shape) throws InterruptedException {
        board.cells[10].setLeftEdge(shape);
        setPiece(board.answerBoards[board.activeIndex], shape, -1, -1, -1, -1, -1);
        place(game, board, 11);
    }

    /**
     * Returns the first visible tile that passes the predicate. If none is found it throws
     * AssertionError, so a level without that target fails the test with a clear message.
     */
    private TileActor target(Predicate<TileActor> kind) {
        for (TileActor tile : board.board.getTiles()) {
            if (tile.isVisible() && kind.test(tile)) {
                return tile;
            }
        }
        throw new AssertionError("no such target");
    }

    /**
     * Maps a target kind to a layer: 181 to left and 179 to top, with any other kind going to
     * right. This matches the first three setPiece positions.
     */
    private static void setLayer(ShapePiece cell, TileActor target, int shape) {
        if (target.isKind181()) {
            cell.setLeftEdge(shape);
        } else if (target.isKind179()) {
            cell.setTopEdge(shape);
        } else {
            cell.setRightEdge(shape);
        }
    }

    private void start(int level) throws InterruptedException {
        game = startAtTheMainMenu();
        board = playLevel(game, level);
    }
}
