package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuToggleListener extends ClickListener {
    final RewardDialog outer;

    MenuToggleListener(RewardDialog outer) {
        this.outer = outer;
    }
    /**
     * The callback closes first on both paths. Host ready gives the click and a rewarded ad;
     * otherwise the alert sound and the no-internet notice (showLevelScreen).
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        outer.callback.onContinue();
        if (outer.game.isHostReady()) {
            outer.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            outer.game.showRewardedAd();
        } else {
            outer.game.playSound(GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound);
            outer.noInternetHandler.showLevelScreen();
        }
    }
}
