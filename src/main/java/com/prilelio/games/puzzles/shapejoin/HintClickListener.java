package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Plays the click through game.playSound rather than checking isSoundEnabled here, and
 * closes the panel without calling applyCellChange.
 */
class HintClickListener extends ClickListener {
    final ControlPanel controlPanel;

    HintClickListener(ControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        controlPanel.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        controlPanel.addAction(controlPanel.buildExitAction());
    }
}
