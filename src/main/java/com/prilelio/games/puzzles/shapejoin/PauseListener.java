package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PauseListener extends ClickListener {
    final ShapeJoinBoard outer;

    PauseListener(ShapeJoinBoard outer) {
        this.outer = outer;
    }

    /**
     * Only forwards to showIntro2, with no pause check and no sound.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        outer.showIntro2();
    }
}
