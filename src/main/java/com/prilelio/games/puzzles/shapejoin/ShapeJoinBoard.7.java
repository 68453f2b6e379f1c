package com.prilelio.games.puzzles.shapejoin;

import anim.action.ActionFactory;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.actions.ArrowAction;
import com.prilelio.games.puzzles.shapejoin.actions.BlinkAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.ComboAction;
import com.prilelio.games.puzzles.shapejoin.actions.ConfettiAction;
import com.prilelio.games.puzzles.shapejoin.actions.FlashAction;
import com.prilelio.games.puzzles.shapejoin.actions.GemAction;
import com.prilelio.games.puzzles.shapejoin.actions.ResetAction;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.prilelio.games.puzzles.shapejoin.data.CellInfo;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.prilelio.games.puzzles.shapejoin.data.QuestionCellInfo;
import fx.sprite.sync.util.SpriteSync;

import java.util.ArrayList;
import java.util.List;

public class ShapeJoinBoard extends BaseBoard implements PuzzleCallback, ScreenCallbacks, GameEventCallback
{
    private int pendingColor;         // Color value for highlighting the target after match confirmation
    private float hintX;
    private float leftX;
    private int lastMatchType;
    boolean isSolved;
    int bonusTotal;
    private int destroyCount;
    private int displayedScore;
    /**
     * Picks the current answer board. The other one is at 1 - activeIndex, so only 0 and 1 are
     * valid.
     */
    int activeIndex;
    int level;
    boolean dragActive;
    boolean dropPending;
    boolean hintShown;
    private BoardController controller;
    float centerX;
    float centerY;
    ShapePiece dragShape;
    private ShapePiece dropTarget;
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectList = new Array<>();
    List<ShapePiece> queuedCells = new ArrayList<>();
    List<ShapePiece> activeCells = new ArrayList<>();
    int comboCount = 0;
    private boolean locked = false;
    ShapePiece leftNeighbor = null;
    boolean gemUsed = false;
    boolean finishing = false;
    ShapePiece[] cells;
    protected com.badlogic.gdx.graphics.g2d.g boardTextures;
    protected com.badlogic.gdx.graphics.g2d.g pieceTextures;
    protected com.badlogic.gdx.graphics.g2d.g shapeTextures;
    protected com.badlogic.gdx.graphics.g2d.g effectTextures;
    protected com.badlogic.gdx.graphics.g2d.g cornerTextures;
    private DragSprite[] dragSprites;
    ShapePiece2[] answerBoards;
    float boardScale;
    private float elapsedTime;
    ShapeActor leftCursor;
    ShapeActor endSound;
    ClearBoardAction boardStyle;
    GemAction gemRenderer;
    ComboAction comboAnimator;
    FlashAction flashAction;
    ConfettiAction confettiAnimator;
    BlinkAction blinkAnimator;
    ArrowAction arrowRenderer;
    ResetAction resetAction;
    com.badlogic.gdx.scenes.scene2d.h.c backButton;

