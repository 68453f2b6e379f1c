/*
 * Two hooks, onContinue and onGameOver, passed into RewardDialog.
 */
package com.prilelio.games.puzzles.shapejoin;

public interface GameEventCallback {
    void onContinue();

    void onGameOver();
}
