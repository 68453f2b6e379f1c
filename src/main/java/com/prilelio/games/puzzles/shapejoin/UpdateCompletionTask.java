package com.prilelio.games.puzzles.shapejoin;

class UpdateCompletionTask implements Runnable {
    final ShapeJoinBoard game;

    UpdateCompletionTask(ShapeJoinBoard game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Ends true if no cell matches both patterns or any cell has glow type 0.
        game.isDragging = true;
        for (int i = 0; i < game.cells.length; i++) {
            if (ShapeJoinBoard.canPlace(game, game.cells[i])) {
                game.isDragging = false;
            }
        }
        // Runs after the first loop, so a glow-0 cell overrides any match found there.
        for (int i = 0; i < game.cells.length; i++) {
            if (game.cells[i].getAssignedKind() == 0) {
                game.isDragging = true;
            }
        }
    }
}
