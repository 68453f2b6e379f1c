package com.prilelio.games.puzzles.shapejoin;

import anim.actions.ActionFactory;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction;
import com.prilelio.games.puzzles.shapejoin.actions.DeselectAllBAction;
import com.prilelio.games.puzzles.shapejoin.actions.MergePieceAAction;
import com.prilelio.games.puzzles.shapejoin.actions.MergePieceBAction;
import com.prilelio.games.puzzles.shapejoin.actions.MergePieceCAction;
import com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction;
import com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueAAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueBAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueCAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexAAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexBAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexCAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexEAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexFAction;
import com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction;
import com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction;
import com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesBAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction;
import com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction;
import com.prilelio.games.puzzles.shapejoin.assets.Assets;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.prilelio.games.puzzles.shapejoin.data.QuestionCellInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The board holds 25 cells in a 5x5 grid, cells, and two shapes, answerBoards, of which
 * activeIndex selects the one in play. Negative level numbers mark tutorial levels.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {

    private int lastMatchType;
    private NoInternetDialog activeHint;

    protected Array<g.a_2> cellSprites = new Array<>();
    protected Array<g.a_2> borderSprites = new Array<>();
    protected Array<g.a_2> activeEffects = new Array<>();
    protected Array<g.a_2> effectActors = new Array<>();
    protected Array<g.a_2> burstSprites = new Array<>();
    protected Array<g.a_2> dropSprites = new Array<>();

    List<ShapePiece> activeCells = new ArrayList<>();
    List<ShapePiece> bufferShapes = new ArrayList<>();
    private boolean finished = false;
    int level;
    int comboCount = 0;
    private boolean locked = false;

    boolean animating2 = false;
    boolean finishing = false;
    boolean isHintActive = false;
    boolean isFlipping = false;
    boolean flagD3;
    boolean flagE3;

    private float elapsedTime2;
    boolean isPaused;
    int activeIndex;

    protected g backgroundTexture;
    protected g cellTexture;
    protected g borderTexture;

    protected g centerSprite;

    protected g selectedTexture;
    protected g wrongTexture;
    protected g checkSprite;

    protected g correctTexture;
    protected g starSprite;
    protected g arrowSprite;
    protected g lockSprite;
    protected g comboPool;
    protected g dotSprite;
    protected g bombEffects;
    protected g leftGlowPool;

    protected g bannerSprite;
    protected g badgeSprite;
    protected g downGlowPool;
    protected g flashSprite;
    protected g arrowTexture;
    protected g blueSparkPool;

    DraggedShape[] answerBoards;
    ShapePiece[] cells;
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 overlayActor;
    com.badlogic.gdx.scenes.scene2d.ui.c overlayGroup;
    float boardScale2;

    ResetBoardAction resetBoardAction;
    ClearBoardAction clearBoardAction;
    ShuffleBoardAction shuffleBoardAction;
    SolveBoardAction solveBoardAction;
    PieceIndexCAction pieceIndexCAction;
    PieceIndexAAction pieceIndexAAction;
    PieceIndexBAction pieceIndexBAction;
    PieceIndexFAction pieceIndexFAction;
    PieceIndexDAction pieceIndexDAction;
    PieceIndexEAction pieceIndexEAction;
    PieceFlagTrueCAction pieceFlagTrueCAction;
    PieceFlagTrueAAction pieceFlagTrueAAction;
    PieceFlagTrueBAction pieceFlagTrueBAction;
    MergePieceCAction mergePieceCAction;
    MergePieceAAction mergePieceAAction;
    MergePieceBAction mergePieceBAction;
    SelectPiecesAction selectPiecesAction;
    DeselectAllBAction deselectAllBAction;
    SelectPiecesBAction selectPiecesBAction;
    DeselectAllAction deselectAllAction;
    MovePieceAction movePieceAction;
    SetBoardFlagFalseAction setBoardFlagFalseAction;
    MoveAndScaleAction moveAndScaleAction;
    SetBoardFlagOffAction setBoardFlagOffAction;
    ScheduleUpdateAction scheduleUpdateAction;
    ScheduleUpdateAction secondScheduleUpdateAction;

    com.badlogic.gdx.scenes.scene2d.h.c statusActor;
    ActionBar hintPiece;
    com.badlogic.gdx.scenes.scene2d.ui.f<ActionBar> hintPieceList;
    ControlPanel bonusPiece;
    com.badlogic.gdx.scenes.scene2d.ui.f<ControlPanel> bonusList;

    /**
     * Only ordinary cells become selectable. Joker, blocked, rainbow and star cells are left as
     * they are.
     */
    static void enterPickMode(ShapeJoinBoard board) {
        board.animating2 = true;
        for (ShapePiece cell : board.cells) {
            if (!cell.isJoker() && !cell.isBlocked() && !cell.isRainbow() && !cell.isStar()) {
                cell.setSelectable(true);
            }
        }
    }

    /**
     * This works only on levels 0 and above and only while no placement is running. isHintActive
     * makes sure bonusPiece is built just once.
     */
    static void useBonus(ShapeJoinBoard board) {
        if (!board.isPaused && board.level > -1) {
            if (board.game.isSoundEnabled()) {
                Assets.instance.getUiSounds().click.play();
            }
            if (!board.isHintActive) {
                board.bonusPiece.build();
                board.isHintActive = true;
            }
            if (board.game.getBonusCount() > 0) {
                board.flagE3 = true;
                board.bonusPiece.refresh();
                // The list starts at scale 0 so that the scaleTo below grows it to full size over
                // 0.35 s, centred on the screen.
                board.bonusList.d(0.0F, 0.0F);
                board.bonusList.b(true);
                board.bonusList.b(board.screenWidth * 0.5F, board.screenHeight * 0.5F);
                board.bonusList.G();
                board.bonusList.a(ActionFactory.scaleTo(1.0F, 1.0F, 0.35F));
            } else {
                // With no bonuses left, the item shop opens instead of the panel.
                board.showItemShop();
            }
        }
    }

    /**
     * This mirrors useBonus for hints. isFlipping makes sure hintPiece is built just once, and
     * flagD3 is set when a hint is available.
     */
    static void useHint(ShapeJoinBoard board) {
        if (!board.isPaused && board.level > -1) {
            if (board.game.isSoundEnabled()) {
                Assets.instance.getUiSounds().click.play();
            }
            if (!board.isFlipping) {
                board.hintPiece.build();
                board.isFlipping = true;
            }
            if (board.game.getHintCount() > 0) {
                board.flagD3 = true;
                board.hintPiece.refresh();
                board.hintPieceList.d(0.0F, 0.0F);
                board.hintPieceList.b(true);
                board.hintPieceList.b(board.screenWidth * 0.5F, board.screenHeight * 0.5F);
                board.hintPieceList.G();
                board.hintPieceList.a(ActionFactory.scaleTo(1.0F, 1.0F, 0.35F));
            } else {
                // With no hints left, the item shop opens instead of the panel.
                board.showItemShop();
            }
        }
    }

    /**
     * This saves the shape that is not in play. 1 - activeIndex assumes activeIndex is 0 or 1.
     * Without a game state, nothing is saved and the overlay is not added.
     */
    static void saveQuestionCell(ShapeJoinBoard board) {
        GameState state = board.game.getGameState();
        if (state != null) {
            board.overlayGroup.a(board.overlayActor);
            QuestionCellInfo info = new QuestionCellInfo();
            info.copyFrom(board.answerBoards[1 - board.activeIndex]);
            state.setQuestionCellInfo3(info);
            board.saveGameState(state);
        }
    }

    /**
     * This returns the first cell in index order that holds a stack, or null if none does.
     */
    static ShapePiece findStackedCell(ShapeJoinBoard board) {
        ShapePiece[] cells = board.cells;
        int length = cells.length;
        ShapePiece cell;
        for (int i = 0; i < length; i++) {
            cell = cells[i];
            if (cell.getStackCount() > 0) {
                return cell;
            }
        }
        cell = null;
        return cell;
    }

    /**
     * This returns the first cell in index order that holds anything: a piece (pieceId other than
     * -1), a stack, layers, or a special or locked state. It returns null for an empty board.
     */
    static ShapePiece findOccupiedCell(ShapeJoinBoard board) {
        ShapePiece[] cells = board.cells;
        int length = cells.length;
        ShapePiece cell;
        for (int i = 0; i < length; i++) {
            cell = cells[i];
            if (cell.getPieceId() != -1 || cell.getStackCount() > 0 || cell.getLayerCount() > 0 || cell.isJoker() || cell.isStar() || cell.isRainbow() || cell.isLocked()) {
                return cell;
            }
        }
        cell = null;
        return cell;
    }

    /**
     * Every cell is made unselectable, including cells this mode never enabled. Only a pick that
     * is not cancelled plays the purchase sound and takes 200 coins.
     */
    static void exitPickMode(ShapeJoinBoard board, boolean cancelled) {
        board.animating2 = false;
        ShapePiece[] cells = board.cells;
        for (ShapePiece cell : cells) {
            cell.setSelectable(false);
        }
        if (!cancelled) {
            board.game.playSound(Assets.instance.getGameSounds().purchase);
            int coins = board.game.getCoins();
            // The deduction is applied to the stored coin count directly, and the label is
            // refreshed right after so it shows the new value.
            board.game.setCoins(coins - 200);
            board.updateCoinLabel();
        }
    }

    // Returns 0, 1 or 2 for the attribute that all given cells share, or -1; special cells use one value for all three.
    static int findCommonAttribute(ShapeJoinBoard board, int[] indices) {
        ShapePiece first = board.cells[indices[0]];
        int colorId = first.getColorId();
        int shapeId = first.getShapeId();
        int patternId = first.getPatternId();
        // A joker, rainbow, star or locked cell compares by its joker value in all three slots. It
        // matches another cell only where that cell's id equals this value.
        if (first.isJoker() || first.isRainbow() || first.isStar() || first.isLocked()) {
            colorId = first.getJokerValue();
            shapeId = first.getJokerValue();
            patternId = first.getJokerValue();
        }
        int result = -1;
        // A first cell with all three values at -1 yields -1 whatever the other cells hold.
        if (colorId != -1 || shapeId != -1 || patternId != -1) {
            int sameColor = 1;
            int sameShape = 1;
            int samePattern = 1;
            for (int i = 1; i < indices.length; i++) {
                ShapePiece other = board.cells[indices[i]];
                int otherColor = other.getColorId();
                int otherShape = other.getShapeId();
                int otherPattern = other.getPatternId();
                if (other.isJoker() || other.isRainbow() || other.isStar() || other.isLocked()) {
                    otherColor = other.getJokerValue();
                    otherShape = other.getJokerValue();
                    otherPattern = other.getJokerValue();
                }
                if (otherColor != colorId) {
                    sameColor = 0;
                }
                if (otherShape != shapeId) {
                    sameShape = 0;
                }
                if (otherPattern != patternId) {
                    samePattern = 0;
                }
            }
            if (colorId != -1 && sameColor != 0) {
                result = 0;
            } else if (shapeId != -1 && sameShape != 0) {
                result = 1;
            } else if (patternId != -1 && samePattern != 0) {
                result = 2;
            }
        }
        return result;
    }

    static void tryPlacePiece(ShapeJoinBoard board, ShapePiece cell) {
        // Nothing happens while a placement is playing out, because isPaused is set for its whole
        // run.
        if (!board.isPaused) {
            DraggedShape[] shapes = board.answerBoards;
            int placed = 0;
            if (shapes[0] != null) {
                DraggedShape shape = shapes[board.activeIndex];
                boolean fits = board.fitsFirstCell(cell, shape);
                // A two-cell shape fits only if its first cell fits here and its second cell fits
                // on the neighbour. If the second cell would fall off the board, the shape cannot
                // be placed.
                if (!shape.isSingleCell()) {
                    int index = cell.getIndex();
                    // The grid is 5x5 and indexed row by row, so a cell's row is index / 5 and its
                    // column is index % 5. Directions 0 to 7 step by +5, +6, +1, -4, -5, -6, -1
                    // and +4. For example, index 14 in direction 2 has 14 % 5 == 4, which is the
                    // right edge, so it has no neighbour.
                    int direction = board.answerBoards[board.activeIndex].direction;
                    // Neighbour on the 5x5 grid in the shape's direction, null at the edge
                    ShapePiece neighbor = null;
                    if (direction == 0) {
                        if (index <= 19) {
                            neighbor = board.cells[index + 5];
                        }
                    } else if (direction == 1) {
                        if (index <= 19 && index % 5 != 4) {
                            neighbor = board.cells[index + 6];
                        }
                    } else if (direction == 2) {
                        if (index % 5 != 4) {
                            neighbor = board.cells[index + 1];
                        }
                    } else if (direction == 3) {
                        if (index >= 5 && index % 5 != 4) {
                            neighbor = board.cells[index - 4];
                        }
                    } else if (direction == 4) {
                        if (index >= 5) {
                            neighbor = board.cells[index - 5];
                        }
                    } else if (direction == 5) {
                        if (index >= 5 && index % 5 != 0) {
                            neighbor = board.cells[index - 6];
                        }
                    } else if (direction == 6) {
                        if (index % 5 != 0) {
                            neighbor = board.cells[index - 1];
                        }
                    } else if (direction == 7 && index % 5 != 0 && index <= 19) {
                        neighbor = board.cells[index + 4];
                    }
                    if (neighbor != null) {
                        boolean neighborFits = board.fitsSecondCell(neighbor, shape);
                        if (fits && neighborFits) {
                            fits = true;
                        } else {
                            fits = false;
                        }
                    } else {
                        fits = false;
                    }
                }
                if (fits) {
                    int cellIndex = cell.getIndex();
                    // Tutorial levels (negative numbers) only accept the cells of their current step
                    rejected: {
                        // Levels -8 and -7 accept only cell 2 and cell 6 respectively, at every
                        // step.
                        if ((board.level != -8 || cellIndex == 2) && (board.level != -7 || cellIndex == 6)) {
                            accepted: {
                                if (board.level == -4) {
                                    // comboCount serves as the tutorial step counter here. It
                                    // advances only when the expected cell is hit. Step 3 does not
                                    // advance it, so another placement at step 3 again needs that
                                    // step's cell. Level -4 expects cells 2, 7, 7, 12 in turn, and
                                    // level -3 expects 12, 12, 12, 18.
                                    int step = board.comboCount;
                                    if (step == 0) {
                                        if (cellIndex != 2) {
                                            break rejected;
                                        }
                                        board.comboCount = 1;
                                        break accepted;
                                    }
                                    if (step == 1) {
                                        if (cellIndex != 7) {
                                            break rejected;
                                        }
                                        board.comboCount = 2;
                                        break accepted;
                                    }
                                    if (step == 2) {
                                        if (cellIndex != 7) {
                                            break rejected;
                                        }
                                        board.comboCount = 3;
                                        break accepted;
                                    }
                                    if (step == 3) {
                                        if (cellIndex != 12) {
                                            break rejected;
                                        }
                                        break accepted;
                                    }
                                }
                                if (board.level == -3) {
                                    int step = board.comboCount;
                                    if (step == 0) {
                                        if (cellIndex != 12) {
                                            break rejected;
                                        }
                                        board.comboCount = 1;
                                        break accepted;
                                    }
                                    if (step == 1) {
                                        if (cellIndex != 12) {
                                            break rejected;
                                        }
                                        board.comboCount = 2;
                                        break accepted;
                                    }
                                    if (step == 2) {
                                        if (cellIndex != 12) {
                                            break rejected;
                                        }
                                        board.comboCount = 3;
                                        break accepted;
                                    }
                                    if (step == 3) {
                                        if (cellIndex != 18) {
                                            break rejected;
                                        }
                                        break accepted;
                                    }
                                }
                                // Levels -6 (17, 19, 18, 19) and -5 (13, 8, 9, 8) accept step 3 by
                                // falling through to the final check below instead of breaking
                                // out. That check only rejects on levels -2 and -1, so the
                                // fall-through ends in acceptance.
                                if (board.level == -6) {
                                    int step = board.comboCount;
                                    if (step == 0) {
                                        if (cellIndex != 17) {
                                            break rejected;
                                        }
                                        board.comboCount = 1;
                                        break accepted;
                                    }
                                    if (step == 1) {
                                        if (cellIndex != 19) {
                                            break rejected;
                                        }
                                        board.comboCount = 2;
                                        break accepted;
                                    }
                                    if (step == 2) {
                                        if (cellIndex != 18) {
                                            break rejected;
                                        }
                                        board.comboCount = 3;
                                        break accepted;
                                    }
                                    if (step == 3 && cellIndex != 19) {
                                        break rejected;
                                    }
                                }
                                if (board.level == -5) {
                                    int step = board.comboCount;
                                    if (step == 0) {
                                        if (cellIndex != 13) {
                                            break rejected;
                                        }
                                        board.comboCount = 1;
                                        break accepted;
                                    }
                                    if (step == 1) {
                                        if (cellIndex != 8) {
                                            break rejected;
                                        }
                                        board.comboCount = 2;
                                        break accepted;
                                    }
                                    if (step == 2) {
                                        if (cellIndex != 9) {
                                            break rejected;
                                        }
                                        board.comboCount = 3;
                                        break accepted;
                                    }
                                    if (step == 3 && cellIndex != 8) {
                                        break rejected;
                                    }
                                }
                                // Levels -2 and -1 accept only cell 6 and cell 8. Any other level
                                // that reaches this point is accepted.
                                if (board.level == -2 && cellIndex != 6 || board.level == -1 && cellIndex != 8) {
                                    break rejected;
                                }
                            }
                            placed = 1;
                        }
                    }
                    if (placed != 0) {
                        // Setting isPaused before the sequence starts makes later taps, hints and
                        // bonuses return early while this placement plays out.
                        board.isPaused = true;
                        board.overlayGroup.a(board.overlayActor);
                        board.finishing = true;
                        board.clearHighlights();
                        board.answerBoards[board.activeIndex].j();
                        com.badlogic.gdx.scenes.scene2d.h.l sequence = new com.badlogic.gdx.scenes.scene2d.h.l();
                        board.answerBoards[board.activeIndex].G();
                        // The drop time depends only on the target row. Index 0 (row 0) gives 5 *
                        // 0.1 + 0.1 = 0.6 s, and index 24 (row 4) gives 1 * 0.1 + 0.1 = 0.2 s.
                        // Index / 5 is integer division.
                        float moveDuration = (5 - cell.getIndex() / 5) * 0.1F + 0.1F;
                        // The shape is moved to the cell position minus a third of a cell on both
                        // axes.
                        float offset = board.boardLayout.getCellSize() / 3.0F;
                        sequence.a(ActionFactory.moveTo(cell.B() - offset, cell.C() - offset, moveDuration));
                        sequence.a(ActionFactory.run(new PieceDropTask(board, cell)));
                        sequence.a(ActionFactory.run(board.pieceLandedTask));
                        int levelId = board.level;
                        // From level 27 on, all four match checks run on every placement. The
                        // order is cell, row, column, diagonal, and it fixes the order in which
                        // the check steps join the sequence.
                        if (levelId > 26) {
                            board.appendCellChecks(sequence, cell);
                            board.appendRowChecks(sequence);
                            board.appendColumnChecks(sequence);
                            board.appendDiagonalChecks(sequence);
                        } else {
                            // Each check is unlocked from a given level on, and always on tutorial levels
                            if (levelId > 6 || levelId < 0) {
                                board.appendCellChecks(sequence, cell);
                            }
                            int levelIdForRows = board.level;
                            if (levelIdForRows > 14 || levelIdForRows < 0) {
                                board.appendRowChecks(sequence);
                            }
                            int levelIdForColumns = board.level;
                            if (levelIdForColumns > 18 || levelIdForColumns < 0) {
                                board.appendColumnChecks(sequence);
                            }
                            int levelIdForDiagonals = board.level;
                            if (levelIdForDiagonals > 10 || levelIdForDiagonals < 0) {
                                board.appendDiagonalChecks(sequence);
                            }
                        }
                        // Every stage below is wrapped in after(), so its steps are queued behind
                        // whatever the sequence already holds. Reordering the lists reorders the
                        // game flow.
                        sequence.a(ActionFactory.after(ActionFactory.run(new PlacementScoreTask(board))));
                        sequence.a(ActionFactory.after(ActionFactory.run(new PlacementCleanupTask(board))));
                        List<com.badlogic.gdx.scenes.scene2d.a_2> resetStage = new ArrayList<>();
                        resetStage.add(ActionFactory.run(new ResetStageStartTask(board)));
                        resetStage.add(ActionFactory.run(new ResetStagePrepareTask(board)));
                        resetStage.add(board.resetBoardAction);
                        resetStage.add(board.statusActor);
                        resetStage.add(ActionFactory.run(new ResetStageFinishTask(board)));
                        resetStage.add(board.selectPiecesAction);
                        resetStage.add(board.selectEffectAction);
                        resetStage.add(board.deselectAllBAction);
                        resetStage.add(board.scheduleUpdateAction);
                        // pieceIndexCAction, pieceIndexAAction and pieceIndexBAction are the same
                        // instances that end the clear and shuffle stages too. The reset stage and
                        // the solve stage likewise share scheduleUpdateAction, and the clear and
                        // shuffle stages share secondScheduleUpdateAction.
                        resetStage.add(board.pieceIndexCAction);
                        resetStage.add(board.pieceIndexAAction);
                        resetStage.add(board.pieceIndexBAction);
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : resetStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.a_2> clearStage = new ArrayList<>();
                        clearStage.add(ActionFactory.run(new ClearStageStartTask(board)));
                        clearStage.add(ActionFactory.run(new ClearStagePrepareTask(board)));
                        clearStage.add(board.clearBoardAction);
                        clearStage.add(board.clearStatusAction);
                        clearStage.add(ActionFactory.run(new ClearStageFinishTask(board)));
                        clearStage.add(board.movePieceAction);
                        clearStage.add(board.moveEffectAction);
                        clearStage.add(board.moveDeselectAction);
                        clearStage.add(board.setBoardFlagFalseAction);
                        clearStage.add(board.secondScheduleUpdateAction);
                        clearStage.add(board.pieceIndexCAction);
                        clearStage.add(board.pieceIndexAAction);
                        clearStage.add(board.pieceIndexBAction);
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : clearStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.a_2> shuffleStage = new ArrayList<>();
                        shuffleStage.add(ActionFactory.run(new ShuffleStageStartTask(board)));
                        shuffleStage.add(ActionFactory.run(new ShuffleStagePrepareTask(board)));
                        shuffleStage.add(board.shuffleBoardAction);
                        shuffleStage.add(board.shuffleStatusAction);
                        shuffleStage.add(ActionFactory.run(new ShuffleStageFinishTask(board)));
                        shuffleStage.add(board.moveAndScaleAction);
                        shuffleStage.add(board.scaleEffectAction);
                        shuffleStage.add(board.scaleDeselectAction);
                        shuffleStage.add(board.setBoardFlagOffAction);
                        shuffleStage.add(board.secondScheduleUpdateAction);
                        shuffleStage.add(board.mergePieceCAction);
                        shuffleStage.add(board.mergePieceAAction);
                        shuffleStage.add(board.mergePieceBAction);
                        shuffleStage.add(board.pieceIndexCAction);
                        shuffleStage.add(board.pieceIndexAAction);
                        shuffleStage.add(board.pieceIndexBAction);
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : shuffleStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.a_2> solveStage = new ArrayList<>();
                        solveStage.add(ActionFactory.run(new SolveStageStartTask(board)));
                        solveStage.add(ActionFactory.run(new SolveStagePrepareTask(board)));
                        solveStage.add(board.solveBoardAction);
                        solveStage.add(board.solveStatusAction);
                        solveStage.add(ActionFactory.run(new SolveStageFinishTask(board)));
                        solveStage.add(board.selectPiecesBAction);
                        solveStage.add(board.selectBEffectAction);
                        solveStage.add(board.deselectAllAction);
                        solveStage.add(board.scheduleUpdateAction);
                        solveStage.add(board.pieceIndexFAction);
                        solveStage.add(board.pieceIndexDAction);
                        solveStage.add(board.pieceIndexEAction);
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : solveStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.a_2> flagStage = new ArrayList<>();
                        flagStage.add(ActionFactory.run(new FlagStageStartTask(board)));
                        // The flag stage and the repeat flag stage run the same three
                        // pieceFlagTrue actions, each time after a different start task.
                        flagStage.add(board.pieceFlagTrueCAction);
                        flagStage.add(board.pieceFlagTrueAAction);
                        flagStage.add(board.pieceFlagTrueBAction);
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : flagStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.a_2> repeatFlagStage = new ArrayList<>();
                        repeatFlagStage.add(ActionFactory.run(new FlagStageRepeatTask(board)));
                        repeatFlagStage.add(board.pieceFlagTrueCAction);
                        repeatFlagStage.add(board.pieceFlagTrueAAction);
                        repeatFlagStage.add(board.pieceFlagTrueBAction);
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : repeatFlagStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        sequence.a(ActionFactory.after(ActionFactory.run(new RoundEndStartTask(board))));
                        sequence.a(ActionFactory.after(ActionFactory.run(new RoundEndMiddleTask(board))));
                        sequence.a(ActionFactory.after(ActionFactory.run(new RoundEndFinishTask(board))));
                        sequence.a(ActionFactory.after(board.finaleFadeAction));
                        sequence.a(ActionFactory.after(board.finaleScoreAction));
                        sequence.a(ActionFactory.after(ActionFactory.run(new ResultCheckTask(board))));
                        // The result is shown and its delay runs without after(), unlike the steps
                        // around them.
                        sequence.a(ActionFactory.run(new ResultShowTask(board)));
                        sequence.a(board.resultDelayAction);
                        List<com.badlogic.gdx.scenes.scene2d.a_2> levelStage;
                        // Tutorial levels (negative) save nothing, unlock nothing and do not
                        // advance to a next level.
                        if (board.level < 0) {
                            levelStage = new ArrayList<>();
                        } else {
                            levelStage = new ArrayList<>();
                            levelStage.add(ActionFactory.run(new LevelSaveTask(board)));
                            levelStage.add(ActionFactory.run(new LevelUnlockTask(board)));
                            levelStage.add(board.nextLevelAction);
                        }
                        for (com.badlogic.gdx.scenes.scene2d.a_2 action : levelStage) {
                            sequence.a(ActionFactory.after(action));
                        }
                        sequence.a(ActionFactory.after(ActionFactory.run(new SequenceCleanupTask(board))));
                        sequence.a(ActionFactory.after(ActionFactory.run(new SequenceUnlockTask(board))));
                        sequence.a(ActionFactory.after(ActionFactory.run(new SequenceResetTask(board))));
                        sequence.a(ActionFactory.run(new SequenceEndTask(board)));
                        // The whole sequence runs on the active shape. Returning here skips the
                        // reject feedback below.
                        board.answerBoards[board.activeIndex].a(sequence);
                        return;
                    }
                }
            }
            // This is reached when the board has no shapes, the shape does not fit, or a tutorial
            // step expects another cell.
            cell.playRejectAnimation();
            if (board.game.isSoundEnabled()) {
                // The wrong-move sound plays at 0.7 volume, and only when sound is enabled.
                Assets.instance.getGameSounds().wrongMove.play(0.7F);
            }
        }
    }

    /**
     * This empties every per-placement list so the next placement starts from nothing. Skipping
     * clear on lists that are already empty has no effect on the result.
     */
    static void clearMatchLists(ShapeJoinBoard board) {
        if (!board.activeCells.isEmpty()) {
            board.activeCells.clear();
        }
        if (!board.rowMatches.isEmpty()) {
            board.rowMatches.clear();
        }
        if (!board.columnMatches.isEmpty()) {
            board.columnMatches.clear();
        }
        if (!board.diagonalMatches.isEmpty()) {
            board.diagonalMatches.clear();
        }
        if (!board.bufferShapes.isEmpty()) {
            board.bufferShapes.clear();
        }
        if (!board.pendingShapes.isEmpty()) {
            board.pendingShapes.clear();
        }
        if (!board.removedCells.isEmpty()) {
            board.removedCells.clear();
        }
        if (!board.flaggedCells.isEmpty()) {
            board.flaggedCells.clear();
        }
        if (!board.mergedCells.isEmpty()) {
            board.mergedCells.clear();
        }
        if (!board.scoredCells.isEmpty()) {
            board.scoredCells.clear();
        }
        if (!board.bonusCells.isEmpty()) {
            board.bonusCells.clear();
        }
        if (!board.hintCells.isEmpty()) {
            board.hintCells.clear();
        }
    }
}
