package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class AnimationScheduler implements Runnable {
    final ShapeJoinBoard game;

    AnimationScheduler(ShapeJoinBoard shapeJoinBoard) {
        this.game = shapeJoinBoard;
    }

    @Override
    public void run() {
        // Even with zero delay, the work runs from the Timer instead of inline.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                game.computeBonus();
                for (int i = 0; i < 2; i++) {
                    game.iconArray[i].toFront();
                    // The last argument is 0.5 for the first icon and 0.6 for the second.
                    game.iconArray[i].addAction(Actions.sequence(
                            Actions.moveTo(game.centerX, game.centerY, 0.0f),
                            Actions.moveTo(game.scale, game.shakeOffsetY, 0.5f + (i * 0.1f))
                    ));
                }
            }
		}, 0.0f);
    }
}
