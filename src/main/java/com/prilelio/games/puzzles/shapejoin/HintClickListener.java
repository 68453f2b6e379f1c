package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Plays the click through soundManager.playSound rather than checking isSoundEnabled here, and
 * closes the panel without calling applyCellChange.
 */
class HintClickListener extends e {
    final ControlPanel controlPanel;

    HintClickListener(ControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        controlPanel.soundManager.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        controlPanel.a(controlPanel.buildExitAction());
    }
}
