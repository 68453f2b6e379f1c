/*
 * Routes touches on board pieces: while board.animating2 is set, tapping a piece that is not
 * unused clears it, hides the hint and adds a glow at the piece; otherwise the touch starts a
 * pickup through board.onPickupPiece.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class BoardDragListener extends ActorGestureListener {

final ShapeJoinBoard board;

BoardDragListener(ShapeJoinBoard board) {
    this.board = board;
}

@Override
public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (event.getTarget() instanceof ShapePiece) {
        ShapePiece piece = (ShapePiece) event.getTarget();
        if (board.animating2) {
            if(!piece.isUnused()) {
            	board.showHint(false);
            	piece.clear();
            	// The glow is centered on the piece using its width for both offsets, with a
            	// random value from BaseScreen.randomInt(0, 4).
            	board.addGlowEffect(piece.getX()+0.5f*piece.getWidth(), piece.getY()+0.5f*piece.getWidth(), BaseScreen.randomInt(0, 4));
            }
        } else {
        	board.onPickupPiece(piece);
        }
    }
}
}
