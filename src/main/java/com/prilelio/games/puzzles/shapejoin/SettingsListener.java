package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsListener extends ClickListener {
    final ExitDialog dialog;

    SettingsListener(ExitDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * Fired by ExitDialog's yes button; it only calls exitApp on game.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        dialog.game.exitApp();
    }
}
