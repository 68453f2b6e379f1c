package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeClickListener extends ClickListener {
    final GameOverDialog dialog;

    HomeClickListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (dialog.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        // Stop the board before leaving. showMainMenu queues the opening assets and switches only
        // once they load.
        dialog.gameScreen.stopBoard();
        GameManager.getInstance().showMainMenu();
    }
}
