package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Forwards every click to handleReplay, with no level or pause checks.
 */
class ReplayClickListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ShapeJoinBoard screen;

    ReplayClickListener(ShapeJoinBoard screen) {
        this.screen = screen;
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        screen.handleReplay();
    }
}
