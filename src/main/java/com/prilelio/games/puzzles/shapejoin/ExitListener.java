package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides the help panel by calling hideHelp on the board taken from panel.board, which HelpPanel's
 * constructor sets.
 */
class ExitListener extends ClickListener {
    final HelpPanel panel;

    ExitListener(HelpPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent e,float x, float y) {
       panel.board.hideHelp();
    }
}
