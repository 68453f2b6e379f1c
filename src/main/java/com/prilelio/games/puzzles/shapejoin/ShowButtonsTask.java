/*
 * Timer task that, while the screen is not paused, makes the sound, home and share buttons
 * visible, plus the replay button only when isReplayUnlocked returns true; once paused it cancels
 * itself.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;

class ShowButtonsTask extends Timer.Task {
	
	final ShapeJoinScreen board;
	
	ShowButtonsTask(ShapeJoinScreen board) {
		this.board = board;
	}

	@Override
	public void run() {
		if (!board.paused) {
			board.soundButton.setVisible(true);
	        board.homeButton.setVisible(true);
	        if (ShapeJoinScreen.isReplayUnlocked(board)) board.replayButton.setVisible(true);
	        board.shareButton.setVisible(true);
		} else {
			this.cancel();
		}
	}

}
