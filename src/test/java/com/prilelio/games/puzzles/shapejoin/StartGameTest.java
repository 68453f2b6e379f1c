package com.prilelio.games.puzzles.shapejoin;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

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
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        Screen screen = runUntil(LevelScreen.class, 30000);
        System.out.println("Showing: " + screen.getClass().getSimpleName() + " " + words((Stage) screen));
        assertTrue(screen instanceof LevelScreen);
    }

    /** Moves frames on until the game shows a screen of the given class, or the time runs out. */
    static Screen runUntil(Class<?> screenClass, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Screen screen = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
            screen = ((Game) Gdx.app.getApplicationListener()).getScreen();
            if (screenClass.isInstance(screen)) {
                break;
            }
        }
        return screen;
    }

    /** The texts of the labels and text buttons on the stage. */
    static List<String> words(Stage stage) {
        List<String> words = new ArrayList<>();
        collect(stage.getRoot(), words);
        return words;
    }

    private static void collect(Actor actor, List<String> words) {
        if (actor instanceof Label) {
            words.add(((Label) actor).getText().toString());
        } else if (actor instanceof TextButton) {
            words.add(((TextButton) actor).getText().toString());
        }
        if (actor instanceof Group && !(actor instanceof TextButton)) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, words);
            }
        }
    }
}
