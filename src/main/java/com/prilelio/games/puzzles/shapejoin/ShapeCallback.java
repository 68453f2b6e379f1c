package com.prilelio.games.puzzles.shapejoin;

/**
 * Declares no methods, so implementing it only adds the type.
 */
public interface ShapeCallback {
}
