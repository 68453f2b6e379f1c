/*
 * Plays level 1 (and level 30 directly) through GameDriver and checks how a tapped cell takes the
 * active piece. Setup goes from the main menu through playLevel and startOnTheObjectives to a
 * laid-out board. Each test then overwrites the offered pieces with setPiece and drops them with
 * place, which waits until the board unpauses. The board holds two offered pieces in answerBoards:
 * activeIndex picks the one a cell tap places, and 1 - activeIndex reaches the other. Cells are
 * compared through layers, whose left, top and right order matches the piece's top, left and
 * middle shapes.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.frames;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.startAtTheMainMenu;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.still;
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

/** Job 7: a piece tapped onto a board cell, refused where it does not fit, and turned. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlacePieceTest {

    private GameDriver game;
    private ShapeJoinBoard board;

    @Before
    public void startLevelOne() throws InterruptedException {
        // Every test begins on a fresh level 1 board with the intro finished and the board
        // unpaused; playLevel asserts that state.
        game = startAtTheMainMenu();
        board = playLevel(game, 1);
    }

    @Test
    public void aFittingPieceFillsItsCellsAndTheNextPieceComes() throws InterruptedException {
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        // activeIndex is 0 or 1, so 1 - activeIndex is always the other offered piece.
        ShapePairPiece next = board.answerBoards[1 - board.activeIndex];
        // Here -1 marks an empty layer. The first cell gets top 1 and left 2, which land in the
        // cell's left and top layers; the second cell gets bottom 3.
        setPiece(piece, 1, 2, -1, 3, -1, -1);
        setPiece(next, 5, -1, -1, -1, -1, -1);

        // The first half goes on cell 12 and the second on cell 13, the cell to its right, as the
        // next two assertions show.
        place(game, board, 12);

        assertArrayEquals(new int[] {1, 2, -1}, layers(board.cells[12]));
        assertArrayEquals(new int[] {3, -1, -1}, layers(board.cells[13]));
        // A placement that fits hands the turn to the other piece, so activeIndex now points at
        // next.
        assertEquals(next, board.answerBoards[board.activeIndex]);
        assertEquals(5, next.topShape);
    }

    @Test
    public void aPieceGoesOnlyWhereEveryLayerIsFreeAndBothCellsAreOnTheBoard() throws InterruptedException {
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        // Cell 12 already has 4 in its left layer, which is the layer the piece's top shape 1
        // would need, so the drop must be refused.
        board.cells[12].setLeftEdge(4);
        setPiece(piece, 1, -1, -1, -1, -1, -1);
        place(game, board, 12);
        assertArrayEquals(new int[] {4, -1, -1}, layers(board.cells[12]));
        // After a refused drop the same piece stays active.
        assertEquals(piece, board.answerBoards[board.activeIndex]);

        // This piece has only left shapes: 1 in its first cell and 2 in its second, both aimed at
        // the top layer.
        setPiece(piece, -1, 1, -1, -1, 2, -1);
        // Cell 14 is the last column of the 5-wide board, so the second half would have no cell on
        // the board and the drop is refused.
        place(game, board, 14);
        assertArrayEquals(new int[] {-1, -1, -1}, layers(board.cells[14]));
        assertEquals(piece, board.answerBoards[board.activeIndex]);

        // At 13 both halves fit: 13 and 14 each get their top layer, from left shapes 1 and 2.
        place(game, board, 13);
        assertArrayEquals(new int[] {-1, 1, -1}, layers(board.cells[13]));
        assertArrayEquals(new int[] {-1, 2, -1}, layers(board.cells[14]));
    }

    @Test
    public void tappingTheTwoCellPieceTurnsItAndItGoesDownTurned() throws InterruptedException {
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        setPiece(piece, 1, -1, -1, 2, -1, -1);
        // Each tap gets two frames so the turn registers before the next tap; from the variant 2
        // that setPiece sets, four taps leave 6.
        for (int i = 0; i < 4; i++) {
            game.tap(piece);
            frames(2);
        }
        assertEquals(6, piece.variant);

        // Turned, the second half lies to the left of the tapped cell: 1 goes on 14 and 2 on 13.
        place(game, board, 14);
        assertArrayEquals(new int[] {1, -1, -1}, layers(board.cells[14]));
        assertArrayEquals(new int[] {2, -1, -1}, layers(board.cells[13]));

        ShapePairPiece single = board.answerBoards[board.activeIndex];
        // With only its top shape set the piece covers one cell, and tapping it leaves variant
        // unchanged.
        setPiece(single, 3, -1, -1, -1, -1, -1);
        int variant = single.variant;
        game.tap(single);
        frames(2);
        assertEquals(variant, single.variant);
    }

    @Test
    public void pastLevel26ADropThatLeavesNoBareCellPlaysOn() throws InterruptedException {
        // Level 30 is started through GameManager instead of the menu, and game.start takes the
        // board from the play screen.
        GameManager.getInstance().startLevel(30, false, false);
        board = game.start((GamePlayScreen) game.runUntil(GamePlayScreen.class, 20000));
        // resetCells empties the board, so only the layers set below are filled.
        board.resetCells();
        for (int i = 0; i < 25; i++) {
            if (i != 12) {
                // Every cell except 12 gets a left layer from 1 to 5, for example i = 0 gives 1
                // and i = 13 gives (2 + 6) % 5 + 1 = 4. After the drop on 12 no cell has a bare
                // left layer.
                board.cells[i].setLeftEdge((i / 5 + 2 * (i % 5)) % 5 + 1);
            }
        }
        setPiece(board.answerBoards[board.activeIndex], 2, -1, -1, -1, -1, -1);
        setPiece(board.answerBoards[1 - board.activeIndex], -1, 3, -1, -1, -1, -1);

        place(game, board, 12);
        // Play goes on: the second piece's left shape 3 goes into cell 0's still-free top layer
        // beside its 1.
        place(game, board, 0);

        assertArrayEquals(new int[] {1, 3, -1}, layers(board.cells[0]));
    }

    /** Taps the cell with the active piece, then waits until the board has played the drop out. */
    static void place(GameDriver game, ShapeJoinBoard board, int cell) throws InterruptedException {
        game.tap(board.cells[cell]);
        // Two frames let the tap reach the board before the wait on isPaused starts; without them
        // the check could pass before the drop has begun.
        frames(2);
        assertTrue(game.until(() -> !board.isPaused, 8000));
        // Ten more frames let the board finish what follows the drop before the caller asserts.
        frames(10);
    }

    /** left, top, right layers of a cell: what a piece's top, left and middle shapes fill. */
    static int[] layers(ShapePiece cell) {
        return new int[] {cell.getLeftEdge(), cell.getTopEdge(), cell.getRightEdge()};
    }

    /** The piece's first cell (top, left, middle shapes) and its second (bottom, right, bottom-middle); not a chameleon. */
    static void setPiece(ShapePairPiece piece, int first1, int first2, int first3, int second1, int second2, int second3) {
        piece.setTopShape(first1);
        piece.setLeftShape(first2);
        piece.setTopMiddle(first3);
        piece.setBottomShape(second1);
        piece.setRightShape(second2);
        piece.setBottomMiddle(second3);
        // variant 2 is the unturned state the rotation test counts from; blinking is switched off
        // as well.
        piece.variant = 2;
        piece.setBlinking(false);
    }

    /** Play on the menu, Start on the objectives, then waits for the board's intro to lay the level out. */
    static ShapeJoinBoard playLevel(GameDriver game, int level) throws InterruptedException {
        LevelScreen menu = (LevelScreen) game.screen();
        game.settle(menu);
        // The level is set in the saved game before Start is tapped, because the menu starts
        // whatever level is saved.
        GameDriver.shapeJoin().setLevel(level);
        game.tap(find(menu.getRoot(), StartLevelClickListener.class));
        game.runUntil(GamePlayScreen.class, 10000);
        return startOnTheObjectives(game);
    }

    /** Start on the objectives screen, then waits for the board's intro to lay the level out. */
    static ShapeJoinBoard startOnTheObjectives(GameDriver game) throws InterruptedException {
        GamePlayScreen objectives = (GamePlayScreen) game.screen();
        Actor start = find(objectives.getRoot(), StartButtonListener.class);
        // Start is tapped only once it has stopped moving, so the tap lands on the button where it
        // rests.
        game.until(() -> still(start), 5000);
        game.tap(start);
        ShapeJoinBoard board = (ShapeJoinBoard) game.runUntil(ShapeJoinBoard.class, 10000);
        // allClear together with a still board means the intro has laid the level out and no tile
        // is moving.
        assertTrue(game.until(() -> board.allClear && still(board.board), 8000));
        frames(10);
        assertFalse(board.isPaused);
        return board;
    }
}
