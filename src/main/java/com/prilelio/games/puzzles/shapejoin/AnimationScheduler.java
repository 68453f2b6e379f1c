package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A Runnable that schedules a zero-delay Timer task. The task recomputes the board bonus, brings
 * both iconArray icons to the front, and animates each one from the board centre to iconTargetX,
 * iconTargetY. Each icon first jumps to centerX, centerY instantly, then moves over 0.5 s for
 * index 0 and 0.6 s for index 1, so their arrivals are staggered.
 */
class AnimationScheduler implements Runnable {
    final ShapeJoinBoard board;

    AnimationScheduler(ShapeJoinBoard shapeJoinBoard) {
        this.board = shapeJoinBoard;
    }

    @Override
    public void run() {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                board.computeBonus();
                // iconArray must hold at least two actors, because indexes 0 and 1 are used
                // without a check.
                for (int i = 0; i < 2; i++) {
                    board.iconArray[i].toFront();
                    board.iconArray[i].addAction(Actions.sequence(
                            Actions.moveTo(board.centerX, board.centerY, 0.0f),
                            Actions.moveTo(board.iconTargetX, board.iconTargetY, 0.5f + (i * 0.1f))
                    ));
                }
            }
		}, 0.0f);
    }
}
