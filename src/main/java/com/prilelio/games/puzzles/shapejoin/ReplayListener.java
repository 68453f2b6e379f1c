package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReplayListener extends ClickListener {
    final ExitDialog dialog;

    ReplayListener(ExitDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * Fired by ExitDialog's no button; it only calls hideExitDialog on levelScreen.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        dialog.levelScreen.hideExitDialog();
    }
}
