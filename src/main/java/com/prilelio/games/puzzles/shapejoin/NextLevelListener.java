package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class NextLevelListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ShapeJoinScreen outer;

    NextLevelListener(ShapeJoinScreen outer) {
        this.outer = outer;
    }
    /**
     * The click sound plays only on the host-ready path. Otherwise it falls back silently to
     * showLevelScreen.
     */
    @Override
    public void b(InputEvent event, float pointerX, float pointerY) {
        if (outer.game.isHostReady()) {
            outer.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            outer.game.refreshHost();
        } else {
            outer.showLevelScreen();
        }
    }
}
