/*
 * Handles a click by calling the board's showIntro2, with no pause check or sound, unlike the
 * board's other listeners.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PauseListener extends ClickListener {
    final ShapeJoinBoard board;

    PauseListener(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        board.showIntro2();
    }
}
