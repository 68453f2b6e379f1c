package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsListener extends ClickListener {
    final ExitDialog outer;

    SettingsListener(ExitDialog outer) {
        this.outer = outer;
    }
    /**
     * Fired by ExitDialog's yes button; it only calls flushAdCache on game.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        outer.game.flushAdCache();
    }
}
