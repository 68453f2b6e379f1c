package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.data.GameData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: after 24 h and three level ends the next level opens the daily bonus; claiming adds a hammer and a paint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyBonusTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private GameDriver game;
    private ShapeJoinGame shapeGame;

    @Before
    public void startAtTheMainMenu() throws InterruptedException {
        GameManager.getInstance().release();
        game = GameDriver.startAtTheMainMenu();
        shapeGame = (ShapeJoinGame) Gdx.app.getApplicationListener();
        shapeGame.setHammerAmount(5);
        shapeGame.setPaintAmount(5);
    }

    @Test
    public void thirdLevelEndAfterADayOpensTheBonusAndClaimAddsAHammerAndAPaint() throws InterruptedException {
        shapeGame.setLastBonusTime(System.currentTimeMillis() - 25 * HOUR);
        shapeGame.setBonusCounter(2);
        ShapeJoinBoard board = startLevel(game, 3);
        for (TileActor target : board.board.getTiles()) {
            target.setHitCount(target.getTargetHits());
        }
        while (board.board.getBonusLeft() > 0) {
            board.onTurnAdvanced();
        }
        game.tap(board.cells[12]);
        board = continueToTheNextBoard((ShapeJoinScreen) game.runUntil(ShapeJoinScreen.class, 10000));
        Actor dialog = find(board.getRoot(), BonusClaimListener.class).getParent();
        assertTrue(game.until(() -> shown(dialog.getParent()), 3000));
        game.tap(find(dialog, BonusClaimListener.class));
        assertTrue(game.until(() -> !dialog.getParent().isVisible(), 2000));
        GameData saved = new GameDataStore().getGameData();
        assertEquals(6, saved.getHammerAmount());
        assertEquals(6, saved.getPaintAmount());
        assertEquals(0, saved.getNumberOfLevelsPlayedToday());
    }

    @Test
    public void levelEndsCountOnlyAfterADay() throws InterruptedException {
        shapeGame.setLastBonusTime(System.currentTimeMillis() - 25 * HOUR);
        shapeGame.setBonusCounter(0);
        endScreenAfterLevel(3);
        assertEquals(1, shapeGame.getBonusCounter());

        shapeGame.setLastBonusTime(System.currentTimeMillis() - 23 * HOUR);
        shapeGame.setBonusCounter(2);
        ShapeJoinBoard board = continueToTheNextBoard(endScreenAfterLevel(3));
        assertEquals(2, shapeGame.getBonusCounter());
        Actor dialog = find(board.getRoot(), BonusClaimListener.class).getParent();
        assertFalse(game.until(() -> shown(dialog.getParent()), 2000));
    }

    /** The end screen as the board hands it over after the given level (the game's own start and end). */
    private ShapeJoinScreen endScreenAfterLevel(int level) throws InterruptedException {
        shapeGame.setLevel(level + 1);
        GameManager.getInstance().startLevel(level, false, false);
        game.runUntil(GamePlayScreen.class, 20000);
        GameManager.getInstance().showEndScreen(19, 19, false, level, false);
        return (ShapeJoinScreen) game.runUntil(ShapeJoinScreen.class, 5000);
    }

    /** Continue on the end screen, then Start on the next level's objectives. */
    private ShapeJoinBoard continueToTheNextBoard(ShapeJoinScreen end) throws InterruptedException {
        Actor next = find(end.getRoot(), HintListener.class);
        game.until(next::isVisible, 3000);
        game.tap(next);
        return start(game, (GamePlayScreen) game.runUntil(GamePlayScreen.class, 10000));
    }

    private static boolean shown(Actor container) {
        return container.isVisible() && container.getScaleX() == 1f;
    }

    /** Play from the main menu at the given level, then Start on its objectives. */
    private static ShapeJoinBoard startLevel(GameDriver game, int level) throws InterruptedException {
        ((ShapeJoinGame) Gdx.app.getApplicationListener()).setLevel(level);
        LevelScreen menu = (LevelScreen) game.screen();
        game.until(() -> !menu.getRoot().hasActions(), 5000);
        game.tap(find(menu.getRoot(), StartLevelClickListener.class));
        return start(game, (GamePlayScreen) game.runUntil(GamePlayScreen.class, 20000));
    }

    private static ShapeJoinBoard start(GameDriver game, GamePlayScreen objectives) throws InterruptedException {
        Actor start = find(objectives.getRoot(), StartButtonListener.class);
        game.until(() -> !start.getParent().hasActions(), 5000);
        game.tap(start);
        ShapeJoinBoard board = (ShapeJoinBoard) game.runUntil(ShapeJoinBoard.class, 5000);
        game.until(() -> board.armed && !board.board.hasActions(), 5000);
        return board;
    }
}
