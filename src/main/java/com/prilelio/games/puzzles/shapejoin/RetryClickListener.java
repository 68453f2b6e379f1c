/*
 * Restarts the dialog's level when clicked. It plays the click sound if sound is on, stops the
 * board, then asks GameManager to start that level with both flags false.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RetryClickListener extends ClickListener {
    final GameOverDialog dialog;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (dialog.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        dialog.gameScreen.stopBoard();
        // dialog.level is whatever setLevel last stored, or 0 if setLevel was never called.
        GameManager.getInstance().startLevel(dialog.level, false, false);
    }

    RetryClickListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }
}
