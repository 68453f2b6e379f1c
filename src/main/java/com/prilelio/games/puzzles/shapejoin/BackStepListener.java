package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * A click handler that moves the settings screen's shapeSet one step down the sequence 8, 3, 1, 0
 * and then calls updateShapeSet. At 0 it plays the error sound, if sound is on, and changes
 * nothing. Otherwise it plays the click sound when sound is enabled.
 */
class BackStepListener extends ClickListener {
    final SettingsScreen screen;

    BackStepListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        if (screen.shapeSet == 0) {
            if (screen.game.isSoundEnabled())
                GameAssets.INSTANCE.getOpening().errorSound.play();
        } else {
            if (screen.game.isSoundEnabled())
                GameAssets.INSTANCE.getOpening().clickSound.play();
            // Example: 3 becomes 1. A value outside 8, 3 and 1 is left unchanged, yet
            // updateShapeSet still runs.
            if (screen.shapeSet == 8) {
                screen.shapeSet = 3;
            } else if (screen.shapeSet == 3) {
                screen.shapeSet = 1;
            } else if (screen.shapeSet == 1) {
                screen.shapeSet = 0;
            }
            screen.updateShapeSet();
        }
    }
}
