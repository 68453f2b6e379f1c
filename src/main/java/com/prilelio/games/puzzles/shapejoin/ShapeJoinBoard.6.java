package com.prilelio.games.puzzles.shapejoin;

import app.util.layout.math.LayoutMath;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction;
import com.prilelio.games.puzzles.shapejoin.actions.MergePieceAAction;
import com.prilelio.games.puzzles.shapejoin.actions.MergePieceCAction;
import com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexFAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

import java.util.ArrayList;
import java.util.List;

/**
 * Board screen that draws the counted-up score, hint marks, the tutorial pointer, pooled particle
 * effects, highlight rays and the grid overlay. It also decides whether a piece may join a slot.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    private float hintX;
    boolean isSolved;
    int bonusTotal;
    private int displayedScore;
    int activeIndex;
    private boolean hasHorizontalMatch;
    private boolean hasVerticalMatch;
    private boolean overlayShown;
    private boolean hasPendingDrop;
    int level;
    private boolean popupShown;
    boolean animating;
    boolean dialogShown;
    boolean armed;
    boolean menuShown;
    private boolean paused;
    private float elapsedTime;
    private ShopPanel counterPanel;
    private float cellScale;
    private float bounceTime;
    boolean isMuted;
    private float bombAlpha;
    private float particleAlpha;
    private float boardWidth;
    protected Array<ParticleEffectPool.PooledEffect> cellSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> borderSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> activeEffects = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> effectActors = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> burstSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> dropSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> effectList = new Array<>();
    List<ShapePiece> bottomCells = new ArrayList<>();
    List<ShapePiece> bufferShapes = new ArrayList<>();
    private boolean finished = false;
    private List<Position> actionQueue = new ArrayList<>();
    List<ShapePiece> effectParticles = new ArrayList<>();
    int comboCount = 0;
    private boolean locked = false;
    private boolean allClear = false;
    private n pieceRegionA = GameAssets.INSTANCE.getGameScreen().pointerRegion;
    private n frameTexture = GameAssets.INSTANCE.getGameScreen().glowRegion;
    private Position[] pendingActions;
    private float boardTop;
    LevelHud board;
    protected ParticleEffectPool badgeSprite;
    ShapePiece2[] answerBoards;
    float boardScale2;
    float bottomY;
    private float elapsedTime2;
    private float dragY;
    private float dragScale;
    private Animation<n> celebrationAnim;
    ClearBoardAction boardStyle;
    PieceIndexFAction pieceIndexF;
    PieceIndexDAction pieceIndexD;
    MergePieceCAction confettiAnimator;
    MergePieceAAction comboMeter;
    DeselectAllAction bounceAnimator;
    MovePieceAction blinkAnimator;
    SetBoardFlagFalseAction arrowRenderer;
    SetBoardFlagOffAction corner2Piece;
    com.badlogic.gdx.scenes.scene2d.h.c leftIcon;
    com.badlogic.gdx.scenes.scene2d.h.c backButton;
    private com.badlogic.gdx.scenes.scene2d.ui.f<ListEntry> entryList;
    private float boardLeft;
    float extraOffset;

    @Override
    public void render(float delta) {
        super.render(delta);
        elapsedTime += ((com.badlogic.gdx.backends.android.m) a.a.a_2.b_4).d();

        com.badlogic.gdx.graphics.g2d.l batch = (com.badlogic.gdx.graphics.g2d.l) getBatch();
        batch.a();
        if (!hasPendingWork()) {
            if (!isSolved) {
                if (displayedScore < bonusTotal) {
                    int diff = bonusTotal - displayedScore;
                    // Counts the shown score up by a tenth of the gap plus one each frame, so big
                    // gaps close fast and small ones still move. Example: gap 95 steps by 10, then
                    // gap 85 steps by 9. For any gap of 1 or more the step never exceeds the gap,
                    // so the shown score never passes bonusTotal. A shown score above bonusTotal
                    // is never counted down.
                    displayedScore = displayedScore + (diff / 10 + 1);
                }
                String sb = String.valueOf(displayedScore);
                float[] size = assets.measureText(sb, assets.getFontSmall());
                // Centres the score horizontally within x and places it half its height below
                // boardTop.
                float tx = (x - size[0]) * 0.5f;
                float ty = boardTop - size[1] * (1 - 0.5f);
                assets.getFontSmall().a(Color.valueOf("320d00"));
                assets.getFontSmall().a(getBatch(), sb, tx, ty);
            }
            if (!hasPendingWork()) {
                // One mark is drawn per queued position, shifted right by 0.7 of the margin. All
                // marks share boardLeft as their y value and have a side of 0.4 of the board
                // height.
                for (Position p : actionQueue) {
                    batch.a(GameAssets.INSTANCE.getGameScreen().markRegion, p.getX() + assets.getMargin() * 0.7f, boardLeft, assets.getBoardHeight() * 0.4f, assets.getBoardHeight() * 0.4f);
                }
                // The mark at hintX appears only on levels that have special slots and none of
                // them left.
                if (board.getSpecialSlots() > 0 && board.getSpecialLeft() <= 0)
                    batch.a(GameAssets.INSTANCE.getGameScreen().markRegion, hintX, boardLeft, assets.getBoardHeight() * 0.4f, assets.getBoardHeight() * 0.4f);
                // The mark at boardWidth appears once no bonus is left.
                if (board.getBonusLeft() <= 0)
                    batch.a(GameAssets.INSTANCE.getGameScreen().markRegion, boardWidth, boardLeft, assets.getBoardHeight() * 0.4f, assets.getBoardHeight() * 0.4f);
            }
        }
        // negative levels draw the pointer on the tile picked by comboCount
        if (level == -8 && armed) {
            // On levels -6 and -3, pendingActions must hold at least 20 positions, since index 19
            // and index 18 are read while armed. On levels -6, -5, -4 and -3, a comboCount above 3
            // draws no pointer.
            batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[2].getX()), pendingActions[2].getY(), assets.getBoardHeight(), assets.getBoardHeight());
        } else if (level == -7 && armed) {
            batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[6].getX()), pendingActions[6].getY(), assets.getBoardHeight(), assets.getBoardHeight());
        } else if (level == -4 && armed) {
            if (comboCount == 0) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[2].getX()), pendingActions[2].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 1) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[7].getX()), pendingActions[7].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 2) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[7].getX()), pendingActions[7].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 3) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            }
        } else if (level == -5 && armed) {
            if (comboCount == 0) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[13].getX()), pendingActions[13].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 1) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[8].getX()), pendingActions[8].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 2) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[9].getX()), pendingActions[9].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 3) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[8].getX()), pendingActions[8].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            }
        } else if (level == -3 && armed) {
            if (comboCount == 0) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 1) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 2) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 3) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[18].getX()), pendingActions[18].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            }
        } else if (level == -6 && armed) {
            if (comboCount == 0) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[17].getX()), pendingActions[17].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 1) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[19].getX()), pendingActions[19].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 2) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[18].getX()), pendingActions[18].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            } else if (comboCount == 3) {
                batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[19].getX()), pendingActions[19].getY(), assets.getBoardHeight(), assets.getBoardHeight());
            }
        } else if (level == -2 && armed) {
            batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[6].getX()), pendingActions[6].getY(), assets.getBoardHeight(), assets.getBoardHeight());
        } else if (level == -1 && armed) {
            batch.a(pieceRegionA, LayoutMath.offsetByFactor(assets, 0.5f, pendingActions[8].getX()), pendingActions[8].getY(), assets.getBoardHeight(), assets.getBoardHeight());
        }
        com.badlogic.gdx.graphics.g2d.a_2 effectBatch = getBatch();
        int i;
        if (borderSprites.size == 0) {
            for (i = borderSprites.size; --i >= 0; )
                borderSprites.get(i).free();
            borderSprites.clear();
        }
        if (cellSprites.size == 0) {
            for (i = cellSprites.size; --i >= 0; )
                cellSprites.get(i).free();
            cellSprites.clear();
        }
        if (activeEffects.size == 0) {
            for (i = activeEffects.size; --i >= 0; )
                activeEffects.get(i).free();
            activeEffects.clear();
        }
        if (effectActors.size == 0) {
            for (i = effectActors.size; --i >= 0; )
                effectActors.get(i).free();
            effectActors.clear();
        }
        if (burstSprites.size == 0) {
            clearPendingEffects();
        }
        if (dropSprites.size == 0) {
            for (i = dropSprites.size; --i >= 0; )
                dropSprites.get(i).free();
            dropSprites.clear();
        }
        if (effectList.size == 0) {
            for (i = effectList.size; --i >= 0; )
                effectList.get(i).free();
            effectList.clear();
        }
        // Each list is walked from the end so that removeIndex does not shift an entry that is
        // still to be visited. A finished effect is freed back to its pool before it leaves the
        // list. Lists drawn later appear on top, so drops are drawn lowest and bursts highest.
        for (i = dropSprites.size - 1; i >= 0; i--) {
            dropSprites.get(i).draw(effectBatch, delta);
            if (dropSprites.get(i).isComplete()) {
                dropSprites.get(i).free();
                dropSprites.removeIndex(i);
            }
        }
        for (i = effectList.size - 1; i >= 0; i--) {
            effectList.get(i).draw(effectBatch, delta);
            if (effectList.get(i).isComplete()) {
                effectList.get(i).free();
                effectList.removeIndex(i);
            }
        }
        for (i = borderSprites.size - 1; i >= 0; i--) {
            borderSprites.get(i).draw(effectBatch, delta);
            if (borderSprites.get(i).isComplete()) {
                borderSprites.get(i).free();
                borderSprites.removeIndex(i);
            }
        }
        for (i = cellSprites.size - 1; i >= 0; i--) {
            cellSprites.get(i).draw(effectBatch, delta);
            if (cellSprites.get(i).isComplete()) {
                cellSprites.get(i).free();
                cellSprites.removeIndex(i);
            }
        }
        for (i = activeEffects.size - 1; i >= 0; i--) {
            activeEffects.get(i).draw(effectBatch, delta);
            if (activeEffects.get(i).isComplete()) {
                activeEffects.get(i).free();
                activeEffects.removeIndex(i);
            }
        }
        for (i = effectActors.size - 1; i >= 0; i--) {
            effectActors.get(i).draw(effectBatch, delta);
            if (effectActors.get(i).isComplete()) {
                effectActors.get(i).free();
                effectActors.removeIndex(i);
            }
        }
        for (i = burstSprites.size - 1; i >= 0; i--) {
            burstSprites.get(i).draw(effectBatch, delta);
            if (burstSprites.get(i).isComplete()) {
                burstSprites.get(i).free();
                burstSprites.removeIndex(i);
            }
        }
        // activeIndex must be a valid index into answerBoards. The animation loops on elapsedTime
        // and stops drawing once that board is finished or other work is pending.
        if (answerBoards[0].isShown()) {
            if (!answerBoards[activeIndex].isFinished()) {
                if (!hasPendingWork()) {
                    n frame = celebrationAnim.getKeyFrame(elapsedTime, true);
                    batch.a(frame, elapsedTime2, dragY, dragScale, dragScale);
                }
            }
        }
        if (finished) {
            // A square half a cell wide, shifted back by a quarter cell on each axis, is centred
            // on the point. Example: a board height of 80 draws a 40-pixel square starting 20
            // pixels before (bombAlpha, particleAlpha).
            batch.a(frameTexture, bombAlpha - assets.getBoardHeight() * 0.25f, particleAlpha - assets.getBoardHeight() * 0.25f, assets.getBoardHeight() * 0.5f, assets.getBoardHeight() * 0.5f);
            for (ShapePiece s : bufferShapes) {
                float sx = LayoutMath.offsetByFactor(assets, 0.5f, s.B());
                float sy = LayoutMath.offsetByFactor(assets, 0.5f, s.C());
                // Rays run from the fixed point to the centre of each buffered shape, with a
                // thickness of one fifteenth of the board height.
                BaseScreen.drawShineRays(getBatch(), bombAlpha, particleAlpha, sx, sy, assets.getBoardHeight() / 15.0f, 1);
                batch.a(frameTexture, sx - assets.getBoardHeight() * 0.25f, sy - assets.getBoardHeight() * 0.25f, assets.getBoardHeight() * 0.5f, assets.getBoardHeight() * 0.5f);

            }
        }
        // Same highlight as the finished case, centred on (cellScale, bounceTime) with rays to
        // each shape in effectParticles.
        if (locked) {
            batch.a(frameTexture, cellScale - assets.getBoardHeight() * 0.25f, bounceTime - assets.getBoardHeight() * 0.25f, assets.getBoardHeight() * 0.5f, assets.getBoardHeight() * 0.5f);
            for (ShapePiece s : effectParticles) {
                float sx = LayoutMath.offsetByFactor(assets, 0.5f, s.B());
                float sy = LayoutMath.offsetByFactor(assets, 0.5f, s.C());
                BaseScreen.drawShineRays(getBatch(), cellScale, bounceTime, sx, sy, assets.getBoardHeight() / 15.0f, 1);
                batch.a(frameTexture, sx - assets.getBoardHeight() * 0.25f, sy - assets.getBoardHeight() * 0.25f, assets.getBoardHeight() * 0.5f, assets.getBoardHeight() * 0.5f);
            }
        }
        // The grid overlay is drawn only when every other overlay, match, drop, dialog, menu and
        // popup state is off.
        if (allClear && !hasHorizontalMatch && !hasVerticalMatch && !hasPendingDrop && !overlayShown && !dialogShown && !menuShown && !popupShown) {
            Position[] tiles = assets.getTiles();
            // Side length of one grid line: five cells plus 8 pixels. Example: a board height of
            // 60 gives 308.
            float size = assets.getBoardHeight() * 5f + 6f + 2f;
            // The first six calls step down the left edge through tiles 0, 5, 10, 15 and 20, one
            // per row of a five-wide grid, plus one line below the last row. The next six step
            // along the top through tiles 0 to 4, plus one line past the last column. The first
            // line of each set sits one pixel further out than the others.
            drawTileAt(tiles[0].getX() - 2f, tiles[0].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[5].getX() - 1f, tiles[5].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[10].getX() - 1f, tiles[10].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[15].getX() - 1f, tiles[15].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[20].getX() - 1f, tiles[20].getY() - 2f, 0, 3f, size);

            drawTileAt(tiles[20].getX() - 1f, tiles[20].getY() + assets.getBoardHeight() + 1f - 2f, 0, 3f, size);
            drawTileAt(tiles[0].getX() - 2f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[1].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[2].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[3].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[4].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);

            drawTileAt(tiles[4].getX() + assets.getBoardHeight() + 1f - 1f, tiles[0].getY() - 2f, 1, 3f, size);
        }

        batch.b();
    }

    /**
     * Returns false on a null piece or slot, and on any piece that is moving, rotating, placed,
     * locked, selected, removed, aimed at a target, held or mid-move. Only an idle piece is tested
     * side by side. A side value of -1 means that side is empty. Example: piece topMiddle 2 with
     * slot topMiddle -1 passes that side, but 2 with 3 fails the whole check.
     */
    private boolean canConnect(ShapePiece piece, ShapePiece2 slot) {
        if (piece == null || slot == null) return false;
        if (piece.isMoving() || piece.isRotating() || piece.isPlaced() || piece.isLocked() || piece.getTargetIndex() > -1
            || piece.getHoldCount() > 0 || piece.isSelected() || piece.isRemoved() || piece.getMoveCount() > 0)
            return false;
        // each side may be taken by the piece or by the slot, not by both
        return (piece.getTopMiddle() == -1 || slot.topMiddle == -1)
            && (piece.getLeftShape() == -1 || slot.leftShape == -1)
            && (piece.getTopShape() == -1 || slot.topShape == -1);
    }
}
