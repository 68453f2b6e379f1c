package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class HomeClickListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final GameOverDialog dialog;

    HomeClickListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        if (dialog.navigator.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.a();
        }
        // Stop the board before leaving. showPauseMenu queues the opening assets and switches only
        // once they load.
        dialog.gameScreen.stopBoard();
        GameManager.getInstance().showPauseMenu();
    }
}
