/*
 * Plays tutorial levels, numbered below zero, and checks three things: a tap off the scripted cell
 * neither places the piece nor raises the combo, the hand moves on to the next scripted cell, and
 * which level comes after. start reaches the level through PlacePieceTest.playLevel, then swaps
 * the board's stage batch for a SpriteBatch that records where the hand texture is drawn. over
 * gives the point expected for a cell, so the two are compared as Vector2 values after some
 * frames.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.frames;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.startAtTheMainMenu;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.layers;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.place;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.playLevel;
import static com.prilelio.games.puzzles.shapejoin.PlacePieceTest.startOnTheObjectives;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Job 11: the tutorial levels take the piece only on their scripted cells, shown by the hand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TutorialTest {

    private GameDriver game;
    private ShapeJoinBoard board;
    /** Where the board last drew the hand, in stage coordinates; null while it draws none. */
    private Vector2 hand;

    @Test
    public void theFirstTutorialTakesThePieceOnlyWhereTheHandPointsThenTheNextStageFollows() throws Exception {
        start(-8);
        assertEquals(over(2), hand);
        ShapePairPiece piece = board.answerBoards[board.activeIndex];

        // Cell 7 is off the script, so it keeps three empty layers (-1 each) and the same piece
        // stays active.
        game.tap(board.cells[7]);
        frames(30);
        assertArrayEquals(new int[] {-1, -1, -1}, layers(board.cells[7]));
        assertEquals(piece, board.answerBoards[board.activeIndex]);

        // The scripted tap ends the level, and the next tutorial is -7.
        game.tap(board.cells[2]);
        game.runUntil(GamePlayScreen.class, 8000);
        assertEquals(-7, board.level);
        startOnTheObjectives(game);
        assertEquals(3, board.cells[12].getTopEdge());
        // Two frames let the recording batch draw the new level's hand.
        frames(2);
        assertEquals(over(6), hand);
    }

    @Test
    public void aStagedTutorialWantsItsCellsInTurnTheHandMovesOnAndItsLastCellFinishesIt() throws Exception {
        start(-4);
        assertEquals(over(2), hand);
        game.tap(board.cells[7]);
        frames(30);
        assertEquals(0, board.comboCount);

        place(game, board, 2);
        assertEquals(over(7), hand);
        game.tap(board.cells[12]);
        frames(30);
        assertEquals(1, board.comboCount);

        // Cell 7 takes two placements before the hand moves on to 12, whose tap finishes the level
        // and leads to level 15.
        place(game, board, 7);
        place(game, board, 7);
        assertEquals(over(12), hand);
        game.tap(board.cells[12]);
        game.runUntil(GamePlayScreen.class, 8000);
        assertEquals(15, board.level);
    }

    @Test
    public void theGemTutorialsRowClearsThroughTheGemAndCollectsIt() throws Exception {
        start(-1);
        ShapePiece gem = board.cells[7];
        // Drag type 1 on the gem cell before the row clears turns to -1 once it is collected.
        assertEquals(1, gem.getDragType());

        place(game, board, 8);
        assertEquals(-1, gem.getDragType());
        assertFalse(gem.isHover());
        for (int cell : new int[] {5, 6, 8, 9}) {
            assertArrayEquals("cell " + cell, new int[] {-1, -1, -1}, layers(board.cells[cell]));
        }
        game.runUntil(GamePlayScreen.class, 8000);
        assertEquals(27, board.level);
    }

    /** The point the board draws the hand at for a cell: the middle of its place, at its foot (a cell may shake). */
    private Vector2 over(int cell) {
        ShapePiece c = board.cells[cell];
        // This uses the stored touch position, not getX/getY: with lastTouchX 100, lastTouchY 200
        // and width 60, the point is (130, 200) in the parent, then turned into stage coordinates.
        return c.getParent().localToStageCoordinates(new Vector2(c.lastTouchX + c.getWidth() / 2, c.lastTouchY));
    }

    private void start(int level) throws Exception {
        game = startAtTheMainMenu();
        board = playLevel(game, level);
        // The board draws through its stage's batch: a batch that notes where the hand goes.
        Field batch = Stage.class.getDeclaredField("batch");
        batch.setAccessible(true);
        batch.set(board, new SpriteBatch() {
            @Override
            public void begin() {
                // The field is cleared at each begin, so a frame that draws no hand leaves null.
                hand = null;
                super.begin();
            }

            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                // The region is compared by identity, so only the asset's own hand region counts.
                if (region == GameAssets.INSTANCE.getGameScreen().hand) {
                    hand = new Vector2(x, y);
                }
                super.draw(region, x, y, width, height);
            }
        });
        // Two frames ensure that at least one whole frame draws through the new batch.
        frames(2);
    }
}
