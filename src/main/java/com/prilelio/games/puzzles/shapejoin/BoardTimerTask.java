/*
 * Timer task that, while the board is not paused, queues on the fader a 0.5 s scale to 1, a 0.5 s
 * pause and then the board's refresh action; once paused it cancels itself.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

class BoardTimerTask extends Timer.Task {

final ShapeJoinBoard screen;

BoardTimerTask(ShapeJoinBoard board) {
    this.screen = board;
}

@Override
public void run() {
	if (!screen.paused) {
    	screen.fader.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f), Actions.delay(0.5f), screen.makeRefreshAction()));
	} else {
		this.cancel();
	}
}
}
