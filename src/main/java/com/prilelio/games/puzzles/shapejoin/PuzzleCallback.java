package com.prilelio.games.puzzles.shapejoin;

/**
 * Notifications sent when a puzzle starts, is reset or exits.
 */
public interface PuzzleCallback {
    void onStart();

    void onReset();

    void onExit();
}
