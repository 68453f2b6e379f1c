/*
 * Forwards every click on its actor straight to the board's handleReplay; it holds no other state.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReplayClickListener extends ClickListener {
    final ShapeJoinBoard screen;

    ReplayClickListener(ShapeJoinBoard screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.handleReplay();
    }
}
