/*
 * Fills the question piece for the active board, moves that answer board to the second column
 * offset, then flips the active index.
 */
package com.prilelio.games.puzzles.shapejoin;

class SwapTurnRunnable implements Runnable
{
	final ShapeJoinBoard board;
	SwapTurnRunnable( ShapeJoinBoard board )
	{
		this.board = board;
	}
	@Override
	public void run()
	{
		int selectedIndex = board.activeIndex;
		ShapeJoinBoard.fillQuestionPiece(board, selectedIndex);
		board.answerBoards[selectedIndex].setPosition( board.columnOffsets[1], board.boardScale2 );
		// Toggles between 0 and 1; this assumes activeIndex is already one of those two values.
		board.activeIndex = 1 - board.activeIndex;
	}
}
