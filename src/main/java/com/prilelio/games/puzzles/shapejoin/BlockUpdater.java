package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Runs after the active answer board stops animating. It applies that board's shape to the placed
 * piece, then spawns the next piece unless the board is complete.
 */
class BlockUpdater implements Runnable {
    final ShapeJoinBoard game;
    final ShapePiece layout;

    BlockUpdater(ShapeJoinBoard g,final ShapePiece layout) {
        this.game = g;
        this.layout = layout;
    }
    @Override
    public void run() {
        if (this.game.game.isSoundEnabled()) {
            // stageIndex cycles 0 to 5, for example 5 becomes 0, so the six step sounds play in
            // turn. It advances only while sound is on.
            this.game.stageIndex = (this.game.stageIndex + 1) % 6;
            GameAssets.INSTANCE.getGameScreen().putWoodSounds[this.game.stageIndex].play(0.8f);
        }
        this.game.answerBoards[this.game.activeIndex].setVisible(false);
        this.layout.setHighlight(this.game.answerBoards[this.game.activeIndex].isBlinking());
        // -1 means unset. topMiddle feeds the right edge, leftShape the top edge and topShape the
        // left edge, and each value is also passed to the matching board step.
        if(this.game.answerBoards[this.game.activeIndex].topMiddle != -1) {
            this.layout.setRightEdge(this.game.answerBoards[this.game.activeIndex].topMiddle);
            ShapeJoinBoard.applyWidthStep(game,this.game.answerBoards[this.game.activeIndex].topMiddle);
        }
        if(this.game.answerBoards[this.game.activeIndex].leftShape != -1) {
            this.layout.setTopEdge(this.game.answerBoards[this.game.activeIndex].leftShape);
            ShapeJoinBoard.applyHeightStep(game,this.game.answerBoards[this.game.activeIndex].leftShape);
        }
        if(this.game.answerBoards[this.game.activeIndex].topShape != -1) {
            this.layout.setLeftEdge(this.game.answerBoards[this.game.activeIndex].topShape);
            ShapeJoinBoard.applyEdgeStep(game,this.game.answerBoards[this.game.activeIndex].topShape);
        }
        // A completed board leaves dragShape null, so code that reads it must handle null.
        if(!this.game.answerBoards[this.game.activeIndex].isIsolated()) {
            this.game.dragShape = ShapeJoinBoard.spawnPiece(game,this.layout);
            this.game.dragShape.setHighlight(this.game.answerBoards[this.game.activeIndex].isBlinking());
            // The next piece uses the bottom values with the same -1 rule.
            if(this.game.answerBoards[this.game.activeIndex].bottomMiddle != -1) {
                this.game.dragShape.setRightEdge(this.game.answerBoards[this.game.activeIndex].bottomMiddle);
                ShapeJoinBoard.applyWidthStep(game,this.game.answerBoards[this.game.activeIndex].bottomMiddle);
            }
            if(this.game.answerBoards[this.game.activeIndex].rightShape != -1) {
                this.game.dragShape.setTopEdge(this.game.answerBoards[this.game.activeIndex].rightShape);
                ShapeJoinBoard.applyHeightStep(game,this.game.answerBoards[this.game.activeIndex].rightShape);
            }
            if(this.game.answerBoards[this.game.activeIndex].bottomShape != -1) {
                this.game.dragShape.setLeftEdge(this.game.answerBoards[this.game.activeIndex].bottomShape);
                ShapeJoinBoard.applyEdgeStep(game,this.game.answerBoards[this.game.activeIndex].bottomShape);
            }
        } else {
            this.game.dragShape = null;
        }
    }
}
