package com.prilelio.games.puzzles.shapejoin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.MergePieceAAction;
import com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexAtAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexBAction;
import com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesBAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction;
import com.prilelio.games.puzzles.shapejoin.data.CellInfo;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.prilelio.games.puzzles.shapejoin.data.QuestionCellInfo;
import com.prilelio.games.puzzles.shapejoin.data.QuestionInfoInfo;
import engine.scene.ActionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Puzzle screen holding a 25-cell board, two answer boards indexed by activeIndex, and pooled
 * effect sprites. Progress is saved when the screen hides, but only for positive levels; zero and
 * negative levels are never saved.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    boolean isDragging;
    private ShapePiece selectedCell;
    boolean isSolved;
    int bonusTotal;
    private int destroyCount;
    private int displayedScore;
    int activeIndex;
    private boolean hasHorizontalMatch;
    private boolean hasVerticalMatch;
    private boolean flashActive;
    private boolean hasPendingDrop;
    int level;
    private boolean pendingClear;
    boolean pendingRefill;
    boolean armed;
    boolean pendingReward;
    private NoInternetDialog dialog;
    private float cellScale;
    private ShapePiece dropTarget;
    private boolean isInteractive;
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> cellSprites = new Array<>();

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> activeEffects = new Array<>();

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectActors = new Array<>();

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> burstSprites = new Array<>();

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> dropSprites = new Array<>();

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectList = new Array<>();

    List<ShapePiece> emptyCells = new ArrayList<>();

    List<ShapePiece> diagonalCells = new ArrayList<>();

    List<ShapePiece> bottomShapes = new ArrayList<>();

    List<ShapePiece> placedShapes = new ArrayList<>();

    List<ShapePiece> bottomCells = new ArrayList<>();

    List<ShapePiece> blockedCells = new ArrayList<>();

    List<ShapePiece> bufferShapes = new ArrayList<>();

    private boolean finished = false;

    /**
     * Filled by the timer scheduled in show() with one Position per tile that is already done,
     * placed at boardTop2. It is emptied on every show().
     */
    private List<Position> actionQueue = new ArrayList<>();

    int comboCount = 0;

    private boolean allClear = false;

    boolean gemUsed = false;

    boolean isHintActive = false;

    boolean isFlipping = false;

    ScaledImage scaleAnimator;

    private com.badlogic.gdx.scenes.scene2d.ui.c header;

    private ShapeTile[] buttons;

    /**
     * Indices 0 to 24 are used directly by the save and level-setup code, so the array must hold
     * at least 25 pieces.
     */
    ShapePiece[] cells;

    private float cellWidth;

    private float boardTop;

    LevelHud board;

    protected com.badlogic.gdx.graphics.g2d.g cellTexture;

    protected com.badlogic.gdx.graphics.g2d.g borderTexture;

    protected com.badlogic.gdx.graphics.g2d.g centerSprite;

    protected com.badlogic.gdx.graphics.g2d.g sparkPool;

    protected com.badlogic.gdx.graphics.g2d.g markSprite;

    protected com.badlogic.gdx.graphics.g2d.g checkSprite;

    protected com.badlogic.gdx.graphics.g2d.g correctTexture;

    protected com.badlogic.gdx.graphics.g2d.g starSprite;

    protected com.badlogic.gdx.graphics.g2d.g arrowSprite;

    protected com.badlogic.gdx.graphics.g2d.g comboPool;

    protected com.badlogic.gdx.graphics.g2d.g bombEffects;

    protected com.badlogic.gdx.graphics.g2d.g leftGlowPool;

    protected com.badlogic.gdx.graphics.g2d.g bannerSprite;

    protected com.badlogic.gdx.graphics.g2d.g badgeSprite;

    protected com.badlogic.gdx.graphics.g2d.g downGlowPool;

    protected com.badlogic.gdx.graphics.g2d.g borderTexture2;

    protected com.badlogic.gdx.graphics.g2d.g flashSprite;

    protected com.badlogic.gdx.graphics.g2d.g arrowTexture;

    protected com.badlogic.gdx.graphics.g2d.g blueSparkPool;

    protected com.badlogic.gdx.graphics.g2d.g gemSprite;

    private com.badlogic.gdx.scenes.scene2d.b_2 background2;

    private com.badlogic.gdx.scenes.scene2d.ui.m infoPanel;

    /**
     * Always read as [activeIndex] and [1 - activeIndex], so it needs exactly two entries and
     * activeIndex must stay 0 or 1.
     */
    ShapePiece2[] answerBoards;

    float[] columnOffsets;

    float boardScale2;

    float bottomY;

    private float elapsedTime2;

    ShapeActor leftCursor;

    ShapeActor endSound;

    ClearBoardAction clearAction;

    PieceIndexAtAction indexFAction;

    PieceIndexBAction indexDAction;

    MergePieceAAction mergeAction;

    SelectPiecesBAction selectAction;

    MovePieceAction moveAction;

    SetBoardFlagFalseAction flagFalseAction;

    SetBoardFlagOffAction flagOffAction;

    com.badlogic.gdx.scenes.scene2d.h.c backButton;

    com.badlogic.gdx.scenes.scene2d.h.c markIcon;

    private float boardTop2;

    final void saveGameState() {
        // Negative levels are the preset tutorial layouts in applyLevelSetup. They are never
        // written to the game state.
        if (this.level > 0) {
            GameState gameState = this.game.getGameState();
            if (gameState == null) {
                gameState = new GameState();
            }

            gameState.setLevel(this.level);
            gameState.setDestroyCount(this.destroyCount);
            // One CellInfo per board cell. The loop reads cells[0..24] with no length check.
            CellInfo[] cellInfos = new CellInfo[25];

            for(int i = 0; i < 25; ++i) {
                ShapePiece cell = this.cells[i];
                cellInfos[i] = new CellInfo();
                // The snapshot is taken before the edge values below are advanced. The saved state
                // keeps the old values while the live cell moves on.
                cellInfos[i].copyFrom(cell);
                // Only a highlighted cell with no star, press, hover or glow is advanced. An edge
                // of -1 means absent and is left alone.
                if (cell.isHighlighted() && !cell.isStarred() && !cell.isPressed() && !cell.isHover() && cell.getGlowType() == -1) {
                    if (cell.getRightEdge() != -1) {
                        // For values 1 to 5 this steps by two and wraps: 1→3, 2→4, 3→5, 4→1, 5→2.
                        cell.setRightEdge((cell.getRightEdge() + 1) % 5 + 1);
                    }

                    if (cell.getTopEdge() != -1) {
                        cell.setTopEdge((cell.getTopEdge() + 1) % 5 + 1);
                    }

                    if (cell.getLeftEdge() != -1) {
                        cell.setLeftEdge((cell.getLeftEdge() + 1) % 5 + 1);
                    }
                }
            }

            gameState.setCellInfos(cellInfos);
            gameState.setGemUsed(this.gemUsed);
            QuestionCellInfo q1 = new QuestionCellInfo();
            // The active board is always saved as info 1 and the other as info 2, whatever their
            // array order.
            q1.copyFrom(this.answerBoards[this.activeIndex]);
            gameState.setQuestionCellInfo1(q1);
            q1 = new QuestionCellInfo();
            q1.copyFrom(this.answerBoards[1 - this.activeIndex]);
            gameState.setQuestionCellInfo2(q1);
            QuestionInfoInfo questionInfoInfo = new QuestionInfoInfo();
            questionInfoInfo.copyFrom(this.board.getLevel());
            questionInfoInfo.setMinimumNumberOfDestroys(this.board.getBonusLeft());
            // Only found tiles take a slot, packed from index 0 in tile order. The target info
            // array needs at least as many entries as there are found tiles.
            int idx = 0;

            TileActor[] tiles = this.board.getTiles();
            int count = tiles.length;

            for(int i = 0; i < count; ++i) {
                TileActor tile = tiles[i];
                if (tile.isFound()) {
                    int hitCount = tile.getHitCount();
                    questionInfoInfo.getTargetCellInfoInfos()[idx].setFoundCount(hitCount);
                    ++idx;
                }
            }

            gameState.setQuestionInfoInfo(questionInfoInfo);
            this.game.setGameState(gameState);
        }

    }

    // Presets the cells of the tutorial levels; other levels restore a saved game or build from the level data.
    static void applyLevelSetup(ShapeJoinBoard screen) {
        int level = screen.level;
        if (level == -8) {
            screen.cells[0].setLeftEdge(5);
            screen.cells[1].setLeftEdge(5);
            screen.cells[5].setRightEdge(3);
            screen.cells[5].setLeftEdge(1);
            screen.cells[22].setTopEdge(2);
            screen.cells[24].setTopEdge(1);
        } else if (level == -7) {
            screen.cells[0].setTopEdge(3);
            screen.cells[12].setTopEdge(3);
            screen.cells[15].setRightEdge(3);
            screen.cells[14].setLeftEdge(1);
            screen.cells[22].setLeftEdge(2);
            screen.cells[24].setTopEdge(1);
        } else if (level == -4) {
            screen.cells[0].setTopEdge(1);
            screen.cells[1].setTopEdge(1);
            screen.cells[3].setTopEdge(1);
            screen.cells[4].setTopEdge(1);
            screen.cells[12].setTopEdge(1);
            screen.cells[20].setTopEdge(5);
            screen.cells[17].setTopEdge(2);
            screen.cells[6].setLeftEdge(1);
            screen.cells[11].setRightEdge(4);
            screen.cells[23].setTopEdge(3);
            screen.cells[24].setTopEdge(2);
        } else if (level == -3) {
            screen.cells[6].setRightEdge(3);
            screen.cells[6].setLeftEdge(1);
            screen.cells[6].setTopEdge(4);
            screen.cells[7].setRightEdge(3);
            screen.cells[18].setRightEdge(3);
            screen.cells[11].setRightEdge(3);
            screen.cells[20].setTopEdge(2);
            screen.cells[21].setTopEdge(1);
            screen.cells[20].setRightEdge(3);
            screen.cells[21].setRightEdge(5);
            screen.cells[22].setRightEdge(1);
            screen.cells[23].setRightEdge(4);
            screen.cells[19].setTopEdge(5);
            screen.cells[19].setLeftEdge(2);
            screen.cells[0].setRightEdge(4);
            screen.cells[14].setRightEdge(1);
            screen.cells[14].setLeftEdge(5);
        } else if (level == -6) {
            screen.cells[17].setRightEdge(2);
            screen.cells[17].setTopEdge(2);
            screen.cells[18].setLeftEdge(2);
            screen.cells[6].setLeftEdge(5);
            screen.cells[22].setLeftEdge(3);
            screen.cells[22].setRightEdge(5);
            screen.cells[2].setRightEdge(1);
            screen.cells[2].setRightEdge(1);
        } else if (level == -5) {
            screen.cells[7].setLeftEdge(4);
            screen.cells[11].setLeftEdge(4);
            screen.cells[17].setLeftEdge(4);
            screen.cells[19].setLeftEdge(2);
            screen.cells[1].setLeftEdge(5);
            screen.cells[15].setLeftEdge(3);
            screen.cells[15].setRightEdge(5);
            screen.cells[3].setRightEdge(1);
            screen.cells[9].setLeftEdge(4);
        } else if (level == -2) {
            screen.cells[12].setLeftEdge(1);
            screen.cells[22].setTopEdge(3);
            screen.cells[18].setRightEdge(3);
            screen.cells[19].setLeftEdge(1);
            screen.cells[23].setLeftEdge(2);
            screen.cells[24].setTopEdge(1);
        } else if (level == -1) {
            screen.cells[5].setLeftEdge(5);
            screen.cells[6].setLeftEdge(5);
            screen.cells[9].setLeftEdge(5);
            screen.cells[19].setTopEdge(1);
            screen.cells[23].setRightEdge(2);
            screen.cells[24].setTopEdge(1);
            screen.cells[7].setObstacle(1);
        } else {
            GameState state = screen.game.getGameState();
            // A saved game is restored only if it belongs to this same level. Otherwise the level
            // is rebuilt from its data.
            if (state != null && state.getLevel() == screen.level) {
                screen.restoreGameState(state);
                return;
            }
            LevelInfo levelInfo = screen.board.getLevel();
            int first = levelInfo.getFirstIndex();
            int second = levelInfo.getSecondIndex();
            // Both indices at -1 means the level has no start pieces, so only the layout is
            // applied.
            if (first == -1 && second == -1) {
                screen.applyLayout(levelInfo.getCellLayout(), levelInfo.getAttributeLayout());
                return;
            }
            int startFirst = screen.board.getLevel().getFirstIndex();
            int startSecond = screen.board.getLevel().getSecondIndex();
            screen.placeStartPieces(screen.board.getLevel().getStartKind(), startFirst, startSecond);
            screen.applyLayout(levelInfo.getCellLayout(), levelInfo.getAttributeLayout());
        }
    }

    public void showIntro() {

        for(ShapeTile button: this.buttons) {
            button.setEnabled(true);
        }

        com.badlogic.gdx.scenes.scene2d.h.l sequence = new com.badlogic.gdx.scenes.scene2d.h.l();
        this.isSolved = false;
        com.badlogic.gdx.scenes.scene2d.h.j runnableAction = ActionUtils.run(new EnableInputRunnable(this));
        // Duration 0 places the board at once above the screen (y × 1.1), ready to slide in.
        sequence.a(ActionUtils.moveTo(this.cellWidth, this.y * 1.1F, 0.0F));
        // Input is enabled before the one-second slide to boardTop finishes.
        sequence.a(runnableAction);
        sequence.a(ActionUtils.moveTo(this.cellWidth, this.boardTop, 1.0F));
        // Reset before the refresh tasks at the end of the sequence run, so they see board 0 as
        // active.
        this.activeIndex = 0;
        sequence.a(ActionUtils.run(new RefreshTilesTask(this)));
        sequence.a(ActionUtils.run(new RefreshRunnable(this)));
        this.board.addAction(sequence);
        this.infoPanel.b(true);
        this.background2.b(true);
        this.infoPanel.d(this.game.getBestScore());
        float barHeight = this.assets.getBarHeight();
        float padding = this.assets.getBottomPadding();
        float bottom = this.assets.getBarBottom() + padding;
        float headerWidth = this.header.B();
        // This centres the panel vertically in the bottom bar. For example, a bar height of 100,
        // panel height 40 and bottom 20 give (100 − 40) × 0.5 + 20 = 50.
        float panelY = (barHeight - this.infoPanel.o()) * 0.5F + bottom;
        this.infoPanel.c(this.assets.getLeftPadding() + headerWidth + barHeight, panelY);
        this.armed = true;
        this.allClear = true;
    }

    @Override
    public void show() {
        this.background = this.assets.getBackground();
        this.armed = false;
        this.isSolved = false;
        // Every per-round flag and counter is reset before the layout calls, so a reused screen
        // starts clean.
        this.resetCells();
        this.destroyCount = 0;
        this.board.setEnabled(false);
        this.leftCursor.setId(-1);
        this.endSound.setId(-1);
        this.leftCursor.setActive(false);
        this.endSound.setActive(false);
        this.leftCursor.setSelected(true);
        this.endSound.setSelected(true);
        this.comboCount = 0;
        this.actionQueue.clear();
        this.bonusTotal = 0;
        this.displayedScore = 0;
        this.gemUsed = false;
        this.clearPendingEffects();
        this.allClear = false;
        this.hasHorizontalMatch = false;
        this.hasPendingDrop = false;
        this.pendingClear = false;
        this.hasVerticalMatch = false;
        this.flashActive = false;
        this.pendingRefill = false;
        this.pendingReward = false;
        this.layoutBoard();
        this.layoutSidebar();
        this.layoutTopBar();
        this.layoutCells();
        this.layoutTiles();
        this.hideEffectPanel();
        this.onRestart();
        this.onContinue();
        this.layoutOverlays();
        this.infoPanel.b(false);
        this.background2.b(false);
        this.refreshMoveLabel();
        this.refreshScoreLabel();
        this.isFlipping = false;
        this.isHintActive = false;
        this.updateScoreLabel();
        this.answerBoards[0].reset();
        this.answerBoards[1].reset();
        this.answerBoards[0].setActive(false);
        this.answerBoards[1].setActive(false);
        this.scaleAnimator.setRange(0.0F, 1.0F);
        Timer.schedule(new BoardTimerTask(this), 0.5F);
        // The screen takes input only after the board is laid out. Catching back keeps the back
        // key from closing the app directly.
        ActionUtils.input.setInputProcessor(this);
        ActionUtils.input.setCatchBackKey(true);
        this.paused = false;
        // Runs one second after show(). It shows game over if the screen is interactive, then
        // queues the tiles that are already done.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.isInteractive) {
                    ShapeJoinBoard.this.showGameOver();
                }

                for (TileActor tile : ShapeJoinBoard.this.board.getTiles()) {
                    if (tile.isDone()) {
                        ShapeJoinBoard.this.actionQueue.add(new Position(tile.getIndex(), ShapeJoinBoard.this.boardTop2));
                    }
                }

            }
        }, 1.0F);
    }

    @Override
    public void hide() {
        this.paused = true;
        this.isInteractive = false;
        this.hasHorizontalMatch = false;
        this.hasPendingDrop = false;
        this.pendingClear = false;
        this.hasVerticalMatch = false;
        this.flashActive = false;
        this.pendingRefill = false;
        this.pendingReward = false;
        ShapeTile[] tiles = this.buttons;
        int count = tiles.length;

        for(int i = 0; i < count; ++i) {
            ShapeTile button = tiles[i];
            button.setEnabled(false);
        }

        // Progress is not saved once the puzzle is solved or while a drag is in progress.
        // saveGameState also skips non-positive levels.
        if (!this.isSolved && !this.isDragging) {
            this.saveGameState();
            if (this.level > 0) {
                this.game.save();
            }
        }

    }

    public void showHintCells() {
        // The shake swing is 20% of the screen width, so a width of 1000 moves 200 each way.
        float offset = this.assets.getScreenWidth() * 0.2F;
        com.badlogic.gdx.scenes.scene2d.b_2 otherBoard = this.answerBoards[1 - this.activeIndex];
        // The other board is pulled left over 0.5 s, snapped right and back to centre, and dropped
        // to bottomY. After that the turn swap, board swap and busy-flag reset run in that order.
        com.badlogic.gdx.scenes.scene2d.a_2[] actions = new com.badlogic.gdx.scenes.scene2d.a_2[]{ActionUtils.moveTo(this.columnOffsets[0] - offset, this.boardScale2, 0.5F), ActionUtils.moveTo(this.columnOffsets[0] + offset, this.boardScale2, 0.1F), ActionUtils.moveTo(this.columnOffsets[0], this.boardScale2, 0.1F), ActionUtils.moveTo(this.columnOffsets[0], this.bottomY, 0.1F), ActionUtils.run(new SwapTurnRunnable(this)), ActionUtils.run(new SwapBoardTask(this)), ActionUtils.run(new ResetBusyFlagTask(this))};
        com.badlogic.gdx.scenes.scene2d.h.l sequence = ActionUtils.action(com.badlogic.gdx.scenes.scene2d.h.l.class);

        for(com.badlogic.gdx.scenes.scene2d.a_2 action : actions) {
            sequence.a(action);
        }

        otherBoard.a(sequence);
    }

    public void addSparkEffect(float x, float y, int type) {
        // Types 1 to 4 pick a dedicated pool. Any other value falls back to arrowTexture.
        com.badlogic.gdx.graphics.g2d.g.a_2 effectActor = (com.badlogic.gdx.graphics.g2d.g.a_2)(type == 1 ? this.flashSprite : (type == 2 ? this.borderTexture2 : (type == 3 ? this.blueSparkPool : (type == 4 ? this.gemSprite : this.arrowTexture)))).obtain();
        effectActor.a(true);
        // The scale is 2% of the screen width, e.g. 1080 gives 21.6 on each axis.
        float baseScale = this.assets.getScreenWidth() * 0.02F;
        effectActor.a(baseScale, baseScale, baseScale);
        effectActor.a(x, y);
        this.effectList.add(effectActor);
    }

    // Returns which attribute all given cells share (0 right, 1 top, 2 left), or -1 if none.
    static int findSharedAttribute(ShapeJoinBoard screen, int[] indices) {
        // indices must hold at least one entry, and at least two when the first cell is dragged.
        ShapePiece first = screen.cells[indices[0]];
        int right = first.getRightEdge();
        int top = first.getTopEdge();
        int left = first.getLeftEdge();
        // A starred, pressed, hovered or locked first cell never shares an attribute.
        if (!first.isStarred() && !first.isPressed() && !first.isHover() && !first.isLocked()) {
            if (first.getDragType() != -1) {
                // a dragged first cell takes its attributes from the second one
                ShapePiece second = screen.cells[indices[1]];
                right = second.getRightEdge();
                top = second.getTopEdge();
                left = second.getLeftEdge();
            }
            // If all three reference edges are -1, there is nothing to share.
            if (right != -1 || top != -1 || left != -1) {
                boolean sameRight = true;
                boolean sameTop = true;
                boolean sameLeft = true;
                for (int i = 1; i < indices.length; i++) {
                    ShapePiece cell = screen.cells[indices[i]];
                    int cellRight = cell.getRightEdge();
                    int cellTop = cell.getTopEdge();
                    int cellLeft = cell.getLeftEdge();
                    // A special cell compares its mode against every edge.
                    if (cell.isStarred() || cell.isPressed() || cell.isHover() || cell.isLocked()) {
                        cellRight = cell.getMode();
                        cellTop = cell.getMode();
                        cellLeft = cell.getMode();
                    }
                    // A dragged cell counts as matching all three reference edges.
                    if (cell.getDragType() != -1) {
                        cellRight = right;
                        cellTop = top;
                        cellLeft = left;
                    }
                    if (cellRight != right) {
                        sameRight = false;
                    }
                    if (cellTop != top) {
                        sameTop = false;
                    }
                    if (cellLeft != left) {
                        sameLeft = false;
                    }
                }
                // Right is checked first, then top, then left, so when several edges are shared
                // the lower code wins.
                if (right != -1 && sameRight) {
                    return 0;
                }
                if (top != -1 && sameTop) {
                    return 1;
                }
                if (left != -1 && sameLeft) {
                    return 2;
                }
            }
        }
        return -1;
    }

    public void addGlowEffect(float x, float y, int type) {
        // Type 0 to 3 pick a dedicated pool. Any other value falls back to bannerSprite.
        com.badlogic.gdx.graphics.g2d.g.a_2 effectActor = (com.badlogic.gdx.graphics.g2d.g.a_2)(type == 0 ? this.leftGlowPool : (type == 1 ? this.bombEffects : (type == 2 ? this.badgeSprite : (type == 3 ? this.downGlowPool : this.bannerSprite)))).obtain();
        effectActor.a(true);
        float baseScale = this.assets.getScreenWidth() * 0.02F;
        effectActor.a(baseScale, baseScale, baseScale);
        effectActor.a(x, y);
        this.dropSprites.add(effectActor);
    }

    public boolean isGoalMet(int[] cellIndices, TileActor tile, boolean requireHighlighted) {
        boolean found;
        // Each special goal needs its own pattern check and at least one cell of that kind whose
        // mode equals the tile rotation.
        if (tile.isStarGoal()) {
            if (this.findMatchType(cellIndices) == -1) {
                return false;
            }

            found = false;

            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                if (cell.isStarred() && cell.getMode() == tile.getRotation()) {
                    found = true;
                    break;
                }
            }

            return found;
        } else if (tile.isHoverGoal()) {
            if (this.findSwapDirection(cellIndices) == -1) {
                return false;
            }

            found = false;

            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                if (cell.isHover() && cell.getMode() == tile.getRotation()) {
                    found = true;
                    break;
                }
            }

            return found;
        } else if (tile.isPressedGoal()) {
            if (this.findVerticalDirection(cellIndices) == -1) {
                return false;
            }

            found = false;

            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                if (cell.isPressed() && cell.getMode() == tile.getRotation()) {
                    found = true;
                    break;
                }
            }

            return found;
        } else if (tile.isLockedGoal()) {
            if (this.findDiagonalDirection(cellIndices) == -1) {
                return false;
            }

            found = false;

            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                if (cell.isLocked() && cell.getMode() == tile.getRotation()) {
                    found = true;
                    break;
                }
            }

            return found;
        } else {
            // A plain goal needs every cell to match the tile rule. An empty index list therefore
            // returns true.
            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                // With requireHighlighted set, dragged cells (drag type other than -1) are skipped
                // instead of checked.
                if (!requireHighlighted || cell.getDragType() == -1) {
                    if (!this.matchesRule(cell, tile)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    private boolean canPlaceCell(ShapePiece cell, ShapePiece2 slot) {
        // Only a visible, plain, idle cell with no cooldown, no glow and a drag type of 0 or less
        // can be placed. A null cell or slot is rejected.
        if (cell != null && slot != null && !cell.isHidden() && !cell.isStarred() && !cell.isHover() && !cell.isPressed() && cell.getGlowType() <= -1 && cell.getCooldown() <= 0 && !cell.isHighlighted() && !cell.isLocked() && cell.getDragType() <= 0) {
            // Each cell edge conflicts with one slot shape: right with bottomMiddle, top with
            // rightShape, left with bottomShape. Placement needs at least one side of every pair
            // to be -1.
            if (cell.getRightEdge() != -1 && slot.bottomMiddle != -1) {
                return false;
            } else if (cell.getTopEdge() != -1 && slot.rightShape != -1) {
                return false;
            } else {
                return cell.getLeftEdge() == -1 || slot.bottomShape == -1;
            }
        } else {
            return false;
        }
    }

}
