/*
 * Plays the click sound, then either shows the lose dialog or runs the intro actions.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HintListener extends ClickListener {
    final ShapeJoinScreen screen;

    HintListener(ShapeJoinScreen screen) {
        this.screen = screen;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        screen.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        // The dialog is shown only on levels 5, 10, 15 and so on, and only when replay is
        // unlocked, no exit is under way and leave-me-alone is off. Level 10 under those
        // conditions shows it; level 12 runs addIntroActions.
        boolean skipDialog = (screen.levelNumber <= 4) || (screen.levelNumber % 5 != 0)
                || !ShapeJoinScreen.isReplayUnlocked(screen)
                || screen.exiting
                || screen.game.isLeaveMeAlone();
        if (!skipDialog) {
            // exiting is set before showLose, so a repeat click goes the addIntroActions way.
            screen.exiting = true;
            screen.showLose();
        } else {
            screen.addIntroActions();
        }
    }
}
