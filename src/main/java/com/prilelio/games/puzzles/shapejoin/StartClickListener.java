/*
 * Decides what a start click does. It does nothing while level is -1 or lower. It calls
 * handleStart(true) when animating2 is set. Otherwise it plays the coin sound and calls
 * startWithCoins if the game holds at least 200 coins, or else calls showIntro2.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StartClickListener extends ClickListener {
    final ShapeJoinBoard screen;

    StartClickListener(ShapeJoinBoard screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (screen.level > -1) {
            if (screen.animating2) {
                screen.handleStart(true);
            } else if (screen.game.getCoins() >= 200) {
                screen.game.playSound(GameAssets.INSTANCE.getGameScreen().coinSound);
                screen.startWithCoins();
            } else {
                screen.showIntro2();
            }
        }
    }
}
