package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReplayListener extends ClickListener {
    final ExitDialog outer;

    ReplayListener(ExitDialog outer) {
        this.outer = outer;
    }
    /**
     * Fired by ExitDialog's no button; it only calls hideLevelPanel on levelScreen.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        outer.levelScreen.hideLevelPanel();
    }
}
