package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Applies the active answer board to a piece. It plays one of six wood sounds, hides the answer
 * board, and copies the board's top-side values onto placedPiece, calling the matching board step
 * for each value. Unless the answer board is isolated, it then spawns dragShape from placedPiece
 * and applies the bottom-side values the same way; if the board is isolated, dragShape is set to
 * null. Every step reads answerBoards at board.activeIndex, so activeIndex must be a valid index
 * when run is called.
 */
class BlockUpdater implements Runnable {
    final ShapeJoinBoard board;
    final ShapePiece placedPiece;

    BlockUpdater(ShapeJoinBoard board,final ShapePiece placedPiece) {
        this.board = board;
        this.placedPiece = placedPiece;
    }
    @Override
    public void run() {
        if (this.board.game.isSoundEnabled()) {
            // stageIndex advances modulo 6 only while sound is on; for example, 5 wraps to 0.
            // putWoodSounds therefore needs at least six entries.
            this.board.stageIndex = (this.board.stageIndex + 1) % 6;
            GameAssets.INSTANCE.getGameScreen().putWoodSounds[this.board.stageIndex].play(0.8f);
        }
        this.board.answerBoards[this.board.activeIndex].setVisible(false);
        // The highlight comes from the answer board's blinking state. The same state is copied to
        // the spawned piece below.
        this.placedPiece.setHighlight(this.board.answerBoards[this.board.activeIndex].isBlinking());
        // -1 means unset. topMiddle feeds the right edge, leftShape the top edge and topShape the
        // left edge, and each value is also passed to the matching board step.
        if(this.board.answerBoards[this.board.activeIndex].topMiddle != -1) {
            this.placedPiece.setRightEdge(this.board.answerBoards[this.board.activeIndex].topMiddle);
            ShapeJoinBoard.applyWidthStep(board,this.board.answerBoards[this.board.activeIndex].topMiddle);
        }
        if(this.board.answerBoards[this.board.activeIndex].leftShape != -1) {
            this.placedPiece.setTopEdge(this.board.answerBoards[this.board.activeIndex].leftShape);
            ShapeJoinBoard.applyHeightStep(board,this.board.answerBoards[this.board.activeIndex].leftShape);
        }
        if(this.board.answerBoards[this.board.activeIndex].topShape != -1) {
            this.placedPiece.setLeftEdge(this.board.answerBoards[this.board.activeIndex].topShape);
            ShapeJoinBoard.applyEdgeStep(board,this.board.answerBoards[this.board.activeIndex].topShape);
        }
        // spawnPiece builds the new dragShape from placedPiece, after placedPiece has received its
        // edge values.
        if(!this.board.answerBoards[this.board.activeIndex].isIsolated()) {
            this.board.dragShape = ShapeJoinBoard.spawnPiece(board,this.placedPiece);
            this.board.dragShape.setHighlight(this.board.answerBoards[this.board.activeIndex].isBlinking());
            // The next piece uses the bottom values with the same -1 rule.
            if(this.board.answerBoards[this.board.activeIndex].bottomMiddle != -1) {
                this.board.dragShape.setRightEdge(this.board.answerBoards[this.board.activeIndex].bottomMiddle);
                ShapeJoinBoard.applyWidthStep(board,this.board.answerBoards[this.board.activeIndex].bottomMiddle);
            }
            if(this.board.answerBoards[this.board.activeIndex].rightShape != -1) {
                this.board.dragShape.setTopEdge(this.board.answerBoards[this.board.activeIndex].rightShape);
                ShapeJoinBoard.applyHeightStep(board,this.board.answerBoards[this.board.activeIndex].rightShape);
            }
            if(this.board.answerBoards[this.board.activeIndex].bottomShape != -1) {
                this.board.dragShape.setLeftEdge(this.board.answerBoards[this.board.activeIndex].bottomShape);
                ShapeJoinBoard.applyEdgeStep(board,this.board.answerBoards[this.board.activeIndex].bottomShape);
            }
        } else {
            this.board.dragShape = null;
        }
    }
}
