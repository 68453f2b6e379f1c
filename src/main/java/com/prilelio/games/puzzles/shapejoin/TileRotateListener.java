/*
 * Touch handler that advances the variant of the active answer tile, but only when the touched
 * tile is that exact object and is not isolated; touches on other tiles do nothing.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class TileRotateListener extends ActorGestureListener {

final ShapeJoinBoard screen;

@Override
public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (event.getTarget() instanceof ShapePairPiece) {
    	ShapePairPiece tile = (ShapePairPiece) event.getTarget();
        // Compares by reference with the tile at activeIndex, so an equal but different tile is
        // ignored.
        if(screen.answerBoards[screen.activeIndex] == tile && !tile.isIsolated()) {
        	// Cycle the active tile's variant through 0..7
        	switch (tile.variant) {
			case 0:tile.variant = 1;break;
			case 1:tile.variant = 2;break;
			case 2:tile.variant = 3;break;
			case 3:tile.variant = 4;break;
			case 4:tile.variant = 5;break;
			case 5:tile.variant = 6;break;
			case 6:tile.variant = 7;break;
			case 7:tile.variant = 0;break;
			// A variant outside 0..7 matches no case and stays unchanged on every touch.
			default:break;
			}
        }
    }
}

TileRotateListener(ShapeJoinBoard board) {
    this.screen = board;
}
}
