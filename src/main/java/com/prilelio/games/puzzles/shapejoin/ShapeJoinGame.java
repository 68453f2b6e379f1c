/*
 * Sits between the screens and the stored player data. create() builds the data store, loads
 * GameData, sets up the layout and GameManager, shows the splash and may request an interstitial
 * ad. Getters read the in-memory GameData, and most setters change it and then write the whole
 * object back through the store at once. Sharing, ads and network checks are passed on to the
 * GameCallbacks host given to the constructor.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.data.GameData;
import com.prilelio.games.puzzles.shapejoin.data.GameState;

import java.util.HashSet;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;

/**
 * Holds the loaded GameData and writes it back through the store after each persisting setter.
 * Call create() before any accessor, because store, gameData and layout are created there.
 */
public class ShapeJoinGame extends Game {

  /**
   * Public and never assigned in this class; isBillingAvailable reports whether it is non-null,
   * and dispose only touches it when set.
   */
  public com.badlogic.gdx.pay.c billing;
  public void playSound(Sound sound) {
    playSound(sound, 1f);
  }
  
  /**
   * The played volume is the stored sound volume times volumeScale. The one-argument overload
   * passes 1 as volumeScale, so it plays at the stored volume.
   */
  public void playSound(Sound sound, float volumeScale) {
    // Nothing plays while sound is disabled. An Exception thrown by play is printed and swallowed,
    // so it does not reach the caller. For example, a stored volume of 0.8 with scale 0.5 plays at
    // 0.4.
    if (isSoundEnabled()) {
      try {
        sound.play(gameData.getSoundVolume() * volumeScale);
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  private GameDataStore store;
  private GameData gameData;
  private LayoutMetrics layout;
  private GameCallbacks host;
  
  public ShapeJoinGame(GameCallbacks newHost) {
    new HashSet<>();
    host = newHost;
    // Defaults to the construction time in milliseconds since the epoch until setStartTime
    // replaces it.
    startTime = System.currentTimeMillis();
  }
  
  private long startTime;
  
  /**
   * Writes the whole GameData, so changes made earlier through non-saving setters are persisted
   * along with the latest one.
   */
  private void saveData() {
    store.setGameData(gameData);
  }
  
  /**
   * GameManager receives this game and the layout before the splash is requested, and the saved
   * background index is applied to the layout afterwards.
   */
  @Override public void create() {
    store = new GameDataStore();
    gameData = store.getGameData();
    layout = new LayoutMetrics();
    GameManager.getInstance().initialize(this, layout);
    GameManager.getInstance().showSplash();
    layout.loadBackground(gameData.getBgIndex());
    Gdx.app.setLogLevel(Application.LOG_DEBUG);
    // host.requestInterstitialAd is only called while ads are not removed.
    if (!gameData.isAdsRemoved()) {
      host.requestInterstitialAd();
    }
  }

  /**
   * Releases GameManager and the assets first, then shuts down billing only if it was set.
   */
  @Override public void dispose() {
    GameManager.getInstance().release();
    GameAssets.INSTANCE.dispose();
    if (billing != null) {
      ((com.badlogic.gdx.pay.g.a.a_2) billing).a();
    }
  }
  
  public void setStartTime(long newStartTime) {
    startTime = newStartTime;
  }
  
  /**
   * Does not save; the new state reaches storage only with the next save() or persisting setter.
   */
  public void setGameState(GameState newState) {
    gameData.setGameState(newState);
  }
  
  /**
   * Grants one paint and one hammer with a single save, then refreshes the board labels; for
   * example, 2 hammers and 0 paint become 3 and 1.
   */
  public void onRewardEarned() {
    int hammer = getHammerAmount();    
    int paint = getPaintAmount();
    gameData.setPaintAmount(paint + 1);
    gameData.setHammerAmount(hammer+1);
    saveData();
    GameManager.getInstance().refreshBoardLabels();
  }
  
  public void shareGame() {
    host.shareGame();
  }
  
  /**
   * Same ads-removed check as in create(), so no interstitial is shown once ads are removed.
   */
  public void showAdIfNeeded() {
    if (!gameData.isAdsRemoved()) {
      host.showInterstitialAd();
    }
  }

  
  public void exitApp() {
    Gdx.app.exit();
  }
  
  
  public int getHammerAmount() {
    return gameData.getHammerAmount();
  }  
  
  public int getPaintAmount() {
    return gameData.getPaintAmount();
  }
  
  public int getCoins() {
    return gameData.getCoinCount();
  }
  
  public void setCoins(int count) {
    gameData.setCoinCount(count);
    saveData();
  }
  
  public void setPaintAmount(int amount) {
    gameData.setPaintAmount(amount);
    saveData();
  }
  
  public void setLastBonusTime(long theTime) {
    gameData.setLastBonusDate(theTime);
    saveData();
  }
  
  /**
   * Stored in the levels-played-today field and read back by getBonusCounter.
   */
  public void setBonusCounter(int levels) {
    gameData.setNumberOfLevelsPlayedToday(levels);
    saveData();
  }
   
  
  public void setHammerAmount(int amount) {
    gameData.setHammerAmount(amount);
    saveData();
  }
  
  public int getBgIndex() {
    return gameData.getBgIndex();
  }
  
  public void setBoardSet(int newBoardSet) {
    gameData.setBoardSet(newBoardSet);
    saveData();
  }
  
  public void setThemeSet(int newThemeSet) {
    gameData.setThemeSet(newThemeSet);
    saveData();
  }
  
  /**
   * The layout background is reloaded right away, before the index is saved.
   */
  public void setBgIndex(int bgIndex) {
    gameData.setBgIndex(bgIndex);
    layout.loadBackground(bgIndex);
    saveData();
  }
  
  /**
   * Overwrites without comparing; the round-end code checks against getBestScore before calling
   * this.
   */
  public void setBestScore(int score) {
    gameData.setBestScore(score);
    saveData();
  }
  
  public long getStartTime() {
    return startTime;
  }
  
  public void setSoundEnabled(boolean soundEnabled) {
    gameData.setSoundEnabled(soundEnabled);
    saveData();
  }
  
  public int getBestScore() {
    return gameData.getBestScore();
  }
  
  public long getLastBonusTime() {
    return gameData.getLastBonusDate();
  }
  
  public GameState getGameState() {
    return gameData.getGameState();
  }
  
  public int getThemeSet() {
    return gameData.getThemeSet();
  }
  
  public int getBonusCounter() {
    return gameData.getNumberOfLevelsPlayedToday();
  }
  
  
  public boolean isSoundEnabled() {
    return gameData.isSoundEnabled();
  }


  public void setLevel(int level) {
    gameData.setLevel(level);
    saveData();
  }
  
  public int getLevel() {
    return gameData.getLevel();
  }
  
  public boolean isNetworkAvailable() {
    return host.isNetworkAvailable();
  }
  
  public void setLeaveMeAlone(boolean leave) {
    gameData.setLeaveMeAlone(leave);
    saveData();
  }
  
  public boolean isLeaveMeAlone() {
    return gameData.isLeaveMeAlone();
  }
  
  public boolean isRestoreChecked() {
    return gameData.isRestoreChecked();
  }
  
  public boolean isAdsRemoved() {
    return gameData.isAdsRemoved();
  }
  
  public void setAdsRemoved(boolean adsRemoved) {
    gameData.setAdsRemoved(adsRemoved);
    saveData();
  }
  
  /**
   * Does not save, unlike the other setters; the flag is written only with the next save() or
   * persisting setter.
   */
  public void setRestoreChecked(boolean restoreChecked) {
    gameData.setRestoreChecked(restoreChecked);
  }

  public boolean isBillingAvailable() {
    return billing != null;
  }

  public void showRewardedAd() {
    host.showRewardedAd();
  }
  
  public int getBoardSet() {
    return gameData.getBoardSet();
  }
  
  /**
   * Parses the hex string on every call, returning a new Color each time.
   */
  public Color getTitleColor() {
    return Color.valueOf("320d00");
  }
  
  /**
   * Public way to persist changes made through setGameState or setRestoreChecked, which do not
   * write on their own.
   */
  public void save() {
    saveData();
  }
  
  @Override
  public void pause() {
    super.pause();
  }
  
  @Override
  public void resume() {
    super.resume();
  }
  
}
