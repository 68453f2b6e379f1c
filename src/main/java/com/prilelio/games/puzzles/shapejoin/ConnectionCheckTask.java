package com.prilelio.games.puzzles.shapejoin;

/**
 * Runs only while some cell is pressed. The first shape group that matches picks at most one of
 * the three line effects, which then plays on the matched cell and its partner cells.
 */
class ConnectionCheckTask implements Runnable {
    final ShapeJoinBoard game;

    ConnectionCheckTask(ShapeJoinBoard game) {
        this.game = game;
    }

    @Override
    public void run() {
        ShapeJoinBoard.clearMatchLists(game);

        boolean anyPressed = false;
        for (ShapePiece c : game.cells) {
            if (c.isPressed()) {
                anyPressed = true;
                break;
            }
        }

        // With no pressed cell, nothing changes, including hover state and queued effects.
        if (anyPressed) {
            game.hoveredCellTwo = null;
            game.hoverRow = -1;

            boolean isLineThree = false;
            boolean isLineFour = false;
            boolean isLineFive = false;

            // The first pattern that matches decides which line effect is played
            for (int[] pattern : ShapeTables.getShapeGroups()) {
                int result = game.processMatchPattern(pattern);
                if (result != -1) {
                    // A hit must leave hoveredCellTwo set, because its shape id is read right
                    // away.
                    game.hoverRow = game.hoveredCellTwo.getIndex();
                    isLineThree = (result == 0);
                    isLineFour = (result == 1);
                    isLineFive = (result == 2);
                    break;
                }
            }

            // The loop stops at the first hit, so at most one of the three flags is true.
            if (isLineThree && !game.hoveredCellTwo.isFlashing()) {
                game.effectParticles.add(game.hoveredCellTwo);
                for (ShapePiece c : game.cells) {
                    if (c.getAssignedKind() == -1 && c.getRightEdge() != -1) {
                        game.effectParticles.add(c);
                    }
                }
                game.confettiAnimator.setPieces(game.hoveredCellTwo, game.effectParticles);
            }
            if (isLineFour && !game.hoveredCellTwo.isFlashing()) {
                game.effectParticles.add(game.hoveredCellTwo);
                for (ShapePiece c : game.cells) {
                    if (c.getAssignedKind() == -1 && c.getTopEdge() != -1) {
                        game.effectParticles.add(c);
                    }
                }
                game.comboMeter.setPieces(game.hoveredCellTwo, game.effectParticles);
            }

            if (isLineFive && !game.hoveredCellTwo.isFlashing()) {
                game.effectParticles.add(game.hoveredCellTwo);
                for (ShapePiece c : game.cells) {
                    if (c.getAssignedKind() == -1 && c.getLeftEdge() != -1) {
                        game.effectParticles.add(c);
                    }
                }
                game.bonusBadge.setPieces(game.hoveredCellTwo, game.effectParticles);
            }
            // These run even when no group matched, and then hoveredCellTwo is null from the reset
            // above.
            game.blinkAction.setPieces(game.hoveredCellTwo, game.effectParticles);
            game.downAction.setSelected(game.effectParticles);
        }
    }
}
