/*
 * Handles a click that leaves the board for the main menu. While the board is paused it does
 * nothing; otherwise it plays the click sound if sound is on, then shows the main menu.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackPressListener extends ClickListener {
    final ShapeJoinBoard board;

    BackPressListener(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        // A click during a pause is dropped whole, with no sound and no menu change.
        if (!board.isPaused) {
            if (board.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getOpening().clickSound.play();
            }
            GameManager.getInstance().showMainMenu();
        }
    }
}
