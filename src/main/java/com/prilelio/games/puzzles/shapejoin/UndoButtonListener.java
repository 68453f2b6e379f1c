package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class UndoButtonListener extends ClickListener {
    final ShapeJoinBoard screen;

    UndoButtonListener(ShapeJoinBoard screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // handleHint runs only when not paused, level is above -1, and hintButton.getStyle() returns
        // undoButton itself.
        if (!screen.isPaused && screen.hintButton.getStyle() == screen.undoButton && screen.level > -1) {
            screen.handleHint();
        }
    }
}
