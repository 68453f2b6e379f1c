package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Advances two cursors, leftCursor and rightCursor, to the cell above each. A cursor with no cell
 * above stays where it is.
 */
class PairPlacementTask implements Runnable {
    final ShapeJoinBoard board;

    PairPlacementTask(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        ShapePiece nextLeft = board.getCellAbove(board.leftCursor.getId());
        ShapePiece nextRight = board.getCellAbove(board.rightCursor.getId());
        // Both flags are cleared every step and set again only for a cursor that leaves the board
        // this step.
        board.leftCursorExited = false;
        board.rightCursorExited = false;

        if (nextLeft != null) {
            // The old cell is cleared while getId() still returns its index, before the cursor takes
            // the new id.
            board.cells[board.leftCursor.getId()].setHidden(false);
            board.leftCursor.setId(nextLeft.getIndex());
            // Indices below 5 mean the piece leaves the board
            if (board.leftCursor.getId() < 5) {
                board.leftCursor.setSelected(true);
                board.board.consumeSpecial();
                // spawnLeftEffect fires only when board.getSpecialLeft() is 0 after board.consumeSpecial().
                if (board.board.getSpecialLeft() == 0) {
                    board.spawnLeftEffect();
                }
                board.leftCursorExited = true;
                float endX = board.leftCursor.getX();
                float endY = board.hideOffsetY;
                // A cursor leaving the board takes a 2 s move to hideOffsetY, while a normal step
                // takes 0.25 s.
                board.leftCursor.addAction(Actions.moveTo(endX, endY, 2.0f));
            } else {
                nextLeft.setHidden(true);
                board.leftCursor.addAction(Actions.moveTo(nextLeft.getX(), nextLeft.getY(), 0.25f));
            }
        }

        // Handled independently of the left cursor, so both can leave the board in the same run.
        if (nextRight != null) {
            board.cells[board.rightCursor.getId()].setHidden(false);
            board.rightCursor.setId(nextRight.getIndex());
            if (board.rightCursor.getId() < 5) {
                board.rightCursor.setSelected(true);
                board.board.consumeSpecial();
                if (board.board.getSpecialLeft() == 0) {
                    board.spawnLeftEffect();
                }
                board.rightCursorExited = true;
                float endX = board.rightCursor.getX();
                float endY = board.hideOffsetY;
                board.rightCursor.addAction(Actions.moveTo(endX, endY, 2.0f));
            } else {
                nextRight.setHidden(true);
                board.rightCursor.addAction(Actions.moveTo(nextRight.getX(), nextRight.getY(), 0.25f));
            }
        }
    }
}
