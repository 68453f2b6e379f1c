/*
 * Gives at most one random unused piece a drag type from BaseScreen.randomInt(1, 5). This happens
 * only on a level above 26, with the board unsolved, gemUsed still false and no cell carrying a
 * drag type. When collectedGem is set, it goes ahead on level 27 alone. gemUsed is then set so
 * later runs stop early, but an empty candidate list returns before that. Level -1 skips every
 * check and just sets gemUsed.
 */
package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RandomValueAssignTask implements Runnable {
    final ShapeJoinBoard board;

    RandomValueAssignTask(ShapeJoinBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        if (board.level != -1) {
            if (board.isSolved || board.gemUsed) return;

            boolean allUnused = true;
            for (ShapePiece c : board.cells) {
                if (c.getDragType() != -1) {
                    allUnused = false;
                    break;
                }
            }

            if (!allUnused || board.level <= 26) return;
            if (board.collectedGem != null && board.level != 27) return;

            // Give one random unused piece a random drag type
            List<ShapePiece> candidates = new ArrayList<>();
            for (ShapePiece c : board.cells) {
                if (c.isUnused()) {
                    candidates.add(c);
                }
            }

            if (candidates.isEmpty()) return;
            Collections.shuffle(candidates);

            int gemType = BaseScreen.randomInt(1, 5);
            candidates.get(0).setDragType(gemType);
        }
        board.gemUsed = true;
    }
}
