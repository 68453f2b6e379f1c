/*
 * Handles the "Leave me alone" button of RateDialog. It plays the screen's click sound, resets the
 * screen's layout and sets the game's leave-me-alone flag.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeaveAloneListener extends ClickListener {
    final RateDialog dialog;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.game.playSound(dialog.gameScreen.getClickSound());
        ShapeJoinScreen screen = dialog.gameScreen;
        screen.resetLayout();
        // HintListener reads this flag, and once it is set, its dialog branch is skipped.
        screen.game.setLeaveMeAlone(true);
    }

    LeaveAloneListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
