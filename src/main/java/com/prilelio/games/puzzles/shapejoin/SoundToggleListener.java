package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class SoundToggleListener extends ClickListener {
    final GameplayScreen screen;

    SoundToggleListener(GameplayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        // The toggle happens first and the click sound plays unconditionally, so it is heard even
        // when turning sound off.
        screen.game.setSoundEnabled(!screen.game.isSoundEnabled());
        GameAssets.INSTANCE.getOpening().clickSound.a();
        // Each toggle assigns a new drawable to the style's image field to match the new state.
        if (screen.game.isSoundEnabled())
            screen.soundButtonStyle
                    .a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getShared().soundOn));
        else
            screen.soundButtonStyle
                    .a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getShared().soundOff));
    }
}
