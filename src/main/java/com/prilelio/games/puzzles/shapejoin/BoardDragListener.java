package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.b_2;

class BoardDragListener extends b_2 {

final ShapeJoinBoard board;

BoardDragListener(ShapeJoinBoard helpScreen) {
    this.board = helpScreen;
}

@Override
public void a(InputEvent event, float x, float y, int pointer, int button) {
    if (event.getTarget() instanceof ShapePiece) {
        ShapePiece piece = (ShapePiece) event.getTarget();
        if (board.animating2) {
            if(!piece.isUnused()) {
            	board.showHint(false);
            	piece.i();
            	board.addGlowEffect(piece.B()+0.5f*piece.A(), piece.C()+0.5f*piece.A(), BaseScreen.randomInt(0, 4));
            }
        } else {
        	board.onPickupPiece(piece);
        }
    }
}
}
