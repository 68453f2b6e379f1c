/*
 * Plays the click sound when sound is enabled, then moves the shared leftSlot marker onto the
 * clicked button and stores 2 in screen.leftHintShown.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * 点击时把选择框移到该按钮的位置，并记录所选模式。
 */

class ModeTwoListener extends ClickListener {
    final ControlPanel screen;
    final Button button;
    ModeTwoListener(final ControlPanel screen, final Button button){
        this.screen = screen;
        this.button = button;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        final GameAssets assets = GameAssets.INSTANCE;
        //sound effect
        if(screen.game.isSoundEnabled()) {
            assets.getOpening().clickSound.play();
        }
        //update slot
        screen.leftSlot.setPosition(button.getX(), button.getY() - screen.rowOffset);
        screen.leftSlot.toFront();
        // The value 2 is what the other mode listeners tell this button apart by.
        screen.leftHintShown = 2;
    }
}
