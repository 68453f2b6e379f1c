package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitListener2 extends ClickListener {
    final ShapeJoinBoard outer;

    ExitListener2(ShapeJoinBoard outer) {
        this.outer = outer;
    }

    /**
     * Same guard as BackPressListener: no effect while paused, click only with sound on, then
     * showStats.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        if (!outer.isPaused) {
            if (outer.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getOpening().clickSound.play();
            }
            outer.showStats();
        }
    }
}
