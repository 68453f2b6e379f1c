/*
 * Handles a click that shares the game when the network is available. Otherwise it shows the
 * screen's level screen instead.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextLevelListener extends ClickListener {
    final ShapeJoinScreen screen;

    NextLevelListener(ShapeJoinScreen screen) {
        this.screen = screen;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        if (screen.game.isNetworkAvailable()) {
            screen.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            screen.game.shareGame();
        } else {
            // The offline path plays no sound.
            screen.showLevelScreen();
        }
    }
}
