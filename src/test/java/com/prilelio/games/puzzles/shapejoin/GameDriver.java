package com.prilelio.games.puzzles.shapejoin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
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
import org.robolectric.shadows.ShadowInstrumentation;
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

    /** A new game at the main menu, with the screens that an earlier test left in the GameManager let go. */
    static GameDriver startAtTheMainMenu() throws InterruptedException {
        GameManager.getInstance().release();
        return launch();
    }

    /** Builds the activity and runs until the main menu shows. */
    static GameDriver launch() throws InterruptedException {
        GameDriver driver = new GameDriver(Robolectric.buildActivity(AndroidLauncher.class).setup().get());
        driver.runUntil(LevelScreen.class, 30000);
        return driver;
    }

    /** The activity finishes and is destroyed, as when the player leaves the app. */
    void leave() {
        launcher.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(launcher);
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(launcher);
    }

    /** The running game. */
    static ShapeJoinGame shapeJoin() {
        return (ShapeJoinGame) Gdx.app.getApplicationListener();
    }

    Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Switches the network off: Android then reports no active network. */
    void offline() {
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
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

    /** Moves frames on for the given time. */
    void idle(long millis) throws InterruptedException {
        until(() -> false, millis);
    }

    /** Moves frames on until the stage's root has no actions left (its slide-in is over), 5 s at most. */
    void settle(Stage stage) throws InterruptedException {
        until(() -> stage.getRoot().getActions().isEmpty(), 5000);
    }

    /** Runs until a screen of the class shows and has slid in, and answers it. */
    Stage settled(Class<?> screenClass) throws InterruptedException {
        Stage stage = (Stage) runUntil(screenClass, 20000);
        assertTrue(screenClass.getSimpleName() + " shows", screenClass.isInstance(stage));
        settle(stage);
        return stage;
    }

    /** Play on the settled main menu: its level's objectives, settled. */
    Stage objectivesFromTheMenu() throws InterruptedException {
        tap(find(settled(LevelScreen.class).getRoot(), StartLevelClickListener.class));
        return settled(GamePlayScreen.class);
    }

    /** Play from the main menu at the given level, then Start on its objectives. */
    ShapeJoinBoard startLevel(int level) throws InterruptedException {
        shapeJoin().setLevel(level);
        LevelScreen menu = (LevelScreen) screen();
        settle(menu);
        tap(find(menu.getRoot(), StartLevelClickListener.class));
        return start((GamePlayScreen) runUntil(GamePlayScreen.class, 20000));
    }

    /** Start on the objectives, then waits until the board is armed and laid out. */
    ShapeJoinBoard start(GamePlayScreen objectives) throws InterruptedException {
        Actor start = find(objectives.getRoot(), StartButtonListener.class);
        until(() -> !start.getParent().hasActions(), 5000);
        tap(start);
        ShapeJoinBoard board = (ShapeJoinBoard) runUntil(ShapeJoinBoard.class, 5000);
        until(() -> board.armed && !board.board.hasActions(), 5000);
        return board;
    }

    /** Play on the main menu and Start on the objectives, each screen given 800 ms to slide in. */
    ShapeJoinBoard toTheBoard() throws InterruptedException {
        idle(800);
        tap(find(((LevelScreen) screen()).getRoot(), StartLevelClickListener.class));
        GamePlayScreen objectives = (GamePlayScreen) runUntil(GamePlayScreen.class, 10000);
        idle(800);
        tap(find(objectives.getRoot(), StartButtonListener.class));
        ShapeJoinBoard board = (ShapeJoinBoard) runUntil(ShapeJoinBoard.class, 10000);
        idle(800);
        return board;
    }

    /** Meets the level's targets through the board's own members, then finishes it by a drop on the middle cell. */
    ShapeJoinScreen finishByADrop(ShapeJoinBoard board) throws InterruptedException {
        for (TileActor target : board.board.getTiles()) {
            target.setHitCount(target.getTargetHits());
        }
        while (board.board.getBonusLeft() > 0) {
            board.onTurnAdvanced();
        }
        tap(board.cells[12]);
        return (ShapeJoinScreen) runUntil(ShapeJoinScreen.class, 10000);
    }

    /** The end screen as the board hands it over after the given level (the game's own start and end). */
    ShapeJoinScreen endScreenAfterLevel(int level) throws InterruptedException {
        shapeJoin().setLevel(level + 1);
        GameManager.getInstance().startLevel(level, false, false);
        runUntil(GamePlayScreen.class, 20000);
        GameManager.getInstance().showEndScreen(19, 19, false, level, false);
        return (ShapeJoinScreen) runUntil(ShapeJoinScreen.class, 5000);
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

    /** A dialog or panel popped up: visible and at full scale. */
    static boolean shown(Actor container) {
        return container.isVisible() && container.getScaleX() == 1f;
    }

    /** Visible with every parent, and on a stage. */
    static boolean visible(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return actor.getStage() != null;
    }

    /** The actor and every parent have no actions left. */
    static boolean still(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.getActions().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Taps the first actor on the stage that holds the listener, then moves two frames on. */
    void tap(Stage stage, Class<? extends EventListener> listener) {
        tap(find(stage.getRoot(), listener));
        frames(2);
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
