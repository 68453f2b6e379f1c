/*
 * Handles the start tap on the level screen. It plays the click sound when sound is enabled,
 * slides the screen left by its width over half a second, and then starts the game's current level
 * through GameManager with both flags false.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StartLevelClickListener extends ClickListener {
    final LevelScreen levelView;

    StartLevelClickListener(LevelScreen levelView) {
        this.levelView = levelView;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (levelView.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }

        // The level is read when this action acts, which is after the slide, not at click time.
        // Returning true ends the action so the sequence can finish.
        Action startGameAction = new Action() {
            @Override
            public boolean act(float delta) {
                int currentLevel = levelView.game.getLevel();
                GameManager.getInstance().startLevel(currentLevel, false, false);
                return true;
            }
        };
        // Slide the screen out to the left, then start the level
        levelView.addAction(Actions.sequence(Actions.moveBy(-levelView.screenWidth, 0, 0.5f), startGameAction));
    }
}
