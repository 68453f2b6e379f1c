/*
 * Holds the saved state of one board cell and copies it to and from a ShapePiece. Three shape
 * numbers and a position index are plain values. Bomb, light, paint and star are kept mutually
 * exclusive: each of their setters clears the other three and resets the shape numbers to -1 and
 * icedAndFixed to 0. copyFrom reads a piece into this record and copyTo writes it back, mapping
 * each piece property to one field.
 */
package com.prilelio.games.puzzles.shapejoin.data;

import com.prilelio.games.puzzles.shapejoin.ShapePiece;

public class CellInfo {
    /**
     * -1 marks a value that has not been set; icedAndFixed starts at 0 instead.
     */
    private int squareNumber = -1;
    private int circleNumber = -1;
    private int triangleNumber = -1;
    private int positionIndex = -1;
    private boolean bomb = false;
    private boolean light = false;
    private boolean paint = false;
    private boolean star = false;
    private int number = -1;
    private boolean eggMode = false;
    private int count = -1;
    private boolean bukalemnun = false;
    private int icedAndFixed = 0;
    private int gem = -1;

    public CellInfo() {
    }

    /**
     * Order matters here. The edges are copied first, and if the piece is marked, hovered, pressed
     * or locked, the matching setter then overwrites them with -1, so a special cell never stores
     * edges. The first true test wins, so a piece that is both marked and locked is saved as a
     * bomb. The cooldown is copied after that step, so it replaces the 0 that those setters write
     * for icedAndFixed.
     */
    public void copyFrom(ShapePiece shapePiece) {
        setSquareNumber(shapePiece.getLeftEdge());
        setCircleNumber(shapePiece.getTopEdge());
        setTriangleNumber(shapePiece.getRightEdge());
        setPositionIndex(shapePiece.getIndex());

        if (shapePiece.isMarked())
            setBomb(shapePiece.getMode());
        else if (shapePiece.isHover())
            setLight(shapePiece.getMode());
        else if (shapePiece.isPressed())
            setPaint(shapePiece.getMode());
        else if (shapePiece.isLocked())
            setStar(shapePiece.getMode());

        setEggMode(shapePiece.isHidden());
        setCount(shapePiece.getAssignedKind());
        setBukalemnun(shapePiece.isHighlighted());
        setIcedAndFixed(shapePiece.getCooldown());
        setGem(shapePiece.getDragType());
    }

    /**
     * Restores the three edges and the shape id first, then applies at most one special mode with
     * the stored number, tested in the order bomb, light, paint, star. For a special cell, the
     * edges written here are the -1 values left by its special setter.
     */
    public void copyTo(ShapePiece shapePiece) {
        shapePiece.setLeftEdge(squareNumber);
        shapePiece.setTopEdge(circleNumber);
        shapePiece.setRightEdge(triangleNumber);
        shapePiece.setShapeId(positionIndex);

        if (isBomb())
            shapePiece.setSelectedMode(getNumber());
        else if (isLight())
            shapePiece.setHoverMode(getNumber());
        else if (isPaint())
            shapePiece.setPressedMode(getNumber());
        else if (isStar())
            shapePiece.setLockedMode(getNumber());

        shapePiece.setHidden(eggMode);
        shapePiece.setGlowType(count);
        shapePiece.setHighlight(bukalemnun);
        shapePiece.setCooldown(icedAndFixed);
        shapePiece.setDragType(gem);
    }

    public int getCircleNumber() {
        return circleNumber;
    }

    public int getCount() {
        return count;
    }

    public int getGem() {
        return gem;
    }

    public int getIcedAndFixed() {
        return icedAndFixed;
    }

    public int getNumber() {
        return number;
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public int getSquareNumber() {
        return squareNumber;
    }

    public int getTriangleNumber() {
        return triangleNumber;
    }

    public boolean isBomb() {
        return bomb;
    }

    public boolean isBukalemnun() {
        return bukalemnun;
    }

    public boolean isEggMode() {
        return eggMode;
    }

    public boolean isLight() {
        return light;
    }

    public boolean isPaint() {
        return paint;
    }

    public boolean isStar() {
        return star;
    }

    /**
     * Each remove method clears only its own flag; number and the shape numbers already reset to
     * -1 stay as they are.
     */
    public void removeBomb() {
        bomb = false;
    }

    public void removeLight() {
        light = false;
    }

    public void removePaint() {
        paint = false;
    }

    public void removeStar() {
        star = false;
    }

    /**
     * Stores number for the special piece and clears light, paint and star, the three shape
     * numbers and icedAndFixed; setLight, setPaint and setStar follow the same pattern for their
     * own flag.
     */
    public void setBomb(int number) {
        bomb = true;
        this.number = number;
        light = false;
        paint = false;
        star = false;
        triangleNumber = -1;
        squareNumber = -1;
        circleNumber = -1;
        icedAndFixed = 0;
    }

    public void setBukalemnun(boolean bukalemnun) {
        this.bukalemnun = bukalemnun;
    }

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEggMode(boolean eggMode) {
        this.eggMode = eggMode;
    }

    public void setGem(int gem) {
        this.gem = gem;
    }

    public void setIcedAndFixed(int icedAndFixed) {
        this.icedAndFixed = icedAndFixed;
    }

    public void setLight(int number) {
        light = true;
        this.number = number;
        paint = false;
        bomb = false;
        star = false;
        triangleNumber = -1;
        squareNumber = -1;
        circleNumber = -1;
        icedAndFixed = 0;
    }

    public void setPaint(int number) {
        paint = true;
        this.number = number;
        light = false;
        bomb = false;
        star = false;
        triangleNumber = -1;
        squareNumber = -1;
        circleNumber = -1;
        icedAndFixed = 0;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public void setSquareNumber(int squareNumber) {
        this.squareNumber = squareNumber;
    }

    public void setStar(int number) {
        star = true;
        this.number = number;
        light = false;
        bomb = false;
        paint = false;
        triangleNumber = -1;
        squareNumber = -1;
        circleNumber = -1;
        icedAndFixed = 0;
    }

    public void setTriangleNumber(int triangleNumber) {
        this.triangleNumber = triangleNumber;
    }
}
