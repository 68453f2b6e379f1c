/*
 * Drives the game to a level's board and its shop, then checks what purchases change: the hammer,
 * paint and coin amounts and the remove-ads flag after a completed purchase or a restore answer,
 * and which panel an offline start tap shows. toTheBoard starts a fresh game from the main menu
 * and fills the fields the tests read afterwards, so it runs first, either directly or through
 * openTheShop. The static helpers walk the scene2d actor tree depth first to find widgets by
 * class. Frames run after each action so that the game applies it before any check.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.frames;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.f;
import com.badlogic.gdx.pay.g.a.a_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop on the board, under the billing stand-in (unpaid; only the test completes a purchase). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {

    /**
     * JUnit makes a new instance for each test, so these fields start null in every test and
     * nothing carries over between tests.
     */
    private GameDriver game;
    private ShapeJoinGame shapeJoin;
    private ShapeJoinBoard board;

    @Test
    public void opensWithEveryOfferUnavailableAndACompletedPurchaseGrantsItsPackOnce() throws InterruptedException {
        openTheShop();
        List<OfferButton> offers = all(board.getRoot(), OfferButton.class);
        assertEquals(6, offers.size());
        for (OfferButton offer : offers) {
            assertTrue(offer.isDisabled());
            assertEquals("Bilgi yok", offer.getText().toString());
        }
        // These are taken before the purchase so that the checks test the increase: a hammer count
        // of 3 must read 123 afterwards.
        int hammer = shapeJoin.getHammerAmount();
        int paint = shapeJoin.getPaintAmount();
        int coins = shapeJoin.getCoins();
        ((a_2) shapeJoin.billing).completePurchase("shapejoin_entitlement_big");
        frames(30);
        assertEquals(hammer + 120, shapeJoin.getHammerAmount());
        assertEquals(paint + 120, shapeJoin.getPaintAmount());
        assertEquals(coins + 2500, shapeJoin.getCoins());
        // The pack adds items and coins but leaves ads on.
        assertFalse(shapeJoin.isAdsRemoved());
    }

    @Test
    public void removeAdsSetsTheFlagAndTheNextLevelStartShowsNoInterstitial() throws InterruptedException {
        openTheShop();
        int hammer = shapeJoin.getHammerAmount();
        ((a_2) shapeJoin.billing).completePurchase("shapejoin_remove_ads");
        frames(5);
        assertTrue(shapeJoin.isAdsRemoved());
        assertEquals(hammer, shapeJoin.getHammerAmount());
        // a level start past level 6, 240 s after the last interstitial, passes the ad by
        shapeJoin.setLevel(7);
        // This is 241000 ms before now, one second more than the 240 s named above.
        long last = System.currentTimeMillis() - 241000L;
        shapeJoin.setStartTime(last);
        // the shop's menu button closes it without offering the reward video
        game.tap(find(board.getRoot(), ResultClickListener.class));
        frames(30);
        // The check fails if either the shop or the reward dialog still shows.
        assertFalse(visible(first(board.getRoot(), ShopPanel.class))
                || visible(first(board.getRoot(), RewardDialog.class)));
        game.tap(find(board.getRoot(), BackPressListener.class));
        // The cast fails with ClassCastException if another screen comes up instead.
        LevelScreen menu = (LevelScreen) game.runUntil(LevelScreen.class, 10000);
        game.idle(800);
        game.tap(find(menu.getRoot(), StartLevelClickListener.class));
        assertTrue(game.runUntil(GamePlayScreen.class, 10000) instanceof GamePlayScreen);
        // The planted start time must survive the level start unchanged, which the test reads as
        // no interstitial shown.
        assertEquals(last, shapeJoin.getStartTime());
    }

    @Test
    public void restoreReappliesRemoveAdsOnly() throws InterruptedException {
        openTheShop();
        int hammer = shapeJoin.getHammerAmount();
        int coins = shapeJoin.getCoins();
        game.tap(find(board.getRoot(), PurchaseClickListener.class));
        frames(5);
        // The tap alone sets neither flag; only the store's answer below does.
        assertFalse(shapeJoin.isAdsRemoved() || shapeJoin.isRestoreChecked());
        // the store answers a restore with what was bought before: remove-ads and a consumable pack
        ShopPanel shop = first(board.getRoot(), ShopPanel.class);
        // Made with shop.new, the observer belongs to the ShopPanel found above, and it gets both
        // product ids, each with true.
        shop.new StorePurchaseObserver().a(new f[] {
                new f("shapejoin_entitlement_big", true), new f("shapejoin_remove_ads", true)});
        frames(5);
        assertTrue(shapeJoin.isAdsRemoved());
        assertTrue(shapeJoin.isRestoreChecked());
        // The consumable pack in that answer is not granted again, so hammers and coins are
        // unchanged.
        assertEquals(hammer, shapeJoin.getHammerAmount());
        assertEquals(coins, shapeJoin.getCoins());
    }

    @Test
    public void offlineShortOfCoinsShowsTheNoInternetNoticeInsteadOfTheShop() throws InterruptedException {
        // This test skips openTheShop, whose own check that the shop shows would fail in this
        // case.
        board = toTheBoard(1);
        game.offline();
        shapeJoin.setCoins(150);
        game.tap(find(board.getRoot(), StartClickListener.class));
        frames(40);
        assertFalse(visible(first(board.getRoot(), ShopPanel.class)));
        assertTrue(visible(first(board.getRoot(), NoInternetDialog.class)));
    }

    /** Opens the shop from the board's shop button, once the next piece shows beside it (network connected). */
    private void openTheShop() throws InterruptedException {
        board = toTheBoard(1);
        assertTrue(game.until(() -> board.answerBoards[1].isVisible(), 5000));
        game.tap(find(board.getRoot(), PauseListener.class));
        frames(40);
        assertTrue(visible(first(board.getRoot(), ShopPanel.class)));
    }

    private ShapeJoinBoard toTheBoard(int level) throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        shapeJoin = GameDriver.shapeJoin();
        shapeJoin.setLevel(level);
        return game.toTheBoard();
    }

    private static <T extends Actor> T first(Actor root, Class<T> type) {
        // get(0) on an empty list throws IndexOutOfBoundsException, so a missing widget fails the
        // test here.
        return all(root, type).get(0);
    }

    private static <T extends Actor> List<T> all(Actor root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        // isInstance also matches subclasses and is false for null, so a null root gives an empty
        // list.
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, type, found);
            }
        }
    }
}
