/*
 * Runs one pass of line-effect detection. After clearing the board's match lists, it stops unless
 * some cell is pressed. It then resets hoveredCellTwo and hoverRow and tries each shape group with
 * processMatchPattern. The first result other than -1 ends the search, and a result of 0, 1 or 2
 * picks the right, top or left edge effect. That effect gathers the hovered cell plus matching
 * unassigned cells into effectParticles for its recolor action, and the ray and sound actions then
 * receive that list.
 */
package com.prilelio.games.puzzles.shapejoin;

class ConnectionCheckTask implements Runnable {
    final ShapeJoinBoard board;

    ConnectionCheckTask(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        ShapeJoinBoard.clearMatchLists(board);

        boolean anyPressed = false;
        for (ShapePiece c : board.cells) {
            if (c.isPressed()) {
                anyPressed = true;
                break;
            }
        }

        if (anyPressed) {
            // Reset here so that a pass with no match leaves hoverRow at -1 and no hovered cell.
            board.hoveredCellTwo = null;
            board.hoverRow = -1;

            boolean isLineThree = false;
            boolean isLineFour = false;
            boolean isLineFive = false;

            // The first pattern that matches decides which line effect is played
            for (int[] pattern : ShapeTables.getShapeGroups()) {
                int result = board.processMatchPattern(pattern);
                if (result != -1) {
                    // A result other than -1 needs hoveredCellTwo to be set by this point, since
                    // its index is read here.
                    board.hoverRow = board.hoveredCellTwo.getIndex();
                    // Any result other than 0, 1 or 2 still ends the search but picks no effect.
                    isLineThree = (result == 0);
                    isLineFour = (result == 1);
                    isLineFive = (result == 2);
                    break;
                }
            }

            // A flashing hovered cell skips the effect; otherwise every cell with assigned kind -1
            // and a right edge other than -1 joins it.
            if (isLineThree && !board.hoveredCellTwo.isFlashing()) {
                board.effectParticles.add(board.hoveredCellTwo);
                for (ShapePiece c : board.cells) {
                    if (c.getAssignedKind() == -1 && c.getRightEdge() != -1) {
                        board.effectParticles.add(c);
                    }
                }
                board.recolorRightEdgesAction.setPieces(board.hoveredCellTwo, board.effectParticles);
            }
            if (isLineFour && !board.hoveredCellTwo.isFlashing()) {
                board.effectParticles.add(board.hoveredCellTwo);
                for (ShapePiece c : board.cells) {
                    if (c.getAssignedKind() == -1 && c.getTopEdge() != -1) {
                        board.effectParticles.add(c);
                    }
                }
                board.recolorTopEdgesAction.setPieces(board.hoveredCellTwo, board.effectParticles);
            }

            if (isLineFive && !board.hoveredCellTwo.isFlashing()) {
                board.effectParticles.add(board.hoveredCellTwo);
                for (ShapePiece c : board.cells) {
                    if (c.getAssignedKind() == -1 && c.getLeftEdge() != -1) {
                        board.effectParticles.add(c);
                    }
                }
                board.recolorLeftEdgesAction.setPieces(board.hoveredCellTwo, board.effectParticles);
            }
            // These calls run on every pass that has a pressed cell, even when nothing matched and
            // hoveredCellTwo is still null.
            board.showParticleRaysAction.setPieces(board.hoveredCellTwo, board.effectParticles);
            board.electricSoundAction.setSelected(board.effectParticles);
        }
    }
}
