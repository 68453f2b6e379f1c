package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.backends.android.q;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.badlogic.gdx.Gdx;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Plays the click sound if enabled, then opens the store page through the net backend.
 */
class RateAppClickListener extends e {
    final LevelScreen levelView;

    RateAppClickListener(LevelScreen levelView) {
        this.levelView = levelView;
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        if (levelView.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.a();
        }
        ((q) Gdx.net).a("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }
}
