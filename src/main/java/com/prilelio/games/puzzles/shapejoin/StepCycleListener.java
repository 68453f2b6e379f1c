package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Moves the settings screen's shapeSet one step up the sequence 0, 1, 3, 8, the reverse of
 * BackStepListener, and then calls updateShapeSet. At 8 it plays the error sound, if sound is on,
 * and changes nothing. Otherwise it plays the click sound when sound is enabled.
 */
class StepCycleListener extends ClickListener {
    final SettingsScreen screen;

    StepCycleListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        if (screen.shapeSet == 8) {
            if (screen.game.isSoundEnabled())
                GameAssets.INSTANCE.getOpening().errorSound.play();
        } else {
            if (screen.game.isSoundEnabled())
                GameAssets.INSTANCE.getOpening().clickSound.play();
            // Example: 1 becomes 3. A value outside 0, 1 and 3 is left unchanged, yet
            // updateShapeSet still runs.
            if (screen.shapeSet == 0) {
                screen.shapeSet = 1;
            } else if (screen.shapeSet == 1) {
                screen.shapeSet = 3;
            } else if (screen.shapeSet == 3) {
                screen.shapeSet = 8;
            }
            screen.updateShapeSet();
        }
    }
}
