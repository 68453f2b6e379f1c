package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RetryListener extends ClickListener {
    final ShapeJoinScreen outer;

    RetryListener(ShapeJoinScreen outer) {
        this.outer = outer;
    }
    /**
     * On the host-ready path, the reward and the save both run with false before showWin.
     * Otherwise only showLevelScreen runs.
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        if (outer.game.isNetworkAvailable()) {
            outer.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            ShapeJoinScreen.enableButtons(outer, false);
            ShapeJoinScreen.showPanels(outer, false);
            outer.showWin();
        } else {
            outer.showLevelScreen();
        }
    }
}
