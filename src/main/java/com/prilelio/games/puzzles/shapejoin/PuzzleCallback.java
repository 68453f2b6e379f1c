package com.prilelio.games.puzzles.shapejoin;

/**
 * The no-internet notice's hooks: show it, hide it, and go back after it.
 */
public interface PuzzleCallback {
    void showLevelScreen();

    void onPause();

    void showPauseScreen();
}
