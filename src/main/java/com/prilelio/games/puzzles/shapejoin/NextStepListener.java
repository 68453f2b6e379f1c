package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Raises the settings screen's colorIndex by one and refreshes the color texture, up to a limit of
 * 14. Example: 13 becomes 14. At 14 or above, the error sound plays, if sound is on, and nothing
 * changes.
 */
class NextStepListener extends ClickListener {
    final SettingsScreen screen;

    NextStepListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        if (screen.colorIndex < 14) {
            if (screen.game.isSoundEnabled())
                GameAssets.INSTANCE.getOpening().clickSound.play();
            screen.colorIndex++;
            screen.updateColorTexture();
        } else {
            if (screen.game.isSoundEnabled())
                GameAssets.INSTANCE.getOpening().errorSound.play();
        }
    }
}
