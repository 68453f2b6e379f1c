/*
 * Saves and restores the six shape numbers and the blinking flag of a ShapePairPiece. copyFrom and
 * copyTo use the same pairing in opposite directions, so a round trip returns each value to the
 * property it came from.
 */
package com.prilelio.games.puzzles.shapejoin.data;

import com.prilelio.games.puzzles.shapejoin.ShapePairPiece;

public class QuestionCellInfo {
	/**
	 * All six numbers start at -1 until copyFrom or a setter fills them.
	 */
	private int squareNumber1 = -1;
	private int squareNumber2 = -1;
	private int circleNumber1 = -1;
	private int circleNumber2 = -1;
	private int triangleNumber1 = -1;
	private int triangleNumber2 = -1;
	private boolean bukalemnun = false;

	public QuestionCellInfo() {
	}

	/**
	 * Pairs square 1 and 2 with the top and bottom shape, triangle 1 and 2 with the top and bottom
	 * middle, and circle 1 and 2 with the left and right shape. For example, a top shape of 3 is
	 * stored in squareNumber1, and copyTo writes it back as the top shape.
	 */
	public void copyFrom(ShapePairPiece shapePiece2) {
		setSquareNumber1(shapePiece2.getTopShape());
		setSquareNumber2(shapePiece2.getBottomShape());
		setTriangleNumber1(shapePiece2.getTopMiddle());
		setTriangleNumber2(shapePiece2.getBottomMiddle());
		setCircleNumber1(shapePiece2.getLeftShape());
		setCircleNumber2(shapePiece2.getRightShape());
		setBukalemnun(shapePiece2.isBlinking());
	}

	public void copyTo(ShapePairPiece shapePiece2) {
		shapePiece2.setTopShape(squareNumber1);
		shapePiece2.setBottomShape(squareNumber2);
		shapePiece2.setLeftShape(circleNumber1);
		shapePiece2.setRightShape(circleNumber2);
		shapePiece2.setTopMiddle(triangleNumber1);
		shapePiece2.setBottomMiddle(triangleNumber2);
		shapePiece2.setBlinking(bukalemnun);
	}

	public int getCircleNumber1() {
		return circleNumber1;
	}

	public int getCircleNumber2() {
		return circleNumber2;
	}

	public int getSquareNumber1() {
		return squareNumber1;
	}

	public int getSquareNumber2() {
		return squareNumber2;
	}

	public int getTriangleNumber1() {
		return triangleNumber1;
	}

	public int getTriangleNumber2() {
		return triangleNumber2;
	}

	public boolean isBukalemnun() {
		return bukalemnun;
	}

	public void setBukalemnun(boolean bukalemnun) {
		this.bukalemnun = bukalemnun;
	}

	public void setCircleNumber1(int circleNumber1) {
		this.circleNumber1 = circleNumber1;
	}

	public void setCircleNumber2(int circleNumber2) {
		this.circleNumber2 = circleNumber2;
	}

	public void setSquareNumber1(int squareNumber1) {
		this.squareNumber1 = squareNumber1;
	}

	public void setSquareNumber2(int squareNumber2) {
		this.squareNumber2 = squareNumber2;
	}

	public void setTriangleNumber1(int triangleNumber1) {
		this.triangleNumber1 = triangleNumber1;
	}

	public void setTriangleNumber2(int triangleNumber2) {
		this.triangleNumber2 = triangleNumber2;
	}
}
