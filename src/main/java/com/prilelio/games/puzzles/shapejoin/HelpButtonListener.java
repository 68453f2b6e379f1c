/*
 * Handles the help button on the board. While the board is paused it does nothing; otherwise it
 * plays the click sound if sound is on, then opens the board's stats via showStats.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpButtonListener extends ClickListener {
    final ShapeJoinBoard board;

    HelpButtonListener(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        // The pause check comes first, so a paused board gives neither the sound nor the stats.
        if (!board.isPaused) {
            if (board.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getOpening().clickSound.play();
            }
            board.showStats();
        }
    }
}
