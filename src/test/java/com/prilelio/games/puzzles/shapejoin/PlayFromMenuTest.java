/*
 * Starts at the main menu with level 3 saved, opens the objectives screen and taps Start. The
 * first test checks that the objectives name the saved level and that the board's first tile
 * matches level 3 as built by ShapeJoinLevels. The second test goes offline: a numbered level
 * stays on the objectives and shows the no-internet notice with its sound, while tutorial level -8
 * still reaches the board. game.leave in the @After ends each run so the next test starts from a
 * new launch.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.badlogic.gdx.audio.Sound;

/** Play from the main menu: the objectives of the saved level, then Start and the board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayFromMenuTest {

    private GameDriver game;

    @Before
    public void startAtTheMainMenuOnLevelThree() throws InterruptedException {
        game = GameDriver.startAtTheMainMenu();
        // The level goes into the saved game after launch, so the menu reads 3 when Play is
        // tapped.
        GameDriver.shapeJoin().setLevel(3);
    }

    @After
    public void finish() {
        game.leave();
    }

    @Test
    public void playShowsTheSavedLevelsObjectivesThenStartShowsItsBoard() throws InterruptedException {
        Stage objectives = game.objectivesFromTheMenu();
        assertTrue(words(objectives).contains(" Level 3 objectives "));
        game.tap(find(objectives.getRoot(), StartButtonListener.class));
        ShapeJoinBoard board = (ShapeJoinBoard) game.settled(ShapeJoinBoard.class);
        // A separate ShapeJoinLevels gives the expected layout to compare against the board that
        // was built.
        PieceState level = new ShapeJoinLevels().getLevel(3);
        TileActor target = board.board.getTiles()[0];
        // The level cell's row, column and colour are expected back as the tile's kind, rotation
        // and target hits, in that order.
        assertEquals(level.getCells()[0].getRow(), target.getKind());
        assertEquals(level.getCells()[0].getColumn(), (int) target.getRotation());
        assertEquals(level.getCells()[0].getColor(), target.getTargetHits());
        assertEquals(level.getKind(), board.board.getBonusLeft());
    }

    @Test
    public void withoutNetworkALevelShowsTheNoInternetNoticeButATutorialStarts() throws InterruptedException {
        game.offline();
        Stage objectives = game.objectivesFromTheMenu();
        Actor close = find(objectives.getRoot(), ResetClickListener.class);
        // The notice is the close button's grandparent, and it must be hidden before Start is
        // tapped.
        assertFalse(close.getParent().getParent().isVisible());
        boolean[] played = new boolean[1];
        Sound sound = GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound;
        // GameAssets.INSTANCE is shared by every test, so the no-network sound is swapped for one
        // that records a play, and the finally block puts the original back even if the tap
        // throws.
        GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound = new LevelSelectTest.PlayedSound(played);
        try {
            game.tap(find(objectives.getRoot(), StartButtonListener.class));
            game.idle(1000);
        } finally {
            GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound = sound;
        }
        // One check covers three things: the screen did not change, the notice is showing and its
        // sound played.
        assertTrue(game.screen() == objectives && close.getParent().getParent().isVisible() && played[0]);
        game.tap(close);
        game.settled(LevelScreen.class);
        // Tutorial level -8 skips the network check, so Start must reach the board even while
        // offline.
        GameDriver.shapeJoin().setLevel(-8);
        game.tap(find(game.objectivesFromTheMenu().getRoot(), StartButtonListener.class));
        game.settled(ShapeJoinBoard.class);
    }
}
