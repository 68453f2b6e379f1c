package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Flips the game's sound setting and sets the settings screen's sound button style to soundOn or
 * soundOff to match the new state.
 */
class SoundToggleListener extends ClickListener {
    final SettingsScreen screen;

    SoundToggleListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        screen.game.setSoundEnabled(!screen.game.isSoundEnabled());
        // The click sound plays whatever the setting is, so it is heard even on the click that
        // turns sound off.
        GameAssets.INSTANCE.getOpening().clickSound.play();
        // Example: if sound was on before the click, it is now off and the up drawable becomes
        // soundOff.
        if (screen.game.isSoundEnabled())
            screen.soundButtonStyle
                    .up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOn));
        else
            screen.soundButtonStyle
                    .up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOff));
    }
}
