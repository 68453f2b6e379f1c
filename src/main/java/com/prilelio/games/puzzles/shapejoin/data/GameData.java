/*
 * Holds the player's persistent settings and progress: sound and music switches with their
 * volumes, theme, board and background choices, currency and power-up counts, level, dates and the
 * current GameState. Almost every member is a plain getter or setter. The only derived values are
 * the sound and music switches, which also read the volume. Defaults come from the field
 * initializers and the constructor, which gives each instance a fresh GameState.
 */
package com.prilelio.games.puzzles.shapejoin.data;

public class GameData {
    private int lastCheckPoint = 0;
    private boolean leaveMeAlone = false;
    private long lastBonusDate = 0;
    private long lastPlayDate = 0;
    private int themeSet = 1;
    private int boardSet = 1;
    /**
     * Ten slots, all zero by default; the getter hands out this same array, so writes through it
     * change the stored data.
     */
    private int[] futureData = new int[10];
    private boolean soundEnabled = true;
    private boolean musicEnabled = true;
    private int bestScore = 0;
    /**
     * Initial values for a fresh instance: 1000 coins and 5 each of paint and hammer.
     */
    private int coinCount = 1000;
    private int paintAmount = 5;
    private int hammerAmount = 5;
    private float musicVolume = 1.0f;
    private float soundVolume = 1.0f;
    private int level = -8;
    private boolean restoreChecked = false;
    private boolean adsRemoved = false;
    private boolean savePower;
    private int bgIndex;
    private int numberOfLevelsPlayedToday;
    private GameState gameState;
    public final static int DAILY_BONUS_LEVEL_COUNT = 3;

    /**
     * Reassigns several fields to the values their initializers already gave them, and creates the
     * GameState that getGameState returns until setGameState replaces it.
     */
    public GameData() {
        lastCheckPoint = 0;
        lastBonusDate = 0;
        lastPlayDate = 0;
        leaveMeAlone = false;
        savePower = false;
        themeSet = 1;
        boardSet = 1;
        bgIndex = 0;
        gameState = new GameState();
    }

    public GameState getGameState() {
        return gameState;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int[] getFutureData() {
        return futureData;
    }

    /**
     * Stores the given array as it is, with no length check, so later readers of getFutureData may
     * see a length other than 10.
     */
    public void setFutureData(int[] futureData) {
        this.futureData = futureData;
    }

    public boolean isRestoreChecked() {
        return restoreChecked;
    }

    public void setRestoreChecked(boolean restoreChecked) {
        this.restoreChecked = restoreChecked;
    }

    public boolean isAdsRemoved() {
        return adsRemoved;
    }

    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = adsRemoved;
    }

    public int getLastCheckPoint() {
        return lastCheckPoint;
    }

    public void setLastCheckPoint(int lastCheckPoint) {
        this.lastCheckPoint = lastCheckPoint;
    }

    public boolean isLeaveMeAlone() {
        return leaveMeAlone;
    }

    public void setLeaveMeAlone(boolean leaveMeAlone) {
        this.leaveMeAlone = leaveMeAlone;
    }

    public long getLastBonusDate() {
        return lastBonusDate;
    }

    public void setLastBonusDate(long lastBonusDate) {
        this.lastBonusDate = lastBonusDate;
    }

    public long getLastPlayDate() {
        return lastPlayDate;
    }

    public void setLastPlayDate(long lastPlayDate) {
        this.lastPlayDate = lastPlayDate;
    }

    public int getThemeSet() {
        return themeSet;
    }

    public void setThemeSet(int themeSet) {
        this.themeSet = themeSet;
    }

    public boolean isSavePower() {
        return savePower;
    }

    public void setSavePower(boolean savePower) {
        this.savePower = savePower;
    }

    /**
     * A volume of 0 or less overrides the switch. With soundVolume 0 and soundEnabled true this
     * returns false, while soundVolume 0.5 with soundEnabled true returns true. The stored flag
     * itself is not changed.
     */
    public boolean isSoundEnabled() {
        if (soundVolume <= 0)
            return false;

        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /**
     * Same rule as for sound: a musicVolume at or below 0 reports music as off, whatever
     * musicEnabled holds.
     */
    public boolean isMusicEnabled() {
        if (musicVolume <= 0)
            return false;

        return musicEnabled;
    }

    public void setMusicEnabled(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getPaintAmount() {
        return paintAmount;
    }

    public void setPaintAmount(int paintAmount) {
        this.paintAmount = paintAmount;
    }

    public int getHammerAmount() {
        return hammerAmount;
    }

    public void setHammerAmount(int hammerAmount) {
        this.hammerAmount = hammerAmount;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
    }

    public float getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(float soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getBoardSet() {
        return boardSet;
    }

    public void setBoardSet(int boardSet) {
        this.boardSet = boardSet;
    }

    public int getBgIndex() {
        return bgIndex;
    }

    public void setBgIndex(int bgIndex) {
        this.bgIndex = bgIndex;
    }

    /**
     * Replaces the state object; a null passed here is returned unchanged by getGameState.
     */
    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public int getNumberOfLevelsPlayedToday() {
        return numberOfLevelsPlayedToday;
    }

    public void setNumberOfLevelsPlayedToday(int numberOfLevelsPlayedToday) {
        this.numberOfLevelsPlayedToday = numberOfLevelsPlayedToday;
    }
}
