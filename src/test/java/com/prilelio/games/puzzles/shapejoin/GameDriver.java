package com.prilelio.games.puzzles.shapejoin;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the game as a player would: AndroidLauncher under Robolectric, frames moved on by idling the main
 * looper (libGDX's Timer and asset loading go on in real time), taps dispatched on the game view at an actor's
 * centre so that scene2d's own hit test picks what is there.
 */
final class GameDriver {

    final AndroidLauncher launcher;

    private GameDriver(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    /** Builds the activity and runs until the main menu shows. */
    static GameDriver startAtTheMainMenu() throws InterruptedException {
        GameDriver driver = new GameDriver(Robolectric.buildActivity(AndroidLauncher.class).setup().get());
        driver.runUntil(LevelScreen.class, 30000);
        return driver;
    }

    Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Moves frames on until the game shows a screen of the given class, or the time runs out. */
    Screen runUntil(Class<?> screenClass, long millis) throws InterruptedException {
        until(() -> screenClass.isInstance(screen()), millis);
        return screen();
    }

    /** Moves frames on (in real time too) until the condition holds; answers whether it did. */
    boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static void frames(int count) {
        ShadowLooper.idleMainLooper(16L * count, TimeUnit.MILLISECONDS);
    }

    /** The first actor under root that holds a listener of the given class. */
    static Actor find(Actor root, Class<? extends EventListener> listener) {
        List<Actor> all = findAll(root, listener);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every actor under root that holds a listener of the given class, in drawing order. */
    static List<Actor> findAll(Actor root, Class<? extends EventListener> listener) {
        List<Actor> found = new ArrayList<>();
        collect(root, listener, found);
        return found;
    }

    private static void collect(Actor actor, Class<? extends EventListener> listener, List<Actor> found) {
        for (EventListener l : actor.getListeners()) {
            if (listener.isInstance(l)) {
                found.add(actor);
                break;
            }
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, listener, found);
            }
        }
    }

    /** Taps the actor's centre on the game view. */
    void tap(Actor actor) {
        Stage stage = actor.getStage();
        tap(stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
    }

    /** Taps a point given in screen coordinates (y down). */
    void tap(Vector2 screen) {
        touch(MotionEvent.ACTION_DOWN, screen.x, screen.y);
        touch(MotionEvent.ACTION_UP, screen.x, screen.y);
    }

    /** Sends one touch event of the given action at a screen point. */
    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        launcher.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** The texts of the labels and text buttons on the stage. */
    static List<String> words(Stage stage) {
        List<String> words = new ArrayList<>();
        words(stage.getRoot(), words);
        return words;
    }

    private static void words(Actor actor, List<String> words) {
        if (actor instanceof Label) {
            words.add(((Label) actor).getText().toString());
        } else if (actor instanceof TextButton) {
            words.add(((TextButton) actor).getText().toString());
        }
        if (actor instanceof Group && !(actor instanceof TextButton)) {
            for (Actor child : ((Group) actor).getChildren()) {
                words(child, words);
            }
        }
    }
}
