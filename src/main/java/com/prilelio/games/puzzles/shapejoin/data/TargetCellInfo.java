/*
 * Per-cell record that QuestionInfo fills from a CellPoint with copyFrom and writes back with
 * copyTo, plus shape tests on type. Each is-method compares type to a different fixed code, so at
 * most one is true for a cell, and the default -1 matches none.
 */
package com.prilelio.games.puzzles.shapejoin.data;

import com.prilelio.games.puzzles.shapejoin.CellPoint;

/**
 * Mirror of one CellPoint: row, column, color and layer are kept in type, number, count and
 * foundCount.
 */
public class TargetCellInfo {
	private int type = -1; 
	private int number = -1;
	private int count = 0;
	/**
	 * No initializer, so it starts at 0 until copyFrom or setFoundCount sets it.
	 */
	private int foundCount;

	public void copyFrom(CellPoint cellKey) {
		type = cellKey.getRow();
		number = cellKey.getColumn();
		count = cellKey.getColor();
		foundCount = cellKey.getLayer();
	}

	public void copyTo(CellPoint cellKey) {
		// Writes all four fields, so a record never filled by copyFrom resets the cell to -1, -1,
		// 0, 0.
		cellKey.setRow(type);
		cellKey.setColumn(number);
		cellKey.setColor(count);
		cellKey.setLayer(foundCount);
	}

	public int getCount() {
		return count;
	}

	public int getFoundCount() {
		return foundCount;
	}

	public int getNumber() {
		return number;
	}

	public int getType() {
		return type;
	}

	public boolean isBomb() {
		return type == 193;
	}

	public boolean isCircle() {
		return type == 179;
	}

	public boolean isLight() {
		return type == 197;
	}

	public boolean isPaint() {
		return type == 199;
	}

	public boolean isSquare() {
		return type == 181;
	}

	public boolean isStar() {
		return type == 191;
	}

	public boolean isTriangle() {
		return type == 173;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setFoundCount(int foundCount) {
		this.foundCount = foundCount;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setType(int type) {
		this.type = type;
	}

}
