package com.prilelio.games.puzzles.shapejoin;

import anim.actions.ActionFactory;
import com.badlogic.gdx.utils.Timer;

class BoardTimerTask extends Timer.Task {

final ShapeJoinBoard screen;

BoardTimerTask(ShapeJoinBoard helpScreen) {
    this.screen = helpScreen;
}

@Override
public void run() {
	if (!screen.paused) {
    	screen.fader.a(ActionFactory.sequence(ActionFactory.scaleTo(1f, 1f, 0.5f), ActionFactory.delay(0.5f), screen.makeRefreshAction()));
	} else {
		this.cancel();
	}
}
}
