package com.prilelio.games.puzzles.shapejoin;
import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.AppContext.GameAssets;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexEAction;
import com.prilelio.games.puzzles.shapejoin.actions.PieceIndexFAction;
import com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction;
import com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesBAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction;
import com.prilelio.games.puzzles.shapejoin.data.GameState;

import java.util.ArrayList;
import java.util.List;

/**
 * Board screen that tracks up to four selected cells as indexes into cells, routes piece
 * placement, ejection and removal through pooled effects, and steps through the level sequence,
 * including the negative stages. Every place, eject, remove, drop, release and lock path ends in
 * onTurnAdvanced.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    com.badlogic.gdx.scenes.scene2d.ui.c nextButton;
    ShapePiece[] cells;
    LevelHud board;

    protected com.badlogic.gdx.graphics.g2d.g backgroundTexture;
    protected com.badlogic.gdx.graphics.g2d.g cellTexture;
    protected com.badlogic.gdx.graphics.g2d.g borderTexture;
    protected com.badlogic.gdx.graphics.g2d.g centerSprite;
    protected com.badlogic.gdx.graphics.g2d.g selectedTexture;
    protected com.badlogic.gdx.graphics.g2d.g sparkTexture;
    protected com.badlogic.gdx.graphics.g2d.g markSprite;
    protected com.badlogic.gdx.graphics.g2d.g checkSprite;
    protected com.badlogic.gdx.graphics.g2d.g correctTexture;
    protected com.badlogic.gdx.graphics.g2d.g starSprite;
    protected com.badlogic.gdx.graphics.g2d.g arrowSprite;
    protected com.badlogic.gdx.graphics.g2d.g lockSprite;
    protected com.badlogic.gdx.graphics.g2d.g comboPool;
    protected com.badlogic.gdx.graphics.g2d.g dotSprite;
    protected com.badlogic.gdx.graphics.g2d.g bombEffects;
    protected com.badlogic.gdx.graphics.g2d.g bannerSprite;
    protected com.badlogic.gdx.graphics.g2d.g badgeSprite;
    protected com.badlogic.gdx.graphics.g2d.g downGlowPool;
    protected com.badlogic.gdx.graphics.g2d.g borderTexture2;
    protected com.badlogic.gdx.graphics.g2d.g flashSprite;
    protected com.badlogic.gdx.graphics.g2d.g gemSprite;

    ShapePiece2[] answerBoards;
    boolean actionBarShown;
    boolean controlPanelShown;

    ClearBoardAction boardStyle;
    PieceIndexFAction indexFAction;
    PieceIndexDAction indexDAction;
    PieceIndexEAction indexEAction;
    SelectPiecesBAction selectPiecesAction;
    MovePieceAction moveAction;
    SetBoardFlagFalseAction setFlagFalseAction;
    ScheduleUpdateAction scheduleAction;

    com.badlogic.gdx.scenes.scene2d.h.c resetAction;
    com.badlogic.gdx.scenes.scene2d.h.c backButton;
    private BonusDialog bonusDialog;
    private com.badlogic.gdx.scenes.scene2d.ui.f<BonusDialog> bonusDialogTable;
    private GameOverDialog gameOverDialog;
    private com.badlogic.gdx.scenes.scene2d.ui.f<GameOverDialog> gameOverTable;
    com.badlogic.gdx.scenes.scene2d.ui.f<ActionBar> actionBarTable;
    com.badlogic.gdx.scenes.scene2d.ui.f<ControlPanel> controlPanelTable;
    private com.badlogic.gdx.scenes.scene2d.ui.f<HelpPanel> helpPanelTable;

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> cellSprites = new Array<>();

    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> borderSprites = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> activeEffects = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectActors = new Array<>();
    private float originY;
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> burstSprites = new Array<>();
    private boolean finished = false;
    private List<Position> actionQueue = new ArrayList<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> dropSprites = new Array<>();
    int comboCount = 0;

    private float boardWidth;
    private float hintX;
    private float touchStartY;
    private float leftX;
    private ShapePiece dropTarget;

    private boolean hasPendingDrop;
    private boolean hasVerticalMatch;
    private int destroyCount;

    private boolean locked = false;
    private boolean isInteractive;
    boolean animating;
    int level;
    private com.badlogic.gdx.j.b_2[] clickSounds = new com.badlogic.gdx.j.b_2[6];
    private int clickIndex;
    boolean pendingReset = false;

    int selectedRow = -1;
    int selectedCol = -1;

    int hoverRow = -1;
    int hoverCol = -1;
    private com.badlogic.gdx.scenes.scene2d.ui.c leftPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.c comboLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.m scoreLabel;
    int activeIndex;
    private boolean flagged;
    private boolean helpShown;

    /**
     * Places the label so the measured text ends assets.k() left of nextButton's x, raised by
     * dims[1] above nextButton's y.
     */
    final void updateScoreLabel() {
        String scoreText = String.valueOf(game.i());
        scoreLabel.a(scoreText);
        float[] dims = assets.a(scoreText,
                assets.o());
        scoreLabel.c(nextButton.B() - dims[0] - assets.k(), nextButton.C() + dims[1]);
    }

    public void spawnLeftEffect() {
        GameAssets.INSTANCE.getGameScreen().leftSpawnSound.a();
        com.badlogic.gdx.graphics.g2d.g.a_2 fx = obtainEffect(BaseScreen.d(1, 5));
        fx.a(leftX, originY);
        activeEffects.add(fx);
    }

    public void spawnRightEffect() {
        GameAssets.INSTANCE.getGameScreen().rightSpawnSound.a();
        com.badlogic.gdx.graphics.g2d.g.a_2 fx = obtainEffect(BaseScreen.d(1, 5));
        fx.a(hintX, originY);
        activeEffects.add(fx);
    }

    public void releaseSlot1() {
        // selectedRow, selectedCol, hoverRow and hoverCol each hold an index into cells, with -1
        // meaning empty. Each releaseSlot method resets only its own slot, and a slot already at
        // -1 does nothing.
        if (selectedRow != -1) {
            // The sound depends on canPlayEffects, but the touch effect and Q() run either way.
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.a();
            }
            // Center is B() plus half of A(), and C() plus half of o(). For example B=100 and A=40
            // give x=120.
            float pieceX = cells[selectedRow].B();
            float pieceCenterX = pieceX + 0.5f * cells[selectedRow].A();
            float pieceY = cells[selectedRow].C();
            float pieceCenterY = pieceY + 0.5f * cells[selectedRow].o();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[selectedRow].Q();
            selectedRow = -1;
        }
    }

    public void releaseSlot2() {
        if (selectedCol != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.a();
            }
            float pieceX = cells[selectedCol].B();
            float pieceCenterX = pieceX + 0.5f * cells[selectedCol].A();
            float pieceY = cells[selectedCol].C();
            float pieceCenterY = pieceY + 0.5f * cells[selectedCol].o();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[selectedCol].Q();
            selectedCol = -1;
        }
    }

    public void releaseSlot3() {
        if (hoverRow != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.a();
            }
            float pieceX = cells[hoverRow].B();
            float pieceCenterX = pieceX + 0.5f * cells[hoverRow].A();
            float pieceY = cells[hoverRow].C();
            float pieceCenterY = pieceY + 0.5f * cells[hoverRow].o();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[hoverRow].Q();
            hoverRow = -1;
        }
    }

    public void releaseSlot4() {
        if (hoverCol != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.a();
            }
            float pieceX = cells[hoverCol].B();
            float pieceCenterX = pieceX + 0.5f * cells[hoverCol].A();
            float pieceY = cells[hoverCol].C();
            float pieceCenterY = pieceY + 0.5f * cells[hoverCol].o();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[hoverCol].Q();
            hoverCol = -1;
        }
    }

    public float getLeftPanelCenterX() {
        float panelX = leftPanel.B();
        float panelCenterX = panelX + 0.5f * leftPanel.A();
        return panelCenterX;
    }

    public float getLeftPanelCenterY() {
        float panelY = leftPanel.C();
        float panelCenterY = panelY + 0.5f * leftPanel.o();
        return panelCenterY;
    }

    public float getRightPanelCenterX() {
        float labelX = comboLabel.B();
        float labelCenterX = labelX + 0.5f * comboLabel.A();
        return labelCenterX;
    }

    public float getRightPanelCenterY() {
        float labelY = comboLabel.C();
        float labelCenterY = labelY + 0.5f * comboLabel.o();
        return labelCenterY;
    }

    public void hideActionBar() {
        actionBarTable.b(false);
        actionBarShown = false;
    }

    public void hideBonusDialog() {
        hasPendingDrop = false;
        bonusDialogTable.b(false);
    }

    public void hideGameOver() {
        gameOverTable.b(false);
        hasVerticalMatch = false;
    }

    public void hideHelp() {
        helpShown = false;
        helpPanelTable.b(false);
    }

    public void hideControlPanel() {
        controlPanelTable.b(false);
        controlPanelShown = false;
    }

    /**
     * This is the shared tail of every piece change: it counts the turn, consumes a board bonus
     * and clears pendingReset.
     */
    public void onTurnAdvanced() {
        destroyCount = destroyCount + 1;
        board.consumeBonus();
        pendingReset = false;
    }

    public void advanceStage() {
        if (!animating) {
            // Negative stages are visited between the regular levels.
            if (level == -8) {
                level = -7;
            } else if (level == -7) {
                level = 1;
            } else if (level == 6) {
                level = -6;
            } else if (level == -6) {
                level = 7;
            } else if (level == 10) {
                level = -5;
            } else if (level == -5) {
                level = 11;
            } else if (level == 14) {
                level = -4;
            } else if (level == -4) {
                level = 15;
            } else if (level == 17) {
                level = -3;
            } else if (level == -3) {
                level = 19;
            } else if (level == 22) {
                level = -2;
            } else if (level == -2) {
                level = 23;
            } else if (level == 26) {
                level = -1;
            } else if (level == -1) {
                level = 27;
            } else {
                level = level + 1;

                // Past the last level, start over at the first one.
                if (level == 3926) {
                    level = 1;
                    game.f(level);
                }
            }
            // A level below zero or above game.o() is always reported through game.f, so every
            // negative stage takes this path.
            int levelLimit = game.o();
            if (level < 0 || level > levelLimit) {
                game.f(level);
            }
        } else {
            // While animating only the negative stages cycle: -7 through -1 in order. Any other
            // value, including -1, goes to -7.
            if (level == -7) level = -6;
            else if (level == -6) level = -5;
            else if (level == -5) level = -4;
            else if (level == -4) level = -3;
            else if (level == -3) level = -2;
            else if (level == -2) level = -1;
            else level = -7;
        }

        // Both branches end by clearing the stored GameState and calling game.z().
        game.a((GameState) null);
        game.z();

    }

    public boolean canPlayEffects() {
        return game.x();
    }

    public void addTouchEffect(float x, float y) {
        com.badlogic.gdx.graphics.g2d.g.a_2 sprite = (com.badlogic.gdx.graphics.g2d.g.a_2) backgroundTexture.obtain();
        sprite.a(x, y);
        cellSprites.add(sprite);
    }

    /**
     * A tileType of 1 to 5 picks the pool directly. Any other tileType falls back to
     * placementType, where any value other than 1 to 4 means sparkTexture. For example, tileType 0
     * with placementType 9 gives sparkTexture.
     */
    public void addPieceEffect(int tileType, int placementType, float x, float y) {
        com.badlogic.gdx.graphics.g2d.g pool;
        if (tileType == 1) {
            pool = cellTexture;
        } else if (tileType == 2) {
            pool = borderTexture;
        } else if (tileType == 3) {
            pool = centerSprite;
        } else if (tileType == 4) {
            pool = selectedTexture;
        } else if (tileType == 5) {
            pool = sparkTexture;
        } else {
            if (placementType == 1) {
                pool = cellTexture;
            } else if (placementType == 2) {
                pool = borderTexture;
            } else if (placementType == 3) {
                pool = centerSprite;
            } else if (placementType == 4) {
                pool = selectedTexture;
            } else {
                pool = sparkTexture;
            }
        }

        com.badlogic.gdx.graphics.g2d.g.a_2 sprite = (com.badlogic.gdx.graphics.g2d.g.a_2) pool.obtain();
        sprite.a(x, y);
        effectActors.add(sprite);
    }

    public void setStage(int level, boolean animating, boolean state) {
        this.level = level;
        this.animating = animating;
        this.isInteractive = state;
    }

    /**
     * A null piece is ignored, with no sound and no effect.
     */
    public void finishPiece(ShapePiece piece) {
        if (piece != null) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.a();
            }

            float pieceX = piece.B();
            float pieceCenterX = pieceX + 0.5f * piece.A();
            float pieceY = piece.C();
            float pieceCenterY = pieceY + 0.5f * piece.o();
            addTouchEffect(pieceCenterX, pieceCenterY);
            piece.H();
        }
    }

    /**
     * The effect type is read before d(-1) below. Keep that order so the effect is chosen from the
     * piece's state before the reset.
     */
    public void placePieceWithEffect(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.I();
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addPieceEffect(pieceType, tileType, cx, cy);
        // After the reset, Z, a0, b0 and c0 run in this order. onTurnAdvanced always comes last.
        piece.d(-1);
        piece.Z();
        piece.a0();
        piece.b0();
        piece.c0();
        onTurnAdvanced();
    }

    /**
     * Unlike placePieceWithEffect, this skips checkLinkedCells and the Z to c0 calls. It plays a
     * spark instead of a pooled piece effect and refreshes the cell actor at the end.
     */
    public void placePieceAndSpawn(ShapePiece cell, boolean spawnEffect) {
        float x = cell.B();
        float cx = x + 0.5f * cell.A();
        float y = cell.C();
        float cy = y + 0.5f * cell.o();
        addSparkEffect(cx, cy, cell.I());
        cell.d(-1);
        onTurnAdvanced();
        // The pulse uses the cell's position and A() as read after d(-1).
        if (spawnEffect) {
            playPulse(cell.B(), cell.C(), cell.A());
        }

        updateCellActor(cell);
    }

    public void applyMove(PieceState req) {
        board.loadLevel(req);
        highlightPair(req.c(), req.a(), req.b());
    }

    /**
     * Only a true value acts. Passing false changes nothing here.
     */
    @Override
    public void setMuted(boolean muted) {
        if (muted) {
            game.a(GameAssets.INSTANCE.getGameScreen().musicHandle);
        }
    }

    /**
     * Rule code 173 compares P(), 179 compares I() and 181 compares O() against config.J(), and
     * isCellOfType can also satisfy each. The four flag checks below need both the config flag and
     * the matching cell flag, plus J() equal to cell.M(). Anything else returns false.
     */
    public boolean matchesRule(ShapePiece cell, TileActor config) {
        if (config.K() == 173) {
            if (cell.P() == config.J() || isCellOfType(cell, config.J())) {
                return true;
            }
        }
        if (config.K() == 179) {
            if (cell.I() == config.J() || isCellOfType(cell, config.J())) {
                return true;
            }
        }
        if (config.K() == 181) {
            if (cell.O() == config.J() || isCellOfType(cell, config.J())) {
                return true;
            }
        }
        if (config.M() && (cell.R() && config.J() == cell.M())) {
            return true;
        }
        if (config.P() && (cell.V() && config.J() == cell.M())) {
            return true;
        }
        if (config.Q() && (cell.W() && config.J() == cell.M())) {
            return true;
        }
        if (config.S() && (cell.Y() && config.J() == cell.M())) {
            return true;
        }
        return false;
    }

    /**
     * Six click sounds are used in rotation: the index wraps with % 6, so after slot 5 comes slot
     * 0. The index advances only when game.x() allows sound.
     */
    public void advanceClickSound() {
        if (game.x()) {
            clickSounds[clickIndex].a(0.6f);
            clickIndex = (clickIndex + 1) % 6;
        }
    }

    /**
     * Same sequence as placePieceWithEffect, but it uses O() and k(-1).
     */
    public void ejectPieceWithEffect(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.O();
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.k(-1);
        piece.Z();
        piece.a0();
        piece.b0();
        piece.c0();
        onTurnAdvanced();
    }

    public void ejectPieceAndSpawn(ShapePiece piece, boolean spawnEffect) {
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addSparkEffect(cx, cy, piece.O());
        piece.k(-1);
        onTurnAdvanced();
        if (spawnEffect) {
            playPulse(piece.B(), piece.C(), piece.A());
        }

        updateCellActor(piece);
    }

    public void setPaused(boolean paused) {
        finished = paused;
    }

    /**
     * Each burst sprite gets m() before the array is emptied.
     */
    protected void clearPendingEffects() {
        for (int i = burstSprites.size - 1; i >= 0; i--) {
            burstSprites.get(i).m();
        }

        burstSprites.clear();
    }

    /**
     * Same sequence as placePieceWithEffect, but it uses P() and m(-1).
     */
    public void removePieceWithEffect(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.P();
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.m(-1);
        piece.Z();
        piece.a0();
        piece.b0();
        piece.c0();
        onTurnAdvanced();
    }

    public void removePieceAndSpawn(ShapePiece piece, boolean spawnEffect) {
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addSparkEffect(cx, cy, piece.P());
        piece.m(-1);
        onTurnAdvanced();
        if (spawnEffect) {
            playPulse(piece.B(), piece.C(), piece.A());
        }

        updateCellActor(piece);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void updateAllPieces() {
        for (ShapePiece cell : cells) {
            cell.d0();
        }
    }

    /**
     * Besides showing the effect, the drag position is queued in actionQueue at the shared
     * originY.
     */
    public void addDragEffect(float x) {
        GameAssets.INSTANCE.getGameScreen().dragSound.a();
        com.badlogic.gdx.graphics.g2d.g.a_2 fx = obtainEffect(BaseScreen.d(1, 5));
        actionQueue.add(new Position(x, originY));
        fx.a(x, originY);
        activeEffects.add(fx);
    }

    public void dropPieceWithEffect(ShapePiece cell, int tileType) {
        checkLinkedCells(cell);
        int pieceType = cell.I();
        float x = cell.B();
        float cx = x + 0.5f * cell.A();
        float y = cell.C();
        float cy = y + 0.5f * cell.o();
        addPieceEffect(pieceType, tileType, cx, cy);
        cell.d(-1);
        cell.Z();
        cell.a0();
        cell.b0();
        cell.c0();
        onTurnAdvanced();
    }

    /**
     * hasPendingDrop stays true until hideBonusDialog clears it.
     */
    public void showGameOver() {
        if (game.x()) {
            GameAssets.INSTANCE.getGameScreen().completeSound.a();
        }
        bonusDialog.startPulse();
        hasPendingDrop = true;
        bonusDialogTable.d(0, 0);
        bonusDialogTable.b(true);
        // The dialog is centered on half of the screen's x and y.
        bonusDialogTable.b(0.5f * x, 0.5f * y);
        bonusDialogTable.G();
        bonusDialogTable.a(a.a.a_2.c(1, 1, 0.35f));
    }

    @Override
    public void dispose() {
    }

    /**
     * For a type outside 1 to 5, the effect is returned with nothing loaded. Otherwise the effect
     * file is effects/particleeffectcN, and its images come from effects.
     */
    protected com.badlogic.gdx.graphics.g2d.f createParticleEffect(int tileType) {
                String paramPath = "";
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j atlas = null;
        if (tileType == 1) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/particleeffectc1";
        } else if (tileType == 2) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/particleeffectc2";
        } else if (tileType == 3) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/particleeffectc3";
        } else if (tileType == 4) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/particleeffectc4";
        } else if (tileType == 5) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/particleeffectc5";
        } else {
            return effect;
        }

        effect.a(atlas.b(paramPath), atlas.b("effects"));
        return effect;
    }

    public void setTouchStartY(float y) {
        touchStartY = y;
    }

    /**
     * Each change to the active answer board lowers game.l() by one before the score label is
     * refreshed. No lower bound is applied here.
     */
    public void applyCellChange(int index, int value) {
        answerBoards[activeIndex].a(index, value);
        int count = game.l();
        game.e(count - 1);
        refreshScoreLabel();
    }

    public void releasePieceWithEffect(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.O();
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.k(-1);
        piece.Z();
        piece.a0();
        piece.b0();
        piece.c0();
        onTurnAdvanced();
    }

    /**
     * The stored GameState is cleared before the dialog is given the current level.
     */
    public void showSummary() {
        hasVerticalMatch = true;
        game.a((GameState) null);
        game.z();


        gameOverDialog.c(level);
        gameOverTable.d(0, 0);
        gameOverTable.b(true);
        gameOverTable.b(0.5f * x, 0.5f * y);
        gameOverTable.G();
        gameOverTable.a(a.a.a_2.c(1, 1, 0.35f));

    }

    /**
     * Works like createParticleEffect, with effects/confettieffectN. A type outside 1 to 5 returns
     * an empty effect.
     */
    protected com.badlogic.gdx.graphics.g2d.f createConfettiEffect(int tileType) {
        String paramPath = "";
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j atlas = null;
        if (tileType == 1) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/confettieffect1";
        } else if (tileType == 2) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/confettieffect2";
        } else if (tileType == 3) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/confettieffect3";
        } else if (tileType == 4) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/confettieffect4";
        } else if (tileType == 5) {
            atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            paramPath = "effects/confettieffect5";
        } else {
            return effect;
        }

        effect.a(atlas.b(paramPath), atlas.b("effects"));
        return effect;
    }


    public void setLeftX(float x) {
        leftX = x;
    }


    public void lockPieceWithEffect(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.P();
        float x = piece.B();
        float cx = x + 0.5f * piece.A();
        float y = piece.C();
        float cy = y + 0.5f * piece.o();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.m(-1);
        piece.Z();
        piece.a0();
        piece.b0();
        piece.c0();
        onTurnAdvanced();
    }

    public void showStats() {
        helpShown = true;
        helpPanelTable.d(0, 0);
        helpPanelTable.b(true);
        helpPanelTable.b(0.5f * x, 0.5f * y);
        helpPanelTable.G();
        helpPanelTable.a(a.a.a_2.c(1, 1, 0.35f));
    }

    /**
     * Unlike the other factories, any type outside 2 to 5 still loads leaf1, with images from
     * effects/leafs.
     */
    protected com.badlogic.gdx.graphics.g2d.f createLeafEffect(int tileType) {
            String paramPath = "effects/leafs/leaf1";
            com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
            com.badlogic.gdx.backends.android.j atlas = null;
            if (tileType == 1) {
                atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            } else if (tileType == 2) {
                atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
                paramPath = "effects/leafs/leaf2";
            } else if (tileType == 3) {
                atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
                paramPath = "effects/leafs/leaf3";
            } else if (tileType == 4) {
                atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
                paramPath = "effects/leafs/leaf4";
            } else if (tileType == 5) {
                atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
                paramPath = "effects/leafs/leaf5";
            } else {
                atlas = (com.badlogic.gdx.backends.android.j) a.a.a_2.e;
            }

            effect.a(atlas.b(paramPath), atlas.b("effects/leafs"));
            return effect;
    }

    public void setZoom(float value) {
        boardWidth = value;
    }
}
