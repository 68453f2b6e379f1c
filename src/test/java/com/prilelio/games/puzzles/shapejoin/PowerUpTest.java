/*
 * Checks the hammer and paint panels on a running level. Setup saves 5 hammers and 5 paints, so
 * one use shows as 4 and a cancelled panel leaves 5. The ContinueClickListener actor opens the
 * hammer panel, found through its BackClickListener confirm button; the ReplayClickListener actor
 * opens the paint panel, found through its PlayClickListener confirm button. Each panel's
 * container, one level above the button's parent, is what shows and hides, and layers reads the
 * active piece's six shape values so the assertions can compare it before and after.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shapeJoin;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12: the hammer and paint panels change the next piece and use one item; at 0 the shop opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PowerUpTest {

    private GameDriver game;
    private ShapeJoinGame shapeGame;
    private ShapeJoinBoard board;

    @Before
    public void startALevel() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeGame = shapeJoin();
        shapeGame.setHammerAmount(5);
        shapeGame.setPaintAmount(5);
    }

    @Test
    public void hammerGivesThePieceTheChosenShapeAndColourAndUsesOneHammer() throws InterruptedException {
        board = game.startLevel(3);
        game.tap(find(board.getRoot(), ContinueClickListener.class));
        Actor panel = find(board.getRoot(), BackClickListener.class).getParent();
        assertTrue(game.until(() -> shown(panel.getParent()), 2000));
        // A shape choice, then a mode choice, then the confirm button: all three taps are needed
        // before the panel applies anything.
        game.tap(find(panel, HammerShape2Listener.class));
        game.tap(find(panel, ModeFourListener.class));
        game.tap(find(panel, BackClickListener.class));
        assertTrue(game.until(() -> !panel.getParent().isVisible(), 2000));
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        // After the hammer the piece holds only left shape 4, and every other slot is empty (-1).
        assertArrayEquals(new int[] {-1, 4, -1, -1, -1, -1}, layers(piece));
        assertEquals(4, shapeGame.getHammerAmount());
        // The board's text must show the new count of 4, not just the saved amount.
        assertTrue(GameDriver.words(board).contains("4"));
    }

    @Test
    public void paintColoursEveryLayerOfThePieceAndUsesOnePaint() throws InterruptedException {
        board = game.startLevel(3);
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        int[] before = layers(piece);
        game.tap(find(board.getRoot(), ReplayClickListener.class));
        Actor panel = find(board.getRoot(), PlayClickListener.class).getParent();
        assertTrue(game.until(() -> shown(panel.getParent()), 2000));
        game.tap(find(panel, RotateClickListener.class));
        game.tap(find(panel, PlayClickListener.class));
        assertTrue(game.until(() -> !panel.getParent().isVisible(), 2000));
        int[] after = layers(piece);
        for (int i = 0; i < after.length; i++) {
            // Paint keeps empty slots empty and sets every filled slot to 3; a piece {-1, 2, 5,
            // ...} becomes {-1, 3, 3, ...}.
            assertEquals(before[i] == -1 ? -1 : 3, after[i]);
        }
        assertEquals(4, shapeGame.getPaintAmount());
    }

    @Test
    public void withNoHammerOrPaintLeftTheShopOpensInstead() throws InterruptedException {
        board = game.startLevel(3);
        // The shop and both panels are found before any tap, so their state can be read after the
        // shop has opened in their place.
        Actor shop = find(board.getRoot(), ShopCloseListener.class).getParent().getParent();
        Actor hammerPanel = find(board.getRoot(), BackClickListener.class).getParent().getParent();
        Actor paintPanel = find(board.getRoot(), PlayClickListener.class).getParent().getParent();
        // With no hammers left, the hammer button must open the shop instead of its panel.
        shapeGame.setHammerAmount(0);
        game.tap(find(board.getRoot(), ContinueClickListener.class));
        assertTrue(game.until(() -> shown(shop), 2000));
        game.tap(find(shop, ShopCloseListener.class));
        assertTrue(game.until(() -> !shop.isVisible(), 2000));
        // Paint is set to 0 only after the first shop closes, so each button is tested against its
        // own empty count.
        shapeGame.setPaintAmount(0);
        game.tap(find(board.getRoot(), ReplayClickListener.class));
        assertTrue(game.until(() -> shown(shop), 2000));
        // A scale of 0 on both panels shows that neither one was opened in place of the shop.
        assertTrue(hammerPanel.getScaleX() == 0f && paintPanel.getScaleX() == 0f);
    }

    @Test
    public void closingEitherPanelLeavesThePieceAndTheItems() throws InterruptedException {
        board = game.startLevel(3);
        ShapePairPiece piece = board.answerBoards[board.activeIndex];
        int[] before = layers(piece);
        game.tap(find(board.getRoot(), ContinueClickListener.class));
        Actor hammer = find(board.getRoot(), BackClickListener.class).getParent();
        assertTrue(game.until(() -> shown(hammer.getParent()), 2000));
        game.tap(find(hammer, HammerShape3Listener.class));
        // HintClickListener closes the hammer panel without applying the chosen shape.
        game.tap(find(hammer, HintClickListener.class));
        assertTrue(game.until(() -> !hammer.getParent().isVisible(), 2000));
        game.tap(find(board.getRoot(), ReplayClickListener.class));
        Actor paint = find(board.getRoot(), PlayClickListener.class).getParent();
        assertTrue(game.until(() -> shown(paint.getParent()), 2000));
        game.tap(find(paint, ModeFiveClickListener.class));
        game.tap(find(paint, PaintCloseListener.class));
        assertTrue(game.until(() -> !paint.getParent().isVisible(), 2000));
        // Closing both panels after a choice leaves the piece and both counts exactly as they
        // were.
        assertArrayEquals(before, layers(piece));
        assertEquals(5, shapeGame.getHammerAmount());
        assertEquals(5, shapeGame.getPaintAmount());
    }

    @Test
    public void onATutorialLevelHammerPaintAndClearCellDoNothing() throws InterruptedException {
        board = game.startLevel(-1);
        Actor shop = find(board.getRoot(), ShopCloseListener.class).getParent().getParent();
        Actor hammer = find(board.getRoot(), BackClickListener.class).getParent().getParent();
        Actor paint = find(board.getRoot(), PlayClickListener.class).getParent().getParent();
        // With no coins either, nothing on the tutorial may open the shop.
        shapeGame.setCoins(0);
        game.tap(find(board.getRoot(), ContinueClickListener.class));
        game.tap(find(board.getRoot(), ReplayClickListener.class));
        game.tap(find(board.getRoot(), StartClickListener.class));
        // The idle gives any panel or shop time to begin showing before the final check.
        game.idle(600);
        assertTrue(hammer.getScaleX() == 0f && paint.getScaleX() == 0f && !shop.isVisible());
    }

    /**
     * The slot order here (top middle, left, top, then bottom middle, right, bottom) is only the
     * order these assertions use; it differs from the cell layers in PlacePieceTest.
     */
    private static int[] layers(ShapePairPiece piece) {
        return new int[] {piece.getTopMiddle(), piece.getLeftShape(), piece.getTopShape(),
                piece.getBottomMiddle(), piece.getRightShape(), piece.getBottomShape()};
    }
}
