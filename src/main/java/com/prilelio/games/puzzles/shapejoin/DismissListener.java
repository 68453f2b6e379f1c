/*
 * Handles a click by playing the opening click sound through the game, then showing the main menu,
 * with no pause check.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
    final ShapeJoinScreen screen;

    DismissListener(ShapeJoinScreen screen) {
        this.screen = screen;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        // Unlike BackPressListener, this does not read isSoundEnabled here; the sound is handed to
        // game.playSound as it is.
        screen.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        GameManager.getInstance().showMainMenu();
    }
}
