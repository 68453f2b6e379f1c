/*
 * Plays the click sound when sound is enabled, then moves the shared leftSlot marker onto the
 * clicked button and stores 4 in screen.leftHintShown.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * 点击时把选择框移到该按钮的位置，并记录所选模式。
 */

class ModeFourListener extends ClickListener {
    final ControlPanel screen;
    final Button button;
    ModeFourListener(final ControlPanel screen, final Button button){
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
        // Each shown mode listener writes its own number here; this one writes 4.
        screen.leftHintShown = 4;
    }
}