    /**
     * Restores a saved game. cells must hold at least as many entries as the saved cell infos.
     * Question 1 goes to the active answer board and question 2 to the other one, so activeIndex
     * must be 0 or 1. Always returns true.
     */
    private boolean loadState(final GameState gameState) {
        final CellInfo[] cellInfos = gameState.getCellInfos();
        for (int i = 0; i < cellInfos.length; ++i) {
            cellInfos[i].copyTo(this.cells[i]);
            // This method only sets gemUsed to true and never back to false.
            if (cellInfos[i].getGem() != -1) {
                this.gemUsed = true;
            }
        }
        this.destroyCount = gameState.getDestroyCount();
        this.computeBonus();
        // destroyCount is restored before computeBonus runs, and the shown score then starts at
        // that result.
        this.displayedScore = this.bonusTotal;
        final QuestionCellInfo questionCellInfo1 = gameState.getQuestionCellInfo1();
        final QuestionCellInfo questionCellInfo2 = gameState.getQuestionCellInfo2();
        this.answerBoards[this.activeIndex].setTopMiddle(questionCellInfo1.getTriangleNumber1());
        this.answerBoards[this.activeIndex].leftShape = questionCellInfo1.getCircleNumber1();
        this.answerBoards[this.activeIndex].topShape = questionCellInfo1.getSquareNumber1();
        this.answerBoards[this.activeIndex].bottomMiddle = questionCellInfo1.getTriangleNumber2();
        this.answerBoards[this.activeIndex].rightShape = questionCellInfo1.getCircleNumber2();
        this.answerBoards[this.activeIndex].bottomShape = questionCellInfo1.getSquareNumber2();
        this.answerBoards[1 - this.activeIndex].setTopMiddle(questionCellInfo2.getTriangleNumber1());
        this.answerBoards[1 - this.activeIndex].leftShape = questionCellInfo2.getCircleNumber1();
        this.answerBoards[1 - this.activeIndex].topShape = questionCellInfo2.getSquareNumber1();
        this.answerBoards[1 - this.activeIndex].bottomMiddle = questionCellInfo2.getTriangleNumber2();
        this.answerBoards[1 - this.activeIndex].rightShape = questionCellInfo2.getCircleNumber2();
        this.answerBoards[1 - this.activeIndex].bottomShape = questionCellInfo2.getSquareNumber2();
        return true;
    }

    // Neighbouring cell on the 5x5 board in the active question's direction, or null at the board edge.
    static ShapePiece neighborInDirection(final ShapeJoinBoard board, final ShapePiece cell) {
        // Cells are stored row by row, with index = row * 5 + column, so each direction is a fixed
        // index offset. The guards reject cells whose step would leave the grid or wrap into
        // another row: < 20 keeps direction 0 (+5) off the last row, > 4 keeps direction 4 (-5)
        // off the first row, and directions 2 (+1) and 6 (-1) skip the last and first column.
        // Direction codes outside 0 to 7 return null.
        final ShapePiece2[] boards = board.answerBoards;
        final int index = board.activeIndex;
        if (boards[index].direction == 0) {
            if (cell.getIndex() < 20) {
                return board.cells[cell.getIndex() + 5];
            }
        }
        else if (boards[index].direction == 1) {
            // Offset +6 steps one row down and one column right, so the last row (20 to 24) and
            // the last column (4, 9, 14, 19) are excluded. Example: 12 goes to 18, while 19 would
            // wrap to 25.
            if (cell.getIndex() != 20 && cell.getIndex() != 21 && cell.getIndex() != 22 && cell.getIndex() != 23 && cell.getIndex() != 24 && cell.getIndex() != 19
                    && cell.getIndex() != 14 && cell.getIndex() != 9 && cell.getIndex() != 4) {
                return board.cells[cell.getIndex() + 6];
            }
        }
        else if (boards[index].direction == 2) {
            if (cell.getIndex() != 4 && cell.getIndex() != 9 && cell.getIndex() != 14 && cell.getIndex() != 19 && cell.getIndex() != 24) {
                return board.cells[cell.getIndex() + 1];
            }
        }
        else if (boards[index].direction == 3) {
            // Offset -4 steps one row up and one column right, so the first row and the last
            // column are excluded. Example: 12 goes to 8, while 9 would wrap to 5 at the left end
            // of its own row.
            if (cell.getIndex() != 0 && cell.getIndex() != 1 && cell.getIndex() != 2 && cell.getIndex() != 3 && cell.getIndex() != 4 && cell.getIndex() != 9 && cell.getIndex() != 14
                    && cell.getIndex() != 19 && cell.getIndex() != 24) {
                return board.cells[cell.getIndex() - 4];
            }
        }
        else if (boards[index].direction == 4) {
            if (cell.getIndex() > 4) {
                return board.cells[cell.getIndex() - 5];
            }
        }
        else if (boards[index].direction == 5) {
            // Offset -6 steps one row up and one column left, so the first row and the first
            // column are excluded. Example: 12 goes to 6.
            if (cell.getIndex() != 0 && cell.getIndex() != 1 && cell.getIndex() != 2 && cell.getIndex() != 3 && cell.getIndex() != 4 && cell.getIndex() != 5 && cell.getIndex() != 10
                    && cell.getIndex() != 15 && cell.getIndex() != 20) {
                return board.cells[cell.getIndex() - 6];
            }
        }
        else if (boards[index].direction == 6) {
            if (cell.getIndex() != 0 && cell.getIndex() != 5 && cell.getIndex() != 10 && cell.getIndex() != 15 && cell.getIndex() != 20) {
                return board.cells[cell.getIndex() - 1];
            }
        }
        else if (boards[index].direction == 7 && cell.getIndex() != 0 && cell.getIndex() != 5 && cell.getIndex() != 10 && cell.getIndex() != 15 && cell.getIndex() != 20
                && cell.getIndex() != 21 && cell.getIndex() != 22 && cell.getIndex() != 23 && cell.getIndex() != 24) {
            // Offset +4 steps one row down and one column left, so the first column and the last
            // row are excluded. Without this, 5 would land on 9 at the right end of its own row.
            return board.cells[cell.getIndex() + 4];
        }
        return null;
    }

