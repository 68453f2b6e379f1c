package com.prilelio.games.puzzles.shapejoin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Jobs from the main menu, through taps on the game view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainMenuTest {

    private AndroidLauncher launcher;
    private LevelScreen menu;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        menu = (LevelScreen) StartGameTest.runUntil(LevelScreen.class, 30000);
    }

    @Test
    public void exitAsksFirstThenNoStaysAndYesLeaves() throws InterruptedException {
        tap(find(menu.getRoot(), MenuClickListener.class));
        Actor no = find(menu.getRoot(), ReplayListener.class);
        assertTrue(no.isVisible() && no.getStage() != null);
        tap(no);
        frames(60);
        assertFalse(launcher.isFinishing());
        tap(find(menu.getRoot(), MenuClickListener.class));
        frames(60);
        tap(find(menu.getRoot(), SettingsListener.class));
        frames(5);
        assertTrue(launcher.isFinishing());
    }

    static void frames(int count) {
        ShadowLooper.idleMainLooper(16L * count, TimeUnit.MILLISECONDS);
    }

    /** The first actor under root that holds a listener of the given class. */
    static Actor find(Actor root, Class<? extends EventListener> listener) {
        for (EventListener l : root.getListeners()) {
            if (listener.isInstance(l)) {
                return root;
            }
        }
        if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                Actor found = find(child, listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the actor's centre on the game view; scene2d's own hit test picks what is there. */
    void tap(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 at = stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        long t = SystemClock.uptimeMillis();
        launcher.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        launcher.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }
}
