package com.prilelio.games.puzzles.shapejoin;
import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

import fx.anim.ActionFactory;
import fx.board.overlay.util.OverlayPlacer;

import java.util.ArrayList;
import java.util.List;

/**
 * Board screen for the shape-join puzzle. Turn steps are queued as actions that share the
 * selection fields below, so only one search result is held at a time for each kind of square.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    private ShapePiece selectedCell;
    private ShapePiece hoveredShape;
    private int lastMatchType;
    private int flipCount;
    boolean isSolved;
    int bonusTotal;
    private int destroyCount;
    private float boardScale;
    private float boardOriginY;
    private boolean hasHorizontalMatch;
    private boolean hasVerticalMatch;
    private boolean flashActive;
    private boolean hasPendingDrop;
    int level;
    private boolean effectPending;
    boolean shiftPending;
    boolean refillPending;
    private com.badlogic.gdx.scenes.scene2d.ui.f<ShopPanel> introPanel;
    private ShopPanel counterPanel;
    private NoInternetDialog activeHint;
    private com.badlogic.gdx.scenes.scene2d.ui.f<NoInternetDialog> effectPanel;
    private ShapePiece focusPiece;
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> cellSprites = new Array<>();
    List<ShapePiece> activeCells = new ArrayList<>();
    List<ShapePiece> emptyCells = new ArrayList<>();
    List<ShapePiece> diagonalCells = new ArrayList<>();
    List<ShapePiece> bottomShapes = new ArrayList<>();
    List<ShapePiece> cells2 = new ArrayList<>();
    List<ShapePiece> placedShapes = new ArrayList<>();
    List<ShapePiece> queuedCells = new ArrayList<>();
    List<ShapePiece> bottomCells = new ArrayList<>();
    int stepCount = 0;
    ShapePiece hoveredCell = null;
    ShapePiece hoveredCellTwo = null;
    ShapePiece downNeighbor = null;
    boolean finishing = false;
    /**
     * Row-major grid, five cells per row; index - 5 is the cell directly above.
     */
    ShapePiece[] cells;
    LevelHud board;
    protected com.badlogic.gdx.graphics.g2d.g centerSprite;
    protected com.badlogic.gdx.graphics.g2d.g skillEffects;
    protected com.badlogic.gdx.graphics.g2d.g arrowSprite;
    protected com.badlogic.gdx.graphics.g2d.g dropBillboard;
    protected com.badlogic.gdx.graphics.g2d.g comboPool;
    protected com.badlogic.gdx.graphics.g2d.g dotSprite;
    protected com.badlogic.gdx.graphics.g2d.g borderTexture;
    /**
     * Slots 0 to 2 are the overlays the swap steps move onto the three non-anchor cells of a
     * square.
     */
    private PieceOverlay[] dragSprites;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerOne;
    private com.badlogic.gdx.scenes.scene2d.b_2 bottomBar;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerThree;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerFour;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerFive;
    float boardScale2;
    private float elapsedTime2;
    com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction tileAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction boardStyle;
    com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction blinkAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexEAction comboAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction arrowRenderer;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction bounceAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.MergePieceCAction confettiAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueAAction flashAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectAllBAction shakeAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction gemRenderer;
    com.badlogic.gdx.scenes.scene2d.h.c backButton;
    com.badlogic.gdx.scenes.scene2d.h.c markIcon;

    /**
     * Queues three steps on column in this order: find a matching 2x2 square, apply its edge value
     * to the anchor cell, then end the turn. Each later step does nothing when the search left
     * selectedCell null.
     */
    private void setupSwapActions(com.badlogic.gdx.scenes.scene2d.h.l column) {
        com.badlogic.gdx.scenes.scene2d.h.j swapAction = ActionFactory.run(new Runnable() {
            public void run() {
                if (!isSolved) {
                    float startX = 0.0F;
                    float startY = 0.0F;

                    // Squares with a rotating cell are skipped. startX and startY are overwritten
                    // for every square checked, but the loop breaks on the first match, so they
                    // end up at that square's anchor.
                    for (int i = 0; i < ShapeTables.getSquares2x2().length; ++i) {
                        int[] swaps = ShapeTables.getSquares2x2()[i];
                        if (!isAnyRotating(swaps)) {
                            startX = cells[swaps[0]].getCenterX();
                            startY = cells[swaps[0]].getCenterY();
                            int matchType = access$700(ShapeJoinBoard.this, swaps);
                            // Match codes 0, 1 and 2 pick the right, top or left edge. The three
                            // other cells of the square get dragSprites 0 to 2, carrying their
                            // value of that edge.
                            if (matchType == 0) {
                                selectedCell = cells[swaps[0]];
                                ShapePiece top = cells[swaps[1]];
                                dragSprites[0].setBottomIndex(top.getRightEdge());
                                OverlayPlacer.placeOver(top, dragSprites[0], top.getCenterX());
                                ShapePiece left = cells[swaps[2]];
                                dragSprites[1].setBottomIndex(left.getRightEdge());
                                OverlayPlacer.placeOver(left, dragSprites[1], left.getCenterX());
                                ShapePiece topLeft = cells[swaps[3]];
                                dragSprites[2].setBottomIndex(topLeft.getRightEdge());
                                OverlayPlacer.placeOver(topLeft, dragSprites[2], topLeft.getCenterX());
                                lastMatchType = cells[swaps[0]].getRightEdge();
                            } else if (matchType == 1) {
                                selectedCell = cells[swaps[0]];
                                ShapePiece top = cells[swaps[1]];
                                dragSprites[0].setMiddleIndex(top.getTopEdge());
                                OverlayPlacer.placeOver(top, dragSprites[0], top.getCenterX());
                                ShapePiece left = cells[swaps[2]];
                                dragSprites[1].setMiddleIndex(left.getTopEdge());
                                OverlayPlacer.placeOver(left, dragSprites[1], left.getCenterX());
                                ShapePiece topLeft = cells[swaps[3]];
                                dragSprites[2].setMiddleIndex(topLeft.getTopEdge());
                                OverlayPlacer.placeOver(topLeft, dragSprites[2], topLeft.getCenterX());
                                lastMatchType = cells[swaps[0]].getTopEdge();
                            } else if (matchType == 2) {
                                selectedCell = cells[swaps[0]];
                                ShapePiece top = cells[swaps[1]];
                                dragSprites[0].setTopIndex(top.getLeftEdge());
                                OverlayPlacer.placeOver(top, dragSprites[0], top.getCenterX());
                                ShapePiece left = cells[swaps[2]];
                                dragSprites[1].setTopIndex(left.getLeftEdge());
                                OverlayPlacer.placeOver(left, dragSprites[1], left.getCenterX());
                                ShapePiece topLeft = cells[swaps[3]];
                                dragSprites[2].setTopIndex(topLeft.getLeftEdge());
                                OverlayPlacer.placeOver(topLeft, dragSprites[2], topLeft.getCenterX());
                                lastMatchType = cells[swaps[0]].getLeftEdge();
                            } else {
                                continue;
                            }
                            break;
                        }
                    }

                    // Each overlay flies to the anchor cell over 0.5 s and is then parked at
                    // (-300, -300), away from the board, until it is used again.
                    if (selectedCell != null) {
                        dragSprites[0].a(ActionFactory.sequence(ActionFactory.moveTo(startX, startY, 0.5F), ActionFactory.placeAt(-300.0F, -300.0F)));
                        dragSprites[1].a(ActionFactory.sequence(ActionFactory.moveTo(startX, startY, 0.5F), ActionFactory.placeAt(-300.0F, -300.0F)));
                        dragSprites[2].a(ActionFactory.sequence(ActionFactory.moveTo(startX, startY, 0.5F), ActionFactory.placeAt(-300.0F, -300.0F)));
                    }

                    return;
                }
            }
        });
        com.badlogic.gdx.scenes.scene2d.h.j textureAction = ActionFactory.run(new Runnable() {
            public void run() {
                // Runs only after the flight step, so the anchor takes the edge value once the
                // overlays have arrived.
                if (selectedCell != null) {
                    selectedCell.setPressedMode(lastMatchType);
                }

            }
        });
        com.badlogic.gdx.scenes.scene2d.h.j endAction = ActionFactory.run(new Runnable() {
            public void run() {
                // Clearing selectedCell here lets the next search start empty. finishing is reset
                // only when a match was actually applied.
                if (selectedCell != null) {
                    selectedCell = null;
                    finishing = false;
                    if (canPlayEffects()) {
                        GameAssets.INSTANCE.getGameScreen().gameCallbacks.onTurnEnded();
                    }

                }
            }
        });
        column.a(ActionFactory.after(swapAction));
        column.a(ActionFactory.after(textureAction));
        column.a(ActionFactory.after(endAction));
    }

    private void checkLinkedCells(ShapePiece cell) {
        TileActor[] tiles = board.getTiles();
        List<TileActor> linked = new ArrayList<>();

        // Every active tile this cell can connect to is collected. A hit is counted only when the
        // cell is not linked, locked, hovered or pressed.
        for (TileActor sublist : tiles) {
            if (sublist.isActive() && canConnect(cell, sublist)) {
                linked.add(sublist);
                if (!cell.isLinked() && !cell.isLocked() && !cell.isHover() && !cell.isPressed()) {
                    sublist.addHit();
                }
            }
        }

        if (!linked.isEmpty()) {
            // Finished tiles are consumed in a second pass, after the scan. The x position is read
            // before consume() so the drag effect starts where the tile was.
            for (TileActor cell2 : linked) {
                if (cell2.isDone()) {
                    float x = cell2.getCenterX();
                    cell2.consume();
                    addDragEffect(x);
                }
            }
        }

    }

    /**
     * Checks whether every cell in the group agrees with the first cell on the right, top or left
     * edge value. A hovered cell counts its mode for all three edges. Result: 0 for right, 1 for
     * top, 2 for left, in that order of priority, or -1.
     */
    private int findSwapDirection(int[] swaps) {
        int rightMode;
        if (this.cells[swaps[0]].isHover()) {
            rightMode = this.cells[swaps[0]].getMode();
        } else {
            rightMode = this.cells[swaps[0]].getRightEdge();
        }

        int topMode;
        if (this.cells[swaps[0]].isHover()) {
            topMode = this.cells[swaps[0]].getMode();
        } else {
            topMode = this.cells[swaps[0]].getTopEdge();
        }

        int leftMode;
        if (this.cells[swaps[0]].isHover()) {
            leftMode = this.cells[swaps[0]].getMode();
        } else {
            leftMode = this.cells[swaps[0]].getLeftEdge();
        }

        // A first cell with -1 on all three edges never forms a match.
        if (rightMode == -1 && topMode == -1 && leftMode == -1) {
            return -1;
        } else {
            boolean hasRight = true;
            boolean hasTop = true;
            boolean hasLeft = true;

            for (int i = 1; i < swaps.length; ++i) {
                int index = swaps[i];
                int currentRight;
                if (this.cells[index].isHover()) {
                    currentRight = this.cells[index].getMode();
                } else {
                    currentRight = this.cells[index].getRightEdge();
                }

                int topMode2;
                if (this.cells[index].isHover()) {
                    topMode2 = this.cells[index].getMode();
                } else {
                    topMode2 = this.cells[index].getTopEdge();
                }

                int leftMode2;
                if (this.cells[index].isHover()) {
                    leftMode2 = this.cells[index].getMode();
                } else {
                    leftMode2 = this.cells[index].getLeftEdge();
                }

                if (currentRight != rightMode) {
                    hasRight = false;
                }

                if (topMode2 != topMode) {
                    hasTop = false;
                }

                if (leftMode2 != leftMode) {
                    hasLeft = false;
                }
            }

            // Agreement is not enough on its own: the group must also hold a hovered cell. The
            // first one found is stored in hoveredCell before returning.
            if (hasRight || hasTop || hasLeft) {
                for (int i = 0; i < swaps.length; ++i) {
                    int index = swaps[i];
                    if (this.cells[index].isHover()) {
                        this.hoveredCell = this.cells[index];
                        if (hasRight) {
                            return 0;
                        }

                        if (hasTop) {
                            return 1;
                        }

                        return 2;
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Mirrors setupSwapActions over the corner squares. It uses hoveredShape and flipCount, and
     * the result is applied as locked mode instead of pressed mode.
     */
    private void setupRightSwapActions(com.badlogic.gdx.scenes.scene2d.h.l column) {
        com.badlogic.gdx.scenes.scene2d.h.j swapAction = ActionFactory.run(new Runnable() {
            public void run() {
                if (!isSolved) {
                    float startX = 0.0F;
                    float startY = 0.0F;

                    for (int i = 0; i < ShapeTables.getCornerSquares().length; ++i) {
                        int[] swaps = ShapeTables.getCornerSquares()[i];
                        if (!isAnyRotating(swaps)) {
                            startX = cells[swaps[0]].getCenterX();
                            startY = cells[swaps[0]].getCenterY();
                            int matchType = access$700(ShapeJoinBoard.this, swaps);
                            if (matchType == 0) {
                                hoveredShape = cells[swaps[0]];
                                // The anchor's edge value is saved before the overlays move; the
                                // texture step applies it later.
                                flipCount = cells[swaps[0]].getRightEdge();
                                ShapePiece top = cells[swaps[1]];
                                dragSprites[0].setBottomIndex(top.getRightEdge());
                                OverlayPlacer.placeOver(top, dragSprites[0], top.getCenterX());
                                ShapePiece left = cells[swaps[2]];
                                dragSprites[1].setBottomIndex(left.getRightEdge());
                                OverlayPlacer.placeOver(left, dragSprites[1], left.getCenterX());
                                ShapePiece topLeft = cells[swaps[3]];
                                dragSprites[2].setBottomIndex(topLeft.getRightEdge());
                                OverlayPlacer.placeOver(topLeft, dragSprites[2], topLeft.getCenterX());
                            } else if (matchType == 1) {
                                hoveredShape = cells[swaps[0]];
                                flipCount = cells[swaps[0]].getTopEdge();
                                ShapePiece top = cells[swaps[1]];
                                dragSprites[0].setMiddleIndex(top.getTopEdge());
                                OverlayPlacer.placeOver(top, dragSprites[0], top.getCenterX());
                                ShapePiece left = cells[swaps[2]];
                                dragSprites[1].setMiddleIndex(left.getTopEdge());
                                OverlayPlacer.placeOver(left, dragSprites[1], left.getCenterX());
                                ShapePiece topLeft = cells[swaps[3]];
                                dragSprites[2].setMiddleIndex(topLeft.getTopEdge());
                                OverlayPlacer.placeOver(topLeft, dragSprites[2], topLeft.getCenterX());
                            } else if (matchType == 2) {
                                hoveredShape = cells[swaps[0]];
                                flipCount = cells[swaps[0]].getLeftEdge();
                                ShapePiece top = cells[swaps[1]];
                                dragSprites[0].setTopIndex(top.getLeftEdge());
                                OverlayPlacer.placeOver(top, dragSprites[0], top.getCenterX());
                                ShapePiece left = cells[swaps[2]];
                                dragSprites[1].setTopIndex(left.getLeftEdge());
                                OverlayPlacer.placeOver(left, dragSprites[1], left.getCenterX());
                                ShapePiece topLeft = cells[swaps[3]];
                                dragSprites[2].setTopIndex(topLeft.getLeftEdge());
                                OverlayPlacer.placeOver(topLeft, dragSprites[2], topLeft.getCenterX());
                            } else {
                                continue;
                            }
                            break;
                        }
                    }

                    if (hoveredShape != null) {
                        dragSprites[0].a(ActionFactory.sequence(ActionFactory.moveTo(startX, startY, 0.5F), ActionFactory.placeAt(-300.0F, -300.0F)));
                        dragSprites[1].a(ActionFactory.sequence(ActionFactory.moveTo(startX, startY, 0.5F), ActionFactory.placeAt(-300.0F, -300.0F)));
                        dragSprites[2].a(ActionFactory.sequence(ActionFactory.moveTo(startX, startY, 0.5F), ActionFactory.placeAt(-300.0F, -300.0F)));
                    }

                    return;
                }
            }
        });
        com.badlogic.gdx.scenes.scene2d.h.j textureAction = ActionFactory.run(new Runnable() {
            public void run() {
                if (hoveredShape != null) {
                    hoveredShape.setLockedMode(flipCount);
                }

            }
        });
        com.badlogic.gdx.scenes.scene2d.h.j endAction = ActionFactory.run(new Runnable() {
            public void run() {
                if (hoveredShape != null) {
                    hoveredShape = null;
                    finishing = false;
                    if (canPlayEffects()) {
                        GameAssets.INSTANCE.getGameScreen().gameCallbacks.onTurnEnded();
                    }

                }
            }
        });
        column.a(ActionFactory.after(swapAction));
        column.a(ActionFactory.after(textureAction));
        column.a(ActionFactory.after(endAction));
    }

    /**
     * Drag types 1 to 5 select one of the five layer actors. Any other type leaves the cell
     * untouched, and its drag type stays as it is.
     */
    private void updateCellActor(ShapePiece cell) {
        byte actorIndex = -1;
        int actorIndex1 = cell.getDragType();
        if (actorIndex1 == 1) {
            actorIndex = 0;
        } else if (actorIndex1 == 2) {
            actorIndex = 1;
        } else if (actorIndex1 == 3) {
            actorIndex = 2;
        } else if (actorIndex1 == 4) {
            actorIndex = 3;
        } else if (actorIndex1 == 5) {
            actorIndex = 4;
        }

        com.badlogic.gdx.scenes.scene2d.b_2 tile = null;
        if (actorIndex == 0) {
            tile = this.cellLayerOne;
        } else if (actorIndex == 1) {
            tile = this.bottomBar;
        } else if (actorIndex == 2) {
            tile = this.cellLayerThree;
        } else if (actorIndex == 3) {
            tile = this.cellLayerFour;
        } else if (actorIndex == 4) {
            tile = this.cellLayerFive;
        }

        if (tile != null) {
            tile.c(cell.getCenterX(), cell.getCenterY());
            // Resetting to -1 means a later call for the same cell does not replay the effect.
            cell.setDragType(-1);
            // The actor starts at the cell centre and moves to boardOriginY over 2 s.
            // layoutOverlays must already have set that value.
            tile.a(ActionFactory.moveTo(cell.getCenterX(), this.boardOriginY, 2.0F));
        }

    }

    /**
     * Same rule as findSwapDirection, but pressed cells stand in with their mode, and the match is
     * recorded in hoveredCellTwo.
     */
    private int findVerticalDirection(int[] swaps) {
        int rightMode;
        if (this.cells[swaps[0]].isPressed()) {
            rightMode = this.cells[swaps[0]].getMode();
        } else {
            rightMode = this.cells[swaps[0]].getRightEdge();
        }

        int topMode;
        if (this.cells[swaps[0]].isPressed()) {
            topMode = this.cells[swaps[0]].getMode();
        } else {
            topMode = this.cells[swaps[0]].getTopEdge();
        }

        int leftMode;
        if (this.cells[swaps[0]].isPressed()) {
            leftMode = this.cells[swaps[0]].getMode();
        } else {
            leftMode = this.cells[swaps[0]].getLeftEdge();
        }

        if (rightMode == -1 && topMode == -1 && leftMode == -1) {
            return -1;
        } else {
            boolean hasRight = true;
            boolean hasTop = true;
            boolean hasLeft = true;

            for (int i = 1; i < swaps.length; ++i) {
                int index = swaps[i];
                int currentRight;
                if (this.cells[index].isPressed()) {
                    currentRight = this.cells[index].getMode();
                } else {
                    currentRight = this.cells[index].getRightEdge();
                }

                int topMode2;
                if (this.cells[index].isPressed()) {
                    topMode2 = this.cells[index].getMode();
                } else {
                    topMode2 = this.cells[index].getTopEdge();
                }

                int leftMode2;
                if (this.cells[index].isPressed()) {
                    leftMode2 = this.cells[index].getMode();
                } else {
                    leftMode2 = this.cells[index].getLeftEdge();
                }

                if (currentRight != rightMode) {
                    hasRight = false;
                }

                if (topMode2 != topMode) {
                    hasTop = false;
                }

                if (leftMode2 != leftMode) {
                    hasLeft = false;
                }
            }

            if (hasRight || hasTop || hasLeft) {
                for (int i = 0; i < swaps.length; ++i) {
                    int index = swaps[i];
                    if (this.cells[index].isPressed()) {
                        this.hoveredCellTwo = this.cells[index];
                        if (hasRight) {
                            return 0;
                        }

                        if (hasTop) {
                            return 1;
                        }

                        return 2;
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Same rule again for locked cells, with the match recorded in downNeighbor.
     */
    private int findDiagonalDirection(int[] swaps) {
        ShapePiece cell = this.cells[swaps[0]];
        int rightMode = cell.getRightEdge();
        int topMode = cell.getTopEdge();
        int leftMode = cell.getLeftEdge();
        // A locked first cell uses its mode for all three edges, as the other cells do in the loop
        // below.
        if (cell.isLocked()) {
            rightMode = cell.getMode();
            topMode = cell.getMode();
            leftMode = cell.getMode();
        }

        if (rightMode == -1 && topMode == -1 && leftMode == -1) {
            return -1;
        } else {
            boolean hasRight = true;
            boolean hasTop = true;
            boolean hasLeft = true;

            for (int i = 1; i < swaps.length; ++i) {
                int index = swaps[i];
                int currentTop;
                if (this.cells[index].isLocked()) {
                    currentTop = this.cells[index].getMode();
                } else {
                    currentTop = this.cells[index].getRightEdge();
                }

                int topMode2;
                if (this.cells[index].isLocked()) {
                    topMode2 = this.cells[index].getMode();
                } else {
                    topMode2 = this.cells[index].getTopEdge();
                }

                int leftMode2;
                if (this.cells[index].isLocked()) {
                    leftMode2 = this.cells[index].getMode();
                } else {
                    leftMode2 = this.cells[index].getLeftEdge();
                }

                if (currentTop != rightMode) {
                    hasRight = false;
                }

                if (topMode2 != topMode) {
                    hasTop = false;
                }

                if (leftMode2 != leftMode) {
                    hasLeft = false;
                }
            }

            if (hasRight || hasTop || hasLeft) {
                for (int i = 0; i < swaps.length; ++i) {
                    int index = swaps[i];
                    if (this.cells[index].isLocked()) {
                        this.downNeighbor = this.cells[index];
                        if (hasRight) {
                            return 0;
                        }

                        if (hasTop) {
                            return 1;
                        }

                        return 2;
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Only a cell in one of the four states (linked, hover, pressed, locked) can match. A plain
     * cell returns false even when its mode equals type.
     */
    private boolean isCellOfType(ShapePiece cell, int type) {
        if (cell.isLinked() && cell.getMode() == type) {
            return true;
        } else if (cell.isHover() && cell.getMode() == type) {
            return true;
        } else if (cell.isPressed() && cell.getMode() == type) {
            return true;
        } else {
            return cell.isLocked() && cell.getMode() == type;
        }
    }

    // Rounds the bonus up to the next multiple of 19.
    final int computeBonus() {
        // With nothing destroyed this returns 0 and leaves bonusTotal as it was.
        if (this.destroyCount == 0) {
            return 0;
        } else {
            // The level term is cast to int, which truncates toward zero: level 7 adds 3, and
            // level -3 adds -1.
            this.bonusTotal = this.destroyCount + (int) (0.5F * (float) this.level);
            // Adds 19 minus the remainder, so a total that is already a multiple also moves up a
            // full step. Example: destroyCount 10 at level 7 gives 10 + 3 = 13, then 13 + 6 = 19;
            // a total of 19 becomes 38.
            this.bonusTotal += 19 - this.bonusTotal % 19;
            return this.bonusTotal;
        }
    }

    private void createTopPanel() {
        com.badlogic.gdx.scenes.scene2d.ui.G.d panelStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        panelStyle.b = this.assets.getPanelBackground();
        panelStyle.c = this.game.getPanelFont();
        this.activeHint = new NoInternetDialog(panelStyle, this.assets, this, this.game);
        this.activeHint.f(false);
        this.activeHint.b(0.0F, 0.0F, this.x, this.y);
        this.effectPanel = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.activeHint);
        this.effectPanel.e(this.x, this.y);
        this.effectPanel.c(0.0F, 0.0F);
        this.effectPanel.c(true);
        this.effectPanel.d(0.0F, 0.0F);
        this.a(this.effectPanel);
    }

    final ShapePiece getCellAbove(int index) {
        ShapePiece result = null;
        // -1 means no cell; it returns null. A cell in the top row, or one whose upper neighbour
        // is used, also gets null.
        if (index == -1) {
            return null;
        } else {
            // The grid is five cells wide, so index / 5 is the row and also the number of rows
            // above it.
            int rows = index / 5;
            int row = 0;

            // Walks straight up one row at a time and stops at the first used cell or the top row.
            // The result is the highest unused cell in the unbroken run directly above index.
            // Example: index 17 checks 12, then 7, then 2.
            for (int above = index - 5; row < rows && this.cells[above].isUnused(); above -= 5, ++row) {
                result = this.cells[above];
            }

            return result;
        }
    }

    private void createCounterPanel() {
        com.badlogic.gdx.scenes.scene2d.ui.G.d panelStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        panelStyle.b = this.assets.getPanelBackground();
        panelStyle.c = this.game.getPanelFont();
        this.counterPanel = new ShopPanel(panelStyle, this.assets, this.game, this, this);
        this.counterPanel.f(false);
        this.counterPanel.b(0.0F, 0.0F, this.x, this.y);
        this.introPanel = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.counterPanel);
        this.introPanel.e(this.x, this.y);
        this.introPanel.c(0.0F, 0.0F);
        this.introPanel.c(true);
        this.introPanel.d(0.0F, 0.0F);
        this.a(this.introPanel);
    }

    private com.badlogic.gdx.graphics.g2d.g.a_2 obtainEffect(int mode) {
        // Mode 1, 2 and 3 each have their own pool; every other value, including 0 and -1, takes
        // from dotSprite.
        com.badlogic.gdx.graphics.g2d.g pool = mode == 1 ? this.arrowSprite : (mode == 2 ? this.dropBillboard : (mode == 3 ? this.comboPool : this.dotSprite));
        return (com.badlogic.gdx.graphics.g2d.g.a_2) pool.obtain();
    }

    /**
     * showIntro runs when the returned action runs, not when it is built, so it can be queued
     * behind other steps.
     */
    final com.badlogic.gdx.scenes.scene2d.h.j makeRefreshAction() {
        return ActionFactory.run(new Runnable() {
            public void run() {
                showIntro();
            }
        });
    }

    final int[] nextShapeLayout() {
        // Levels -8 to -1 return fixed layouts, so those boards always play out the same way.
        if (this.level == -8) {
            return new int[]{-1, -1, 5};
        } else if (this.level == -7) {
            return new int[]{-1, 3, -1};
        } else if (this.level == -4) {
            return new int[]{-1, 1, -1};
        } else if (this.level == -3) {
            return new int[]{3, -1, -1};
        } else if (this.level == -6) {
            return new int[]{-1, -1, 2};
        } else if (this.level == -5) {
            return new int[]{-1, -1, 4};
        } else if (this.level == -2) {
            return new int[]{-1, -1, 1};
        } else if (this.level == -1) {
            return new int[]{-1, -1, 5};
        } else {
            int slotCount = 3;
            int roll = BaseScreen.randomInt(1, 100);
            // Rolls under 50 give one slot, rolls from 50 to 89 give two, and the rest keep three.
            if (roll < 50) {
                slotCount = 1;
            } else if (roll < 90) {
                slotCount = 2;
            }

            // Any other negative level is capped at one slot, whatever the roll.
            if (this.level < 0) {
                slotCount = 1;
            }

            return this.pickSlotValues(slotCount);
        }
    }

    private void fillColumn(int start) {
        // On level -2 only the third slot of cell 0 is set and start is ignored.
        if (this.level == -2) {
            this.cells[0].setThirdSlot(1);
        } else {
            // Fills every cell above start in the same column, nearest first. Example: start 17
            // fills 12, 7 and 2, each with a fresh layout.
            for (int row = 0; row < start / 5; ++row) {
                int[] values = this.nextShapeLayout();
                this.cells[start - (row + 1) * 5].setFirstSlot(values[0]);
                this.cells[start - (row + 1) * 5].setSecondSlot(values[1]);
                this.cells[start - (row + 1) * 5].setThirdSlot(values[2]);
            }
        }

    }

    private void layoutOverlays() {
        // Both values are half the height, negated. Example: y = 800 puts all five layer actors at
        // (-400, -400) at tile size.
        this.boardScale = -this.y * 0.5F;
        this.boardOriginY = -this.y * 0.5F;
        this.cellLayerOne.b(this.boardScale, this.boardOriginY, this.assets.getTileSize(), this.assets.getTileSize());
        this.bottomBar.b(this.boardScale, this.boardOriginY, this.assets.getTileSize(), this.assets.getTileSize());
        this.cellLayerThree.b(this.boardScale, this.boardOriginY, this.assets.getTileSize(), this.assets.getTileSize());
        this.cellLayerFour.b(this.boardScale, this.boardOriginY, this.assets.getTileSize(), this.assets.getTileSize());
        this.cellLayerFive.b(this.boardScale, this.boardOriginY, this.assets.getTileSize(), this.assets.getTileSize());
    }

    /**
     * True while any match, drop, flash, shift, refill or effect step is still outstanding.
     */
    private boolean hasPendingWork() {
        return this.hasHorizontalMatch || this.hasPendingDrop || this.hasVerticalMatch || this.flashActive || this.shiftPending || this.refillPending || this.effectPending;
    }

    /**
     * Clears shapes, marks and per-cell flags on every cell, and sets target mode back to -1.
     */
    final void resetCells() {
        for (ShapePiece cell : this.cells) {
            cell.clearShapes();
            cell.clearMarks();
            cell.setMatched(false);
            cell.setSelected(false);
            cell.setTargetMode(-1);
            cell.setHighlighted(false);
        }

    }
}
