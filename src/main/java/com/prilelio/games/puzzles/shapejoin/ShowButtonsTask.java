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
			board.soundButton.b(true);
	        board.homeButton.b(true);
	        if (ShapeJoinScreen.isReplayUnlocked(board)) board.replayButton.b(true);
	        board.shareButton.b(true);
		} else {
			this.cancel();
		}
	}

}
