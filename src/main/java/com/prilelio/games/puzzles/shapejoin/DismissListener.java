package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class DismissListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ShapeJoinScreen outer;

    DismissListener(ShapeJoinScreen outer) {
        this.outer = outer;
    }
    /**
     * Unlike BackPressListener, it has no pause check; the click goes through game.playSound
     * before the pause menu.
     */
    @Override
    public void b(InputEvent event, float pointerX, float pointerY) {
        outer.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        GameManager.getInstance().showPauseMenu();
    }
}
