package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuClickListener extends ClickListener {
    final LevelScreen menu;
    MenuClickListener(final LevelScreen menu){
        this.menu = menu;
    }
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Unlike the other listeners, this one plays no sound itself; all handling happens in
        // showExitDialog.
        menu.showExitDialog();
    }
}
