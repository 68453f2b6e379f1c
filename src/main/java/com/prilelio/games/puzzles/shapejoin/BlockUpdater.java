package com.prilelio.games.puzzles.shapejoin;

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
        if (this.game.shapeGame.isSoundEnabled()) {
            // stageIndex cycles 0 to 5, for example 5 becomes 0, so the six step sounds play in
            // turn. It advances only while sound is on.
            this.game.stageIndex = (this.game.stageIndex + 1) % 6;
            GameAssets.INSTANCE.getGameScreen().stepSounds[this.game.stageIndex].a(0.8f);
        }
        this.game.answerBoards[this.game.activeIndex].setAnimating(false);
        this.layout.setSelectedMode(this.game.answerBoards[this.game.activeIndex].getShapeId());
        // -1 means unset. width feeds the right edge, height the top edge and topEdge the left
        // edge, and each value is also passed to the matching board step.
        if(this.game.answerBoards[this.game.activeIndex].width != -1) {
            this.layout.setRightEdge(this.game.answerBoards[this.game.activeIndex].width);
            ShapeJoinBoard.applyWidthStep(game,this.game.answerBoards[this.game.activeIndex].width);
        }
        if(this.game.answerBoards[this.game.activeIndex].height != -1) {
            this.layout.setTopEdge(this.game.answerBoards[this.game.activeIndex].height);
            ShapeJoinBoard.applyHeightStep(game,this.game.answerBoards[this.game.activeIndex].height);
        }
        if(this.game.answerBoards[this.game.activeIndex].topEdge != -1) {
            this.layout.setLeftEdge(this.game.answerBoards[this.game.activeIndex].topEdge);
            ShapeJoinBoard.applyEdgeStep(game,this.game.answerBoards[this.game.activeIndex].topEdge);
        }
        // A completed board leaves dragShape null, so code that reads it must handle null.
        if(!this.game.answerBoards[this.game.activeIndex].isCompleted()) {
            this.game.dragShape = ShapeJoinBoard.spawnPiece(game,this.layout);
            this.game.dragShape.setSelectedMode(this.game.answerBoards[this.game.activeIndex].getShapeId());
            // The next piece uses the next* values with the same -1 rule.
            if(this.game.answerBoards[this.game.activeIndex].nextWidth != -1) {
                this.game.dragShape.setRightEdge(this.game.answerBoards[this.game.activeIndex].nextWidth);
                ShapeJoinBoard.applyWidthStep(game,this.game.answerBoards[this.game.activeIndex].nextWidth);
            }
            if(this.game.answerBoards[this.game.activeIndex].nextHeight != -1) {
                this.game.dragShape.setTopEdge(this.game.answerBoards[this.game.activeIndex].nextHeight);
                ShapeJoinBoard.applyHeightStep(game,this.game.answerBoards[this.game.activeIndex].nextHeight);
            }
            if(this.game.answerBoards[this.game.activeIndex].nextTopEdge != -1) {
                this.game.dragShape.setLeftEdge(this.game.answerBoards[this.game.activeIndex].nextTopEdge);
                ShapeJoinBoard.applyEdgeStep(game,this.game.answerBoards[this.game.activeIndex].nextTopEdge);
            }
        } else {
            this.game.dragShape = null;
        }
    }
}
