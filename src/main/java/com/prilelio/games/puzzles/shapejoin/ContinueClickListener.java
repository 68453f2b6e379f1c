package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Forwards every click to handleContinue, with no level or pause checks.
 */
class ContinueClickListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ShapeJoinBoard screen;

    ContinueClickListener(ShapeJoinBoard screen) {
        this.screen = screen;
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        screen.handleContinue();
    }
}
