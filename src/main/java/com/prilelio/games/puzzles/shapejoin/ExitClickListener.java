/*
 * Handles the exit tap on the level screen. It plays the click sound when sound is enabled, then
 * slides the whole screen left by its width over half a second. Only after the slide finishes does
 * it ask GameManager to show level select.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
    final LevelScreen levelView;

    ExitClickListener(LevelScreen levelView) {
        this.levelView = levelView;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (levelView.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        levelView.addAction(Actions.sequence(Actions.moveBy(-levelView.screenWidth, 0, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().showLevelSelect();
            }
        })));
    }
}
