package com.prilelio.games.puzzles.shapejoin;

class RefreshTilesTask implements Runnable {
    final ShapeJoinBoard screen;

    RefreshTilesTask(ShapeJoinBoard screen) {
        this.screen = screen;
    }
    /**
     * Both columns are rebuilt, with fillQuestionPiece first. Only the active index gets bottomY; the
     * other gets boardScale2.
     */
    @Override
    public void run() {
        for (int i = 0; i < 2; i++) {
            ShapeJoinBoard.fillQuestionPiece(screen, i);
            screen.answerBoards[i].setVisible(true);
            if (i == screen.activeIndex) {
                screen.answerBoards[i].setPosition(screen.columnOffsets[i],
                        screen.bottomY);
            } else {
                screen.answerBoards[i].setPosition(screen.columnOffsets[i],
                        screen.boardScale2);
            }
        }
    }
}
