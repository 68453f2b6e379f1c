package com.prilelio.games.puzzles.shapejoin;

/**
 * A value holder for a cell's row, column and color, plus a separate layer. Equality and hash use
 * only row, column and color, so two points that differ only in layer compare equal. Because the
 * setters change those fields, a point changed while it sits in a hash set or map may no longer be
 * found there.
 */
public class CellPoint {

    /**
     * These -1 defaults are always overwritten, because the only constructor assigns row and
     * column.
     */
    private int row = -1;
    private int column = -1;
    private int color = 0;

    private int layer;

    public CellPoint(int row, int column, int color) {
        this.row = row;
        this.column = column;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || CellPoint.class != other.getClass()) {
            return false;
        }
        CellPoint variant = (CellPoint) other;
        return !(row != variant.row || column != variant.column || color != variant.color);
    }

    @Override
    public int hashCode() {
        // Example: row 1, column 2 and color 3 give (1*31 + 2)*31 + 3 = 1026.
        return (row * 31 + column) * 31 + color;
    }
}
