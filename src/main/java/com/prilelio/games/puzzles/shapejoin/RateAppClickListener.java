/*
 * Handles the rate tap on the level screen. It plays the click sound when sound is enabled, then
 * asks the platform through Gdx.net.openURI to open a fixed store address for the app.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RateAppClickListener extends ClickListener {
    final LevelScreen levelView;

    RateAppClickListener(LevelScreen levelView) {
        this.levelView = levelView;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (levelView.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }
}
