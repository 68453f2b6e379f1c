package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextLevelListener extends ClickListener {
    final ShapeJoinScreen outer;

    NextLevelListener(ShapeJoinScreen outer) {
        this.outer = outer;
    }
    /**
     * The click sound plays only on the host-ready path. Otherwise it falls back silently to
     * showLevelScreen.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        if (outer.game.isNetworkAvailable()) {
            outer.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            outer.game.shareGame();
        } else {
            outer.showLevelScreen();
        }
    }
}
