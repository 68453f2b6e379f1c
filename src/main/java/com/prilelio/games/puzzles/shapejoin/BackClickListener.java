/*
 * Handles a tap on the control panel's back button. It plays the click sound when sound is
 * enabled, queues the panel's exit action, and then applies the cell change on the board using the
 * panel's two hint counters.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
    /**
     * The panel supplies the game, the board and both hint counters, and all of them are read
     * again on each click.
     */
    final ControlPanel controlPanel;

    BackClickListener(ControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (controlPanel.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        controlPanel.addAction(controlPanel.buildExitAction());
        // The queued exit action runs on a later act, so applyCellChange runs before
        // hideControlPanel.
        controlPanel.board.applyCellChange(controlPanel.rightHintShown, controlPanel.leftHintShown);
    }
}