    /**
     * Writes a into every filled slot of the active question and leaves -1 slots empty. Each call
     * uses up one hint.
     */
    public void fillCurrentQuestion(final int a) {
        final ShapePiece2 shapePiece2 = this.answerBoards[this.activeIndex];
        if (shapePiece2.topMiddle != -1) {
            shapePiece2.topMiddle = a;
        }
        if (shapePiece2.leftShape != -1) {
            shapePiece2.leftShape = a;
        }
        if (shapePiece2.topShape != -1) {
            shapePiece2.topShape = a;
        }
        if (shapePiece2.bottomMiddle != -1) {
            shapePiece2.bottomMiddle = a;
        }
        if (shapePiece2.rightShape != -1) {
            shapePiece2.rightShape = a;
        }
        if (shapePiece2.bottomShape != -1) {
            shapePiece2.bottomShape = a;
        }
        final int q = this.game.getHintCount();
        this.game.setHintCount(q - 1);
        this.refreshMoveLabel();
    }

    /**
     * n is halved, so the stored centre lies half of n past the given corner. For example, (100,
     * 200, 80) gives (140, 240). The task runs once after 0.35 s. If the board is paused, or level
     * is 0 or below, it cancels itself instead.
     */
    private void playPulse(float centerX, float centerY, float n) {
        n *= 0.5f;
        this.centerX = centerX + n;
        this.centerY = centerY + n;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (!ShapeJoinBoard.this.paused && ShapeJoinBoard.this.level > 0) {
                    final ShapeJoinBoard board = ShapeJoinBoard.this;
                    board.game.playSound(GameAssets.INSTANCE.getGameScreen().matchSound, 0.5f);
                    final com.badlogic.gdx.scenes.scene2d.h.l l = new com.badlogic.gdx.scenes.scene2d.h.l();
                    l.a(ActionFactory.sequence(ActionFactory.run(new AnimationScheduler(board))));
                    l.a(ActionFactory.sequence(ActionFactory.delay(0.6f)));
                    l.a(ActionFactory.sequence(ActionFactory.run(new ShowMessageTask(board))));
                    l.a(ActionFactory.sequence(ActionFactory.run(new SlotResetter(board))));
                    board.addAction(ActionFactory.sequence(l));
                }
                else {
                    this.cancel();
                }
            }
        }, 0.35f);
    }

    /**
     * An n3 of 0 draws the horizontal line and any other value draws the vertical one. n4 and n5
     * are passed in opposite order for the two, so one pair describes both orientations.
     */
    private void drawTileAt(final float n, final float n2, final int n3, final float n4, final float n5) {
        if (n3 == 0) {
            ((com.badlogic.gdx.graphics.g2d.l) this.getDrawer()).a(GameAssets.INSTANCE.getBoardSet().horizontalLine, n, n2, n5, n4);
        }
        else {
            ((com.badlogic.gdx.graphics.g2d.l) this.getDrawer()).a(GameAssets.INSTANCE.getBoardSet().verticalLine, n, n2, n4, n5);
        }
    }

    /**
     * Adds three steps through l in this order. The first finds a matching line and moves its
     * outer sprites to the middle cell. The second marks that cell. The third clears the target.
     * The second and third read the dropTarget set by the first, so the order must stay.
     */
    private void buildMoveSequence(final com.badlogic.gdx.scenes.scene2d.h.l l) {
        final com.badlogic.gdx.scenes.scene2d.h.j j = ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.isSolved) {
                    return;
                }
                float n = 0.0f;
                float n2 = 0.0f;
                // Only the first line with no hidden cell and a match type of 0, 1 or 2 is used,
                // because the loop breaks there. Lines with a hidden cell are skipped.
                for (int i = 0; i < ShapeTables.getAllFiveLines().length; ++i) {
                    final int[] array = ShapeTables.getAllFiveLines()[i];
                    if (!ShapeJoinBoard.this.isAnyRotating(array)) {
                        // n and n2 are overwritten for every line checked, so they hold the middle
                        // cell's position only when the loop broke on a match. The move below is
                        // guarded by dropTarget.
                        n = ShapeJoinBoard.this.cells[array[2]].getX();
                        n2 = ShapeJoinBoard.this.cells[array[2]].getY();
                        final int matchType = ShapeJoinBoard.lineMatchType(ShapeJoinBoard.this, array);
                        if (matchType == 0) {
                            ShapeJoinBoard.this.dropTarget = ShapeJoinBoard.this.cells[array[2]];
                            // Slot 2 is the middle cell and the target. Sprites 0 to 3 take the
                            // cells in slots 0, 1, 3 and 4, so every line must have five entries.
                            final ShapePiece shapePiece = ShapeJoinBoard.this.cells[array[0]];
                            // Type 0 copies right-edge values into the sprites' bottom index. Type
                            // 1 below copies top edges into the middle index, and type 2 copies
                            // left edges into the top index.
                            ShapeJoinBoard.this.dragSprites[0].setBottomIndex(shapePiece.getRightEdge());
                            SpriteSync.copyPieceToSprite(shapePiece, ShapeJoinBoard.this.dragSprites[0], shapePiece.getX());
                            final ShapePiece shapePiece2 = ShapeJoinBoard.this.cells[array[1]];
                            ShapeJoinBoard.this.dragSprites[1].setBottomIndex(shapePiece2.getRightEdge());
                            SpriteSync.copyPieceToSprite(shapePiece2, ShapeJoinBoard.this.dragSprites[1], shapePiece2.getX());
                            final ShapePiece shapePiece3 = ShapeJoinBoard.this.cells[array[3]];
                            ShapeJoinBoard.this.dragSprites[2].setBottomIndex(shapePiece3.getRightEdge());
                            SpriteSync.copyPieceToSprite(shapePiece3, ShapeJoinBoard.this.dragSprites[2], shapePiece3.getX());
                            final ShapePiece shapePiece4 = ShapeJoinBoard.this.cells[array[4]];
                            ShapeJoinBoard.this.dragSprites[3].setBottomIndex(shapePiece4.getRightEdge());
                            SpriteSync.copyPieceToSprite(shapePiece4, ShapeJoinBoard.this.dragSprites[3], shapePiece4.getX());
                            ShapeJoinBoard.this.pendingColor = ShapeJoinBoard.this.cells[array[2]].getRightEdge();
                            break;
                        }
                        if (matchType == 1) {
                            ShapeJoinBoard.this.dropTarget = ShapeJoinBoard.this.cells[array[2]];
                            final ShapePiece shapePiece5 = ShapeJoinBoard.this.cells[array[0]];
                            ShapeJoinBoard.this.dragSprites[0].setMiddleIndex(shapePiece5.getTopEdge());
                            SpriteSync.copyPieceToSprite(shapePiece5, ShapeJoinBoard.this.dragSprites[0], shapePiece5.getX());
                            final ShapePiece shapePiece6 = ShapeJoinBoard.this.cells[array[1]];
                            ShapeJoinBoard.this.dragSprites[1].setMiddleIndex(shapePiece6.getTopEdge());
                            SpriteSync.copyPieceToSprite(shapePiece6, ShapeJoinBoard.this.dragSprites[1], shapePiece6.getX());
                            final ShapePiece shapePiece7 = ShapeJoinBoard.this.cells[array[3]];
                            ShapeJoinBoard.this.dragSprites[2].setMiddleIndex(shapePiece7.getTopEdge());
                            SpriteSync.copyPieceToSprite(shapePiece7, ShapeJoinBoard.this.dragSprites[2], shapePiece7.getX());
                            final ShapePiece shapePiece8 = ShapeJoinBoard.this.cells[array[4]];
                            ShapeJoinBoard.this.dragSprites[3].setMiddleIndex(shapePiece8.getTopEdge());
                            SpriteSync.copyPieceToSprite(shapePiece8, ShapeJoinBoard.this.dragSprites[3], shapePiece8.getX());
                            ShapeJoinBoard.this.pendingColor = ShapeJoinBoard.this.cells[array[2]].getTopEdge();
                            break;
                        }
                        if (matchType == 2) {
                            ShapeJoinBoard.this.dropTarget = ShapeJoinBoard.this.cells[array[2]];
                            final ShapePiece shapePiece9 = ShapeJoinBoard.this.cells[array[0]];
                            ShapeJoinBoard.this.dragSprites[0].setTopIndex(shapePiece9.getLeftEdge());
                            SpriteSync.copyPieceToSprite(shapePiece9, ShapeJoinBoard.this.dragSprites[0], shapePiece9.getX());
                            final ShapePiece shapePiece10 = ShapeJoinBoard.this.cells[array[1]];
                            ShapeJoinBoard.this.dragSprites[1].setTopIndex(shapePiece10.getLeftEdge());
                            SpriteSync.copyPieceToSprite(shapePiece10, ShapeJoinBoard.this.dragSprites[1], shapePiece10.getX());
                            final ShapePiece shapePiece11 = ShapeJoinBoard.this.cells[array[3]];
                            ShapeJoinBoard.this.dragSprites[2].setTopIndex(shapePiece11.getLeftEdge());
                            SpriteSync.copyPieceToSprite(shapePiece11, ShapeJoinBoard.this.dragSprites[2], shapePiece11.getX());
                            final ShapePiece shapePiece12 = ShapeJoinBoard.this.cells[array[4]];
                            ShapeJoinBoard.this.dragSprites[3].setTopIndex(shapePiece12.getLeftEdge());
                            SpriteSync.copyPieceToSprite(shapePiece12, ShapeJoinBoard.this.dragSprites[3], shapePiece12.getX());
                            ShapeJoinBoard.this.pendingColor = ShapeJoinBoard.this.cells[array[2]].getLeftEdge();
                            break;
                        }
                    }
                }
                if (ShapeJoinBoard.this.dropTarget != null) {
                    // Each sprite moves to the middle cell over 0.5 s and is then placed at (-300,
                    // -300).
                    ShapeJoinBoard.this.dragSprites[0].addAction(ActionFactory.sequence(ActionFactory.moveTo(n, n2, 0.5f), ActionFactory.placeAt(-300.0f, -300.0f)));
                    ShapeJoinBoard.this.dragSprites[1].addAction(ActionFactory.sequence(ActionFactory.moveTo(n, n2, 0.5f), ActionFactory.placeAt(-300.0f, -300.0f)));
                    ShapeJoinBoard.this.dragSprites[2].addAction(ActionFactory.sequence(ActionFactory.moveTo(n, n2, 0.5f), ActionFactory.placeAt(-300.0f, -300.0f)));
                    ShapeJoinBoard.this.dragSprites[3].addAction(ActionFactory.sequence(ActionFactory.moveTo(n, n2, 0.5f), ActionFactory.placeAt(-300.0f, -300.0f)));
                }
            }
        });
        final com.badlogic.gdx.scenes.scene2d.h.j j2 = ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.dropTarget != null) {
                    // Uses the edge value that the first step saved in pendingColor.
                    ShapeJoinBoard.this.dropTarget.setHoverMode(ShapeJoinBoard.this.pendingColor);
                }
            }
        });
        final com.badlogic.gdx.scenes.scene2d.h.j j3 = ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.dropTarget != null) {
                    // dropTarget is reset so the checks in the earlier steps see no target until a
                    // new match is found. finishing is reset only when effects can play.
                    ShapeJoinBoard.this.dropTarget = null;
                    if (ShapeJoinBoard.this.canPlayEffects()) {
                        ShapeJoinBoard.this.finishing = false;
                        GameAssets.INSTANCE.getGameScreen().solvedSound.play();
                    }
                }
            }
        });
        l.a(ActionFactory.sequence(j));
        l.a(ActionFactory.sequence(j2));
        l.a(ActionFactory.sequence(j3));
    }

    /**
     * A piece is complete when its top, left and right edges are equal and not -1. It is then
     * switched to selected mode with that value. The given piece and dragShape are checked
     * separately, so the sound can play twice. finishing is reset even when effects are off, and
     * nothing happens once isSolved is set.
     */
    private void scheduleMatchCheck(final com.badlogic.gdx.scenes.scene2d.h.l l, final ShapePiece shapePiece) {
        l.a(ActionFactory.sequence(ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                if (!ShapeJoinBoard.this.isSolved) {
                    if (shapePiece.getTopEdge() != -1 && shapePiece.getTopEdge() == shapePiece.getLeftEdge() && shapePiece.getTopEdge() == shapePiece.getRightEdge()) {
                        shapePiece.setSelectedMode(shapePiece.getTopEdge());
                        ShapeJoinBoard.this.finishing = false;
                        if (ShapeJoinBoard.this.canPlayEffects()) {
                            GameAssets.INSTANCE.getGameScreen().solvedSound.play();
                        }
                    }
                    if (ShapeJoinBoard.this.dragShape != null && ShapeJoinBoard.this.dragShape.getTopEdge() != -1 && ShapeJoinBoard.this.dragShape.getTopEdge() == ShapeJoinBoard.this.dragShape.getLeftEdge() && ShapeJoinBoard.this.dragShape.getTopEdge() == ShapeJoinBoard.this.dragShape.getRightEdge()) {
                        ShapeJoinBoard.this.dragShape.setSelectedMode(ShapeJoinBoard.this.dragShape.getTopEdge());
                        ShapeJoinBoard.this.finishing = false;
                        if (ShapeJoinBoard.this.canPlayEffects()) {
                            GameAssets.INSTANCE.getGameScreen().solvedSound.play();
                        }
                    }
                }
            }
        })));
    }

    /**
     * array holds cell indices, and array2 holds a type code for each at the same position, so
     * array2 must be at least as long. Codes: 100 is random, 200 is filled with a cooldown of 2,
     * 300 is empty with a random mode, 400 is empty, -1 uses the next layout, and any other value
     * is filled. Filled cells take value [0] as the right edge, [1] as the top and [2] as the
     * left.
     */
    private void applyCellTypes(final int[] array, final int[] array2) {
        this.leftCursor.setSelected(true);
        this.endSound.setSelected(true);
        for (int i = 0; i < array.length; ++i) {
            if (array2[i] == 100) {
                final int n = array[i];
                // A roll below 70 gives a filled cell with a cooldown of 2. Otherwise the cell is
                // emptied and locked with a mode from randomInt(1, 5).
                if (this.randomInt(1, 100) < 70) {
                    final int[] pickSlotValues = this.pickSlotValues(1);
                    this.cells[n].setRightEdge(pickSlotValues[0]);
                    this.cells[n].setTopEdge(pickSlotValues[1]);
                    this.cells[n].setLeftEdge(pickSlotValues[2]);
                    final ShapePiece shapePiece = this.cells[n];
                    shapePiece.setCooldown(2);
                }
                else {
                    this.cells[n].setRightEdge(-1);
                    this.cells[n].setTopEdge(-1);
                    this.cells[n].setLeftEdge(-1);
                    this.cells[n].setLockedMode(this.randomInt(1, 5));
                }
            }
            else if (array2[i] == 200) {
                final int n2 = array[i];
                final int[] pickSlotValues2 = this.pickSlotValues(1);
                this.cells[n2].setRightEdge(pickSlotValues2[0]);
                this.cells[n2].setTopEdge(pickSlotValues2[1]);
                this.cells[n2].setLeftEdge(pickSlotValues2[2]);
                final ShapePiece shapePiece2 = this.cells[n2];
                shapePiece2.setCooldown(2);
            }
            else if (array2[i] == 300) {
                final int n3 = array[i];
                this.cells[n3].setRightEdge(-1);
                this.cells[n3].setTopEdge(-1);
                this.cells[n3].setLeftEdge(-1);
                final int randomInt = this.randomInt(1, 100);
                final int randomInt2 = this.randomInt(1, 5);
                // The roll picks one of four modes in bands split at 25, 50 and 75. All four use
                // the same randomInt(1, 5) value.
                if (randomInt < 25) {
                    this.cells[n3].setSelectedMode(randomInt2);
                }
                else if (randomInt < 50) {
                    this.cells[n3].setHoverMode(randomInt2);
                }
                else if (randomInt < 75) {
                    this.cells[n3].setLockedMode(randomInt2);
                }
                else {
                    this.cells[n3].setPressedMode(randomInt2);
                }
            }
            else if (array2[i] == 400) {
                this.randomInt(1, 5);
                final int n4 = array[i];
                this.cells[n4].setRightEdge(-1);
                this.cells[n4].setTopEdge(-1);
                this.cells[n4].setLeftEdge(-1);
            }
            else if (array2[i] == -1) {
                final int[] nextShapeLayout = this.nextShapeLayout();
                final int n5 = array[i];
                this.cells[n5].setRightEdge(nextShapeLayout[0]);
                this.cells[n5].setTopEdge(nextShapeLayout[1]);
                this.cells[n5].setLeftEdge(nextShapeLayout[2]);
            }
            else {
                final int[] pickSlotValues3 = this.pickSlotValues(1);
                final int n6 = array[i];
                this.cells[n6].setRightEdge(pickSlotValues3[0]);
                this.cells[n6].setTopEdge(pickSlotValues3[1]);
                this.cells[n6].setLeftEdge(pickSlotValues3[2]);
                // The type code itself becomes the glow type, so any value not listed above goes
                // straight to setGlowType.
                this.cells[n6].setGlowType(array2[i]);
            }
        }
    }

    /**
     * A line counts as busy when any of its cells is hidden. buildMoveSequence skips such lines.
     */
    private boolean isAnyRotating(final int[] array) {
        for (int i = 0; i < array.length; ++i) {
            if (this.cells[array[i]].isHidden()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses a line when any of its cells is flashing and in the state tied to one of the actor's
     * kinds: 191 locked, 193 marked, 197 hover, 199 pressed. Several kinds can apply at once. An
     * empty line is always allowed.
     */
    private boolean canApplyRule(final int[] array, final TileActor tileActor) {
        if (tileActor.isKind191()) {
            for (int i = 0; i < array.length; ++i) {
                if (this.cells[array[i]].isLocked() && this.cells[array[i]].isFlashing()) {
                    return false;
                }
            }
        }
        if (tileActor.isKind193()) {
            for (int j = 0; j < array.length; ++j) {
                if (this.cells[array[j]].isMarked() && this.cells[array[j]].isFlashing()) {
                    return false;
                }
            }
        }
        if (tileActor.isKind197()) {
            for (int k = 0; k < array.length; ++k) {
                if (this.cells[array[k]].isHover() && this.cells[array[k]].isFlashing()) {
                    return false;
                }
            }
        }
        if (tileActor.isKind199()) {
            for (int l = 0; l < array.length; ++l) {
                if (this.cells[array[l]].isPressed() && this.cells[array[l]].isFlashing()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Decides which edge agrees across every cell of the line, with cell [0] as the reference. A
     * marked cell gives its mode for all three edges, so it agrees with whichever edge has that
     * value. Returns 0 when all right edges agree, 1 for top and 2 for left, checked in that
     * order. Returns -1 when the reference cell is empty, when no edge agrees, or when the line
     * has no marked cell.
     */
    private int findMatchType(final int[] array) {
        final ShapePiece shapePiece = this.cells[array[0]];
        int topEdge = shapePiece.getRightEdge();
        int topEdge2 = shapePiece.getTopEdge();
        int leftEdge = shapePiece.getLeftEdge();
        if (shapePiece.isMarked()) {
            topEdge = shapePiece.getMode();
            topEdge2 = shapePiece.getMode();
            leftEdge = shapePiece.getMode();
        }
        // A reference cell with all three edges at -1 never starts a match.
        if (topEdge == -1 && topEdge2 == -1 && leftEdge == -1) {
            return -1;
        }
        int n = 1;
        int n2 = 1;
        int n3 = 1;
        for (int i = 1; i < array.length; ++i) {
            int n4;
            if (this.cells[array[i]].isMarked()) {
                n4 = this.cells[array[i]].getMode();
            }
            else {
                n4 = this.cells[array[i]].getRightEdge();
            }
            int n5;
            if (this.cells[array[i]].isMarked()) {
                n5 = this.cells[array[i]].getMode();
            }
            else {
                n5 = this.cells[array[i]].getTopEdge();
            }
            int n6;
            if (this.cells[array[i]].isMarked()) {
                n6 = this.cells[array[i]].getMode();
            }
            else {
                n6 = this.cells[array[i]].getLeftEdge();
            }
            if (n4 != topEdge) {
                n = 0;
            }
            if (n5 != topEdge2) {
                n2 = 0;
            }
            if (n6 != leftEdge) {
                n3 = 0;
            }
        }
        if (n == 0 && n2 == 0 && n3 == 0) {
            return -1;
        }
        for (int j = 0; j < array.length; ++j) {
            if (this.cells[array[j]].isMarked()) {
                // The first marked cell of the line is kept in leftNeighbor, and this happens only
                // on the path that returns a match type.
                this.leftNeighbor = this.cells[array[j]];
                if (n != 0) {
                    return 0;
                }
                if (n2 != 0) {
                    return 1;
                }
                return 2;
            }
        }
        return -1;
    }

    /**
     * n is the region for both cursors, and n2 and n3 are cell indices, with -1 meaning none. With
     * two cells, both are hidden and covered by leftCursor and endSound. With only n2, endSound is
     * switched off and its id is set to -1. With both at -1, nothing changes. n3 is checked first,
     * so n2 must be valid whenever n3 is.
     */
    private void highlightPair(final int n, final int n2, final int n3) {
        if (n3 != -1) {
            this.cells[n2].setHidden(true);
            this.cells[n3].setHidden(true);
            this.leftCursor.setActive(true);
            this.endSound.setActive(true);
            this.leftCursor.setSelected(false);
            this.endSound.setSelected(false);
            this.leftCursor.setId(n2);
            this.endSound.setId(n3);
            this.leftCursor.setRegion(n);
            this.endSound.setRegion(n);
            this.leftCursor.setBounds(this.cells[n2].getX(), this.cells[n2].getY(), BoardMetrics.cellSize(), BoardMetrics.cellSize());
            this.endSound.setBounds(this.cells[n3].getX(), this.cells[n3].getY(), BoardMetrics.cellSize(), BoardMetrics.cellSize());
            this.fillColumn(n2);
            this.fillColumn(n3);
        }
        else if (n2 != -1) {
            this.cells[n2].setHidden(true);
            this.leftCursor.setActive(true);
            this.endSound.setActive(false);
            this.leftCursor.setSelected(false);
            this.endSound.setSelected(true);
            this.leftCursor.setId(n2);
            this.endSound.setId(-1);
            this.leftCursor.setRegion(n);
            this.leftCursor.setBounds(this.cells[n2].getX(), this.cells[n2].getY(), BoardMetrics.cellSize(), BoardMetrics.cellSize());
            this.fillColumn(n2);
        }
    }
}
