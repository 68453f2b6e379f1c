/*
 * Timer task that, while the tile is blinking, moves each of its six slot values that is not -1 to
 * a new value in 1..5, leaving -1 slots alone; once blinking stops it cancels itself.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;

class TileCycleTask extends Timer.Task {
	
	final ShapePairPiece tile;
	
	TileCycleTask(ShapePairPiece tile) {
		this.tile = tile;
	}

	@Override
	public void run() {
		if (tile.blinking) {
			if (tile.topMiddle != -1) {
				tile.topMiddle++;
				// Increment then (v % 5) + 1 steps by two: 1→3→5→2→4→1, and a 0 becomes 2.
				tile.topMiddle = (tile.topMiddle%5)+1;
			}
			if (tile.leftShape != -1) {
				tile.leftShape++;
				tile.leftShape = (tile.leftShape%5)+1;
			}
			if (tile.topShape != -1) {
				tile.topShape++;
				tile.topShape = (tile.topShape%5)+1;
			}
			if (tile.bottomMiddle != -1) {
				tile.bottomMiddle++;
				tile.bottomMiddle = (tile.bottomMiddle%5)+1;
			}
			if (tile.rightShape != -1) {
				tile.rightShape++;
				tile.rightShape = (tile.rightShape%5)+1;
			}
			if (tile.bottomShape != -1) {
				tile.bottomShape++;
				tile.bottomShape = (tile.bottomShape%5)+1;
			}
		} else {
			this.cancel();
		}
	}

}
