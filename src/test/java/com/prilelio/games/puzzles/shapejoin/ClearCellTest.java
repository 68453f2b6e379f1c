/*
 * Tests the clear-cell tool on level 3, which the setup reaches from the main menu through
 * GameDriver. Each test sets the coin balance, taps the actor that holds a StartClickListener,
 * then taps a cell. It then checks the cell, the coin count, the board's labels and the
 * board.animating2 flag. When coins are short, the shop panel is expected instead of a clear.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shapeJoin;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 13: clear a cell for 200 coins; the shop when coins are short. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClearCellTest {

    private GameDriver game;
    private ShapeJoinGame shapeGame;
    private ShapeJoinBoard board;
    private ShapePiece filled;

    @Before
    public void startALevelWithAFilledCell() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeGame = shapeJoin();
        board = game.startLevel(3);
        // Cell 12 is the middle of the 25-cell board; giving it a top edge makes it count as
        // filled, so a clear has something to remove.
        filled = board.cells[12];
        filled.setTopEdge(2);
    }

    @Test
    public void aTappedCellIsClearedFor200Coins() throws InterruptedException {
        shapeGame.setCoins(1000);
        game.tap(find(board.getRoot(), StartClickListener.class));
        game.tap(filled);
        // After the clear the cell is expected to read as unused again.
        assertTrue(filled.isUnused());
        // 1000 - 200 = 800: one clear costs exactly 200.
        assertEquals(800, shapeGame.getCoins());
        // The new balance must also appear as label text somewhere on the board, not only in the
        // game state.
        assertTrue(GameDriver.words(board).contains("800"));
        assertFalse(board.animating2);
    }

    @Test
    public void anEmptyCellOrTheButtonAgainCostsNothing() throws InterruptedException {
        shapeGame.setCoins(1000);
        ShapePiece empty = board.cells[13];
        // Cell 13 is emptied first so that tapping it has nothing to remove.
        empty.clear();
        game.tap(find(board.getRoot(), StartClickListener.class));
        game.tap(empty);
        // A tap on an empty cell leaves animating2 set, so the tool stays active after the wasted
        // tap.
        assertTrue(board.animating2);
        game.tap(find(board.getRoot(), StartClickListener.class));
        // A second tap on the same control switches the flag off, so the tap on the filled cell
        // below happens with the tool off.
        assertFalse(board.animating2);
        game.tap(filled);
        assertFalse(filled.isUnused());
        assertEquals(1000, shapeGame.getCoins());
    }

    @Test
    public void shortOfCoinsTheShopOpens() throws InterruptedException {
        // 199 is one coin below the 200 price.
        shapeGame.setCoins(199);
        // The shop container is two parents above its close button; it is looked up before the tap
        // so that `until` can poll it.
        Actor shop = find(board.getRoot(), ShopCloseListener.class).getParent().getParent();
        game.tap(find(board.getRoot(), StartClickListener.class));
        assertTrue(game.until(() -> shown(shop), 2000));
        // Short of coins, the tool is not switched on and no coins are taken.
        assertFalse(board.animating2);
        assertEquals(199, shapeGame.getCoins());
    }
}
