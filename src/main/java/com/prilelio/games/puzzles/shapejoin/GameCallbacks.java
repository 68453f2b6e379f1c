package com.prilelio.games.puzzles.shapejoin;

/**
 * Hooks for the game's lifecycle; isNetworkAvailable is the only method that returns a value.
 */
public abstract interface GameCallbacks
{

  public abstract void shareGame();

  public abstract boolean isNetworkAvailable();

  public abstract void showInterstitialAd();

  public abstract void requestInterstitialAd();

  public abstract void showRewardedAd();

}
