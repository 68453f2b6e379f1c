package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HintListener extends ClickListener {
    final ShapeJoinScreen outer;

    HintListener(ShapeJoinScreen outer) {
        this.outer = outer;
    }
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        outer.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        // showLose runs only on levels 5, 10, 15 and so on, with full rate status, not already
        // exiting and leave-me-alone off.
        boolean showDialog = (outer.levelNumber <= 4) || (outer.levelNumber % 5 != 0)
                || !ShapeJoinScreen.isReplayUnlocked(outer)
                || outer.exiting
                || outer.game.isLeaveMeAlone();
        if (!showDialog) {
            // Set before showLose so a second tap takes the other branch.
            outer.exiting = true;
            outer.showLose();
        } else {
            outer.addIntroActions();
        }
    }
}
