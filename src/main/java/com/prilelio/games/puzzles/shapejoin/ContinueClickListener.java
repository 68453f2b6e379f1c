/*
 * Forwards every click on its actor straight to the board's handleContinue; the board given at
 * construction is its only state.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ContinueClickListener extends ClickListener {
    final ShapeJoinBoard screen;

    ContinueClickListener(ShapeJoinBoard screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.handleContinue();
    }
}
