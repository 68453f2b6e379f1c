/*
 * Checks what the game keeps in its preferences: saved values survive leaving and relaunching, a
 * level's board is written when it is left and read back when it is played again, and text that
 * cannot be read there gives default data. The two pieces helpers put on-screen pieces and saved
 * QuestionCellInfo values in the same order, so they can be compared as arrays. Each test launches
 * its own game, and @After leaves it.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shapeJoin;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilelio.games.puzzles.shapejoin.data.GameData;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.prilelio.games.puzzles.shapejoin.data.QuestionCellInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saved progress: the game's data in the preferences, and the board of a level left unfinished. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavedProgressTest {

    private GameDriver game;

    /** A game an earlier test left running keeps its screens in the GameManager singleton: drop them. */
    @Before
    public void dropAnEarlierGame() {
        GameManager.getInstance().release();
    }

    @After
    public void finish() {
        game.leave();
    }

    private ShapeJoinBoard playFromTheMenu() throws InterruptedException {
        Stage objectives = game.objectivesFromTheMenu();
        game.tap(find(objectives.getRoot(), StartButtonListener.class));
        ShapeJoinBoard board = (ShapeJoinBoard) game.settled(ShapeJoinBoard.class);
        // Waiting for the active piece to show, then idling, means the pieces have been dealt
        // before they are read.
        game.until(() -> board.answerBoards[board.activeIndex].isVisible(), 10000);
        game.idle(500);
        return board;
    }

    /** The two offered pieces' sides, the active one first. */
    private static int[] pieces(ShapeJoinBoard board) {
        ShapePairPiece active = board.answerBoards[board.activeIndex];
        ShapePairPiece other = board.answerBoards[1 - board.activeIndex];
        // Top and bottom shapes, then top and bottom middles, then left and right shapes, matching
        // the square, triangle and circle numbers in the saved pieces.
        return new int[] {active.topShape, active.bottomShape, active.topMiddle, active.bottomMiddle, active.leftShape,
                active.rightShape, other.topShape, other.bottomShape, other.topMiddle, other.bottomMiddle,
                other.leftShape, other.rightShape};
    }

    private static int[] pieces(GameState saved) {
        QuestionCellInfo active = saved.getQuestionCellInfo1();
        QuestionCellInfo other = saved.getQuestionCellInfo2();
        return new int[] {active.getSquareNumber1(), active.getSquareNumber2(), active.getTriangleNumber1(),
                active.getTriangleNumber2(), active.getCircleNumber1(), active.getCircleNumber2(),
                other.getSquareNumber1(), other.getSquareNumber2(), other.getTriangleNumber1(),
                other.getTriangleNumber2(), other.getCircleNumber1(), other.getCircleNumber2()};
    }

    @Test
    public void theGamesDataSurvivesARestart() throws InterruptedException {
        game = GameDriver.launch();
        shapeJoin().setLevel(12);
        shapeJoin().setCoins(777);
        // Leaving and launching again makes the new game read level and coins back from the
        // preferences.
        game.leave();
        game = GameDriver.launch();
        assertEquals(12, shapeJoin().getLevel());
        assertEquals(777, shapeJoin().getCoins());
        // The menu must show the restored level as well as hold it.
        assertTrue(words(game.settled(LevelScreen.class)).contains(" Level: 12 "));
    }

    @Test
    public void aLevelsBoardIsSavedOnLeavingAndRestoredOnReturn() throws InterruptedException {
        game = GameDriver.launch();
        shapeJoin().setLevel(3);
        ShapeJoinBoard board = playFromTheMenu();
        int[] offered = pieces(board);
        // Leaving the board with back is what writes its state.
        game.tap(find(board.getRoot(), BackPressListener.class));
        game.settled(LevelScreen.class);
        // A new GameDataStore reads the stored data, not the copy held by the running game.
        GameState saved = new GameDataStore().getGameData().getGameState();
        assertEquals(3, saved.getLevel());
        assertArrayEquals(offered, pieces(saved));
        // A piece on a cell that a fresh start of the level leaves empty marks the saved board.
        shapeJoin().getGameState().getCellInfos()[12].setSquareNumber(2);
        board = playFromTheMenu();
        assertArrayEquals(offered, pieces(board));
        // The saved cell's square number 2 comes back as cell 12's left edge, which shows the
        // board was built from the saved cells.
        assertEquals(2, board.cells[12].getLeftEdge());
    }

    @Test
    public void unreadableSavedDataGivesFreshData() throws InterruptedException {
        // commit writes the bad text before launch, under the key the game reads its data from.
        RuntimeEnvironment.getApplication().getSharedPreferences("shapejoinpuzzle", Context.MODE_PRIVATE).edit()
                .putString("SHAPEJOIN_GAME_DATA", "not saved data").commit();
        game = GameDriver.launch();
        // A new GameData supplies the defaults that the unreadable text must fall back to.
        GameData fresh = new GameData();
        assertEquals(fresh.getLevel(), shapeJoin().getLevel());
        assertEquals(fresh.getCoinCount(), shapeJoin().getCoins());
    }
}
