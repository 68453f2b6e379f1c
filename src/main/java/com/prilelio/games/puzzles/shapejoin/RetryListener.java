/*
 * Handles a click that, with the network available, plays the click sound, disables the buttons
 * and hides the panels, then shows the win view. Offline, it shows the level screen.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RetryListener extends ClickListener {
    final ShapeJoinScreen screen;

    RetryListener(ShapeJoinScreen screen) {
        this.screen = screen;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        if (screen.game.isNetworkAvailable()) {
            screen.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            // The buttons are disabled before showWin, so no further clicks reach them meanwhile.
            ShapeJoinScreen.enableButtons(screen, false);
            ShapeJoinScreen.showPanels(screen, false);
            screen.showWin();
        } else {
            screen.showLevelScreen();
        }
    }
}
