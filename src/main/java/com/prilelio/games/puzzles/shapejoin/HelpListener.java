package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class HelpListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ShapeJoinScreen outer;

    HelpListener(ShapeJoinScreen outer) {
        this.outer = outer;
    }
    /**
     * Delegates straight to rateOrStore, with no sound and no host check.
     */
    @Override
    public void b(InputEvent event, float pointerX, float pointerY) {
        outer.rateOrStore();
    }
}
