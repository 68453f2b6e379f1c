package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class PauseListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ShapeJoinBoard outer;

    PauseListener(ShapeJoinBoard outer) {
        this.outer = outer;
    }

    /**
     * Only forwards to showIntro2, with no pause check and no sound.
     */
    @Override
    public void b(InputEvent event, float pointerX, float pointerY) {
        outer.showIntro2();
    }
}
