/*
 * Handles a click by playing the click sound and then running the dialog callback's onContinue.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetListener extends ClickListener {
    final RewardDialog dialog;

    ResetListener(RewardDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        dialog.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        // The sound is started before the callback runs.
        dialog.callback.onContinue();
    }
}
