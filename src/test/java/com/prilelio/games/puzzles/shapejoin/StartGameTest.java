package com.prilelio.games.puzzles.shapejoin;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: Android launches AndroidLauncher, here under Robolectric. Frames run as the main looper idles,
 * while libGDX's Timer and asset loading go on in real time, until the splash hands over to the main menu.
 * It prints which screen shows and the words on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartGameTest {

    @Test
    public void theSplashHandsOverToTheMainMenu() throws InterruptedException {
        Screen screen = GameDriver.launch().screen();
        System.out.println("Showing: " + screen.getClass().getSimpleName() + " " + GameDriver.words((Stage) screen));
        assertTrue(screen instanceof LevelScreen);
    }
}
