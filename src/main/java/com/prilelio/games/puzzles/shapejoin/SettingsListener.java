package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class SettingsListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ExitDialog outer;

    SettingsListener(ExitDialog outer) {
        this.outer = outer;
    }
    /**
     * Fired by ExitDialog's cancel button; it only calls flushAdCache on menuScreen.
     */
    @Override
    public void b(InputEvent event, float pointerX, float pointerY) {
        outer.menuScreen.flushAdCache();
    }
}
