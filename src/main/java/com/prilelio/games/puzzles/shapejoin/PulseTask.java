/*
 * Timer task that plays the beep sound at half volume on each run while the screen is not paused,
 * and cancels itself once it is.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class PulseTask extends Timer.Task {
	
	final ShapeJoinScreen board;
	
	PulseTask(ShapeJoinScreen board) {
		this.board = board;
	}

	@Override
	public void run() {
		if (!board.paused) {
			board.game.playSound(GameAssets.INSTANCE.getGameScreen().beepSound, 0.5f);
		} else {
			this.cancel();
		}
	}

}
