/*
 * Launches the game to its main menu and checks the exit flow by tapping actors found through
 * their listeners: MenuClickListener asks the exit question, ReplayListener answers No and
 * SettingsListener answers Yes. Leaving is read from the launcher activity's isFinishing.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.frames;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs from the main menu, through taps on the game view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainMenuTest {

    private GameDriver game;
    private LevelScreen menu;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        game = GameDriver.launch();
        menu = (LevelScreen) game.screen();
    }

    @Test
    public void exitAsksFirstThenNoStaysAndYesLeaves() throws InterruptedException {
        game.tap(find(menu.getRoot(), MenuClickListener.class));
        Actor no = find(menu.getRoot(), ReplayListener.class);
        // No must be visible and attached to a stage, so the question is really on screen.
        assertTrue(no.isVisible() && no.getStage() != null);
        game.tap(no);
        // Sixty frames give the No tap time to act before the check that the launcher keeps
        // running.
        frames(60);
        assertFalse(game.launcher.isFinishing());
        game.tap(find(menu.getRoot(), MenuClickListener.class));
        frames(60);
        // SettingsListener answers Yes, and five frames are enough for the launcher to start
        // finishing.
        game.tap(find(menu.getRoot(), SettingsListener.class));
        frames(5);
        assertTrue(game.launcher.isFinishing());
    }
}
