/*
 * Handles the share tap on the level screen. It plays the click sound only when sound is enabled,
 * then calls the game's shareGame at once, with no screen transition.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuShareListener extends ClickListener {
    final LevelScreen levelView;

    MenuShareListener(LevelScreen levelView) {
        this.levelView = levelView;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (levelView.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        levelView.game.shareGame();
    }
}
