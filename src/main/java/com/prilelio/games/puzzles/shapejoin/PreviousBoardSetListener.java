/*
 * Click handler on the settings screen. It lowers colorIndex by one and refreshes the color
 * texture, but never below 1. At 1 it changes nothing and only plays the error sound, when sound
 * is enabled.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousBoardSetListener extends ClickListener {
    final SettingsScreen board;

    PreviousBoardSetListener(SettingsScreen board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (board.colorIndex > 1) {
            if (board.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getOpening().clickSound.play();
            }
            board.colorIndex = board.colorIndex - 1;
            board.updateColorTexture();
        } else if (board.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().errorSound.play();
        }
    }
}
