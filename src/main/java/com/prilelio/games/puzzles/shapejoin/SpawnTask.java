/*
 * Timer task that, while the screen is neither paused nor finished, spawns a trace at a random
 * ring point and steps through the order list; unlike the others it never cancels itself.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;

class SpawnTask extends Timer.Task {
	
	final ShapeJoinScreen board;
	
	SpawnTask(ShapeJoinScreen board) {
		this.board = board;
	}

	@Override
	public void run() {
		if (!board.paused && !board.finished) {
			Position pos = ShapeJoinScreen.randomRingPoint(board);
	        // The ring point is offset by the outer ring's x and by ringY to get stage
	        // coordinates.
	        board.spawnTrace(pos.getX()+board.outerRing.getX(), pos.getY()+board.ringY, board.baseOrder.get(board.orderIndex));
	        // The index wraps modulo 6 (5 goes back to 0), so baseOrder needs at least six
	        // entries.
	        board.orderIndex = (board.orderIndex+1)%6;
		}
	}

}
