package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ResetListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final RewardDialog outer;

    ResetListener(RewardDialog outer) {
        this.outer = outer;
    }
    /**
     * Plays the click, then closes the callback. Unlike MenuToggleListener, it has no host check.
     */
    @Override
    public void b(InputEvent event, float pointerX, float pointerY) {
        outer.navigator.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        outer.callback.onContinue();
    }
}
