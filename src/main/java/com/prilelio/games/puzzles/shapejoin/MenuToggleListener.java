package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuToggleListener extends ClickListener {
    final RewardDialog dialog;

    MenuToggleListener(RewardDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * The callback closes first on both paths. Host ready gives the click and a rewarded ad;
     * otherwise the alert sound and the no-internet notice (showLevelScreen).
     */
    @Override
    public void clicked(InputEvent event, float pointerX, float pointerY) {
        dialog.callback.onContinue();
        if (dialog.game.isNetworkAvailable()) {
            dialog.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            dialog.game.showRewardedAd();
        } else {
            dialog.game.playSound(GameAssets.INSTANCE.getGameScreen().dialogNoNetworkSound);
            dialog.noInternetHandler.showLevelScreen();
        }
    }
}
