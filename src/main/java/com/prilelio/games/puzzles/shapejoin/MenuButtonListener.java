package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * A settings-screen click handler. It plays the click sound when sound is enabled, then asks
 * GameManager to start level -8 with the flags true and false.
 */
class MenuButtonListener extends ClickListener {
    final SettingsScreen screen;

    @Override
    public void clicked(InputEvent e,float x, float y) {
        if (screen.game.isSoundEnabled())
            GameAssets.INSTANCE.getOpening().clickSound.play();
        GameManager.getInstance().startLevel(-8,true, false);
    }

    MenuButtonListener(SettingsScreen screen) {
        this.screen = screen;
    }
}
