/*
 * Taps Rate and Share on the main menu and reads the intent each one starts from the Robolectric
 * shadow of the launcher activity. The menu is settled in setup so the taps land on buttons that
 * have stopped moving, and game.leave in the @After ends the launch.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rate and Share from the main menu: each hands Android an intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RateAndShareTest {

    private GameDriver game;
    private Stage menu;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        menu = (Stage) game.screen();
        game.settle(menu);
    }

    @After
    public void finish() {
        game.leave();
    }

    @Test
    public void rateOpensTheStorePageInAView() {
        game.tap(find(menu.getRoot(), RateAppClickListener.class));
        // getNextStartedActivity returns the intent the launcher passed on, or null if nothing was
        // started, in which case getAction throws.
        Intent view = shadowOf(game.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the presence of the page's address is checked, not its value.
        assertNotNull(view.getData());
    }

    @Test
    public void shareOffersAChooserForTheShareText() {
        game.tap(find(menu.getRoot(), MenuShareListener.class));
        Intent chooser = shadowOf(game.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it offers in EXTRA_INTENT, so the send intent is unwrapped
        // from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must be present and not blank.
        assertTrue(text != null && !text.trim().isEmpty());
    }
}
