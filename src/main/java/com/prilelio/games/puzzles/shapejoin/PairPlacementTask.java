package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Advances two cursors, leftCursor and endSound, to the cell above each. A cursor with no cell
 * above stays where it is.
 */
class PairPlacementTask implements Runnable {
    final ShapeJoinBoard game;

    PairPlacementTask(ShapeJoinBoard game) {
        this.game = game;
    }

    @Override
    public void run() {
        ShapePiece nextLeft = game.getCellAbove(game.leftCursor.getId());
        ShapePiece nextRight = game.getCellAbove(game.endSound.getId());
        // Both flags are cleared every step and set again only for a cursor that leaves the board
        // this step.
        game.isSoundReady = false;
        game.isMuted = false;

        if (nextLeft != null) {
            // The old cell is cleared while getId() still returns its index, before the cursor takes
            // the new id.
            game.cells[game.leftCursor.getId()].setHidden(false);
            game.leftCursor.setId(nextLeft.getIndex());
            // Indices below 5 mean the piece leaves the board
            if (game.leftCursor.getId() < 5) {
                game.leftCursor.setSelected(true);
                game.board.H();
                // spawnLeftEffect fires only when board.getSpecialLeft() is 0 after board.H().
                if (game.board.getSpecialLeft() == 0) {
                    game.spawnLeftEffect();
                }
                game.isSoundReady = true;
                float endX = game.leftCursor.getX();
                float endY = game.hideOffsetY;
                // A cursor leaving the board takes a 2 s move to hideOffsetY, while a normal step
                // takes 0.25 s.
                game.leftCursor.addAction(Actions.moveTo(endX, endY, 2.0f));
            } else {
                nextLeft.setHidden(true);
                game.leftCursor.addAction(Actions.moveTo(nextLeft.getX(), nextLeft.getY(), 0.25f));
            }
        }

        // Handled independently of the left cursor, so both can leave the board in the same run.
        if (nextRight != null) {
            game.cells[game.endSound.getId()].setHidden(false);
            game.endSound.setId(nextRight.getIndex());
            if (game.endSound.getId() < 5) {
                game.endSound.setSelected(true);
                game.board.H();
                if (game.board.getSpecialLeft() == 0) {
                    game.spawnLeftEffect();
                }
                game.isMuted = true;
                float endX = game.endSound.getX();
                float endY = game.hideOffsetY;
                game.endSound.addAction(Actions.moveTo(endX, endY, 2.0f));
            } else {
                nextRight.setHidden(true);
                game.endSound.addAction(Actions.moveTo(nextRight.getX(), nextRight.getY(), 0.25f));
            }
        }
    }
}
