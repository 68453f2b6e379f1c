/*
 * Saved form of one PieceState: copyFrom reads kind, angle, group, slot and one TargetCellInfo per
 * cell, and copyTo writes them back under the same mapping. copyTo needs copyFrom or
 * setTargetCellInfos to have run first, and it fills the CellPoint objects already in the target
 * rather than making new ones.
 */
package com.prilelio.games.puzzles.shapejoin.data;

import com.prilelio.games.puzzles.shapejoin.CellPoint;
import com.prilelio.games.puzzles.shapejoin.PieceState;

public class QuestionInfo {
	/**
	 * -1 marks an unset index. The cell array stays null until copyFrom or setTargetCellInfos
	 * runs. The field names are the keys of the saved JSON, so they stay as stored.
	 */
	private int minimumNumberOfDestroys = 0;
	private int egg1Index = -1;
	private int egg2Index = -1;
	private int eggNumber = -1;
	private TargetCellInfo[] targetCellInfoInfos;

	public void copyFrom(PieceState pieceState) {
		// Mapping: kind goes to minimumNumberOfDestroys, angle to egg1Index, group to egg2Index
		// and slot to eggNumber.
		minimumNumberOfDestroys = pieceState.getKind();
		setEgg1Index(pieceState.getAngle());
		setEgg2Index(pieceState.getGroup());
		setEggNumber(pieceState.getSlot());
		CellPoint[] cells = pieceState.getCells();
		targetCellInfoInfos = new TargetCellInfo[cells.length];
		for (int i = 0; i < cells.length; i++) {
			targetCellInfoInfos[i] = new TargetCellInfo();
			targetCellInfoInfos[i].copyFrom(cells[i]);
		}
	}

	public void copyTo(PieceState pieceState) {
		pieceState.setKind(minimumNumberOfDestroys);
		pieceState.setAngle(egg1Index);
		pieceState.setGroup(egg2Index);
		pieceState.setSlot(eggNumber);
		// Loops over the saved count: extra target cells keep their values, and a target with
		// fewer cells throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < targetCellInfoInfos.length; i++) {
			targetCellInfoInfos[i].copyTo(pieceState.getCells()[i]);
		}
	}

	public int getEgg1Index() {
		return egg1Index;
	}

	public int getEgg2Index() {
		return egg2Index;
	}

	public int getEggNumber() {
		return eggNumber;
	}

	public int getMinimumNumberOfDestroys() {
		return minimumNumberOfDestroys;
	}

	public TargetCellInfo[] getTargetCellInfos() {
		return targetCellInfoInfos;
	}

	public void setEgg1Index(int egg1Index) {
		this.egg1Index = egg1Index;
	}

	public void setEgg2Index(int egg2Index) {
		this.egg2Index = egg2Index;
	}

	public void setEggNumber(int eggNumber) {
		this.eggNumber = eggNumber;
	}

	public void setMinimumNumberOfDestroys(int minimumNumberOfDestroys) {
		this.minimumNumberOfDestroys = minimumNumberOfDestroys;
	}

	/**
	 * Keeps the given array itself, so later changes to it show here and in getTargetCellInfos.
	 */
	public void setTargetCellInfos(TargetCellInfo[] targetCellInfos) {
		this.targetCellInfoInfos = targetCellInfos;
	}
}
