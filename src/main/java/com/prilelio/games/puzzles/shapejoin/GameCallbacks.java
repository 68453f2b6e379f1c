package com.prilelio.games.puzzles.shapejoin;

/**
 * Hooks for the game's lifecycle; isRunning is the only method that returns a value.
 */
public abstract interface GameCallbacks
{

  public abstract void onStart();

  public abstract boolean isRunning();

  public abstract void onStop();

  public abstract void onFinish();

  public abstract void onReset();

}
