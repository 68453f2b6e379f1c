/*
 * Goes to level 1's board with no paint saved, so tapping the paint button opens the shop; closing
 * the shop with nothing bought shows the watch button. The first test taps watch while no ad has
 * loaded, sees no change in the counts, then fires the reward on the launcher's rewarded ad
 * reached by reflection and expects one more hammer and one more paint. The second test goes
 * offline before tapping watch and expects the no-internet notice. The first two words on the
 * board are read as the hammer and paint counts.
 */
package com.prilelio.games.puzzles.shapejoin;

import static com.prilelio.games.puzzles.shapejoin.GameDriver.find;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.frames;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.shapeJoin;
import static com.prilelio.games.puzzles.shapejoin.GameDriver.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.internal.ads.RewardedVideoAdImpl;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reward video offered when the shop closes with nothing bought; the ad stand-in never loads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardVideoTest {

    @Test
    public void watchWithNoAdLoadedDoesNothingAndTheRewardAddsOneHammerAndOnePaint() throws Exception {
        GameDriver game = GameDriver.startAtTheMainMenu();
        ShapeJoinGame shapeJoin = shapeJoin();
        shapeJoin.setLevel(1);
        shapeJoin.setHammerAmount(3);
        // Paint at 0 is what makes the paint button open the shop instead of its panel.
        shapeJoin.setPaintAmount(0);
        ShapeJoinBoard board = game.toTheBoard();
        game.tap(find(board.getRoot(), ReplayClickListener.class));
        // Forty frames let the shop finish opening before its close button is tapped.
        frames(40);
        game.tap(find(board.getRoot(), ShopCloseListener.class));
        frames(40);
        Actor watch = find(board.getRoot(), MenuToggleListener.class);
        assertTrue(visible(watch));
        game.tap(watch);
        frames(40);
        // The watch button hides when tapped even though no ad plays.
        assertFalse(visible(watch));
        // Nothing is granted until the reward fires, so the counts still read 3 and 0.
        assertEquals(Arrays.asList("3", "0"), GameDriver.words(board).subList(0, 2));

        rewardedAd(game.launcher).fireReward();
        frames(5);
        // The reward adds one of each: hammers go from 3 to 4 and paint from 0 to 1, in the saved
        // game and on screen.
        assertEquals(4, shapeJoin.getHammerAmount());
        assertEquals(1, shapeJoin.getPaintAmount());
        assertEquals(Arrays.asList("4", "1"), GameDriver.words(board).subList(0, 2));
    }

    @Test
    public void watchOfflineShowsTheNoInternetNotice() throws Exception {
        GameDriver game = GameDriver.startAtTheMainMenu();
        shapeJoin().setLevel(1);
        shapeJoin().setPaintAmount(0);
        ShapeJoinBoard board = game.toTheBoard();
        game.tap(find(board.getRoot(), ReplayClickListener.class));
        frames(40);
        game.tap(find(board.getRoot(), ShopCloseListener.class));
        frames(40);
        // The network is cut only after the shop has closed, so only the watch tap meets the
        // missing connection.
        game.offline();
        Actor watch = find(board.getRoot(), MenuToggleListener.class);
        game.tap(watch);
        frames(40);
        assertFalse(visible(watch));
        // The ResetClickListener actor is the notice's close button, as in PlayFromMenuTest, so
        // its visibility shows the notice.
        assertTrue(visible(find(board.getRoot(), ResetClickListener.class)));
    }

    /** The launcher's rewarded ad (the ad stand-in). */
    private static RewardedVideoAdImpl rewardedAd(AndroidLauncher launcher) throws Exception {
        // The field is read by name, so renaming rewardedAd in AndroidLauncher makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = AndroidLauncher.class.getDeclaredField("rewardedAd");
        field.setAccessible(true);
        return (RewardedVideoAdImpl) field.get(launcher);
    }
}
