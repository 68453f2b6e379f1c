/*
 * Holds a board snapshot: 25 CellInfo entries, three QuestionCellInfo slots, a QuestionInfo, the
 * level, a destroy count and whether the gem was used.
 */
package com.prilelio.games.puzzles.shapejoin.data;

public class GameState {
    // The field names are the keys of the saved JSON, so they stay as stored.
    private QuestionInfo questionInfoInfo;
    private int destroyCount;
    private boolean gemUsed;
    /**
     * The constructor fills all 25 slots, so a fresh state never holds a null cell; setCellInfos
     * can swap in an array of any length.
     */
    private CellInfo[] cellInfos = new CellInfo[25];
    private int level;
    private QuestionCellInfo questionCellInfo1 = new QuestionCellInfo();
    private QuestionCellInfo questionCellInfo2 = new QuestionCellInfo();
    /**
     * Unlike the first two slots, this one starts as null and is filled only by
     * setQuestionCellInfo3, so readers must allow for null.
     */
    private QuestionCellInfo questionCellInfo3;

    public GameState() {
        for (int i = 0; i < cellInfos.length; i++)
            cellInfos[i] = new CellInfo();

        questionInfoInfo = new QuestionInfo();
    }

    public CellInfo[] getCellInfos() {
        return cellInfos;
    }

    public int getDestroyCount() {
        return destroyCount;
    }

    public int getLevel() {
        return level;
    }

    public QuestionCellInfo getQuestionCellInfo1() {
        return questionCellInfo1;
    }

    public QuestionCellInfo getQuestionCellInfo2() {
        return questionCellInfo2;
    }

    public QuestionCellInfo getQuestionCellInfo3() {
        return questionCellInfo3;
    }

    /**
     * Returns the field questionInfoInfo, which the constructor sets to a new QuestionInfo.
     */
    public QuestionInfo getQuestionInfo() {
        return questionInfoInfo;
    }

    public boolean isGemUsed() {
        return gemUsed;
    }

    /**
     * Takes the array itself rather than a copy, so later changes the caller makes to it show up
     * here.
     */
    public void setCellInfos(CellInfo[] cellInfos) {
        this.cellInfos = cellInfos;
    }

    public void setDestroyCount(int destroyCount) {
        this.destroyCount = destroyCount;
    }

    public void setGemUsed(boolean gemUsed) {
        this.gemUsed = gemUsed;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setQuestionCellInfo1(QuestionCellInfo questionCellInfo1) {
        this.questionCellInfo1 = questionCellInfo1;
    }

    public void setQuestionCellInfo2(QuestionCellInfo questionCellInfo2) {
        this.questionCellInfo2 = questionCellInfo2;
    }

    public void setQuestionCellInfo3(QuestionCellInfo questionCellInfo3) {
        this.questionCellInfo3 = questionCellInfo3;
    }

    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.questionInfoInfo = questionInfo;
    }
}
