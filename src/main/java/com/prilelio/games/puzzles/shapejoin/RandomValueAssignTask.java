package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once per level, may give one random unused piece a drag type drawn by randomInt(1, 5).
 */
class RandomValueAssignTask implements Runnable {
    final ShapeJoinBoard game;

    RandomValueAssignTask(ShapeJoinBoard game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Level -1 skips every check but still sets gemUsed below.
        if (game.level != -1) {
            // Early returns leave gemUsed false, so the checks repeat on the next run.
            if (game.isSolved || game.gemUsed) return;

            boolean allUnused = true;
            for (ShapePiece c : game.cells) {
                if (c.getDragType() != -1) {
                    allUnused = false;
                    break;
                }
            }

            // Proceeds only when no piece has a drag type and the level is above 26.
            if (!allUnused || game.level <= 26) return;
            // A collected gem blocks the assignment except on level 27.
            if (game.collectedGem != null && game.level != 27) return;

            // Give one random unused piece a random drag type
            List<ShapePiece> candidates = new ArrayList<>();
            for (ShapePiece c : game.cells) {
                if (c.isUnused()) {
                    candidates.add(c);
                }
            }

            if (candidates.isEmpty()) return;
            Collections.shuffle(candidates);

            int gemType = BaseScreen.randomInt(1, 5);
            candidates.get(0).setDragType(gemType);
        }
        game.gemUsed = true;
    }
}
