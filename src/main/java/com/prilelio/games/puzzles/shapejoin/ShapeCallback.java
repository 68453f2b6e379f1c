/*
 * Supplies a PieceState for a given level number on request.
 */
package com.prilelio.games.puzzles.shapejoin;

public interface ShapeCallback {
    PieceState getLevel(int levelNum);
}
