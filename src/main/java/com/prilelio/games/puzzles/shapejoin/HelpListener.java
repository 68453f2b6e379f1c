/*
 * Handles a click by passing it straight to the screen's rateOrStore, with no sound and no state
 * check of its own.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpListener extends ClickListener {
    final ShapeJoinScreen screen;

    HelpListener(ShapeJoinScreen screen) {
        this.screen = screen;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        screen.rateOrStore();
    }
}
