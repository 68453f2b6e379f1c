package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import engine.core.Engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Main gameplay board for ShapeJoin: builds the 5x5 grid, the buttons and
 * labels, the particle effect pools, the board actions and the dialogs.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    /**
     * An RRGGBB hex string read with Color.valueOf, and each call makes a new Color.
     */
    private static final String COLOR_DARK = "320d00";
    private static final float LAYOUT_OFFSET_X = 300.0f;
    /**
     * Multiplied by cell size to scale particle effects, so a cell of 120 gives 1.2.
     */
    private static final float ICE_CRACK_SCALE = 0.01f;
    /**
     * The grid is 5 by 5. The loops split an index with % 5 and / 5, so this count and those
     * literals must change together.
     */
    private static final int GRID_DOTS = 25;
    private float bombScale;
    private ShapePiece selectedCell;
    private ShapePiece hoveredShape;
    private int lastMatchType;
    private float boardScale;
    boolean armed;
    private float bombAlpha;
    private float particleAlpha;
    private float boardWidth;
    private ShapePiece dropTarget;
    protected Array<ParticleEffectPool.PooledEffect> cellSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> activeEffects = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> dropSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> effectList = new Array<>();
    List<ShapePiece> activeCells = new ArrayList<>();
    List<ShapePiece> emptyCells = new ArrayList<>();
    List<ShapePiece> diagonalCells = new ArrayList<>();
    List<ShapePiece> cells2 = new ArrayList<>();
    List<ShapePiece> placedShapes = new ArrayList<>();
    List<ShapePiece> bufferShapes = new ArrayList<>();
    private boolean finished = false;
    private List<Position> actionQueue = new ArrayList<>();
    List<ShapePiece> fixedShapes = new ArrayList<>();
    /**
     * Six slots, filled from the game screen assets at the end of the constructor.
     */
    private com.badlogic.gdx.j.b_2[] clickSounds = new com.badlogic.gdx.j.b_2[6];
    ScaledImage fader;
    private com.badlogic.gdx.scenes.scene2d.ui.c header;
    private com.badlogic.gdx.scenes.scene2d.ui.c hintButton2;
    com.badlogic.gdx.scenes.scene2d.ui.c nextButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c menuButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c leftPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.c comboLabel;
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hintButtonStyle;
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hintButtonAltStyle;
    com.badlogic.gdx.scenes.scene2d.ui.c hintButton;
    private Label leftLevelLabel;
    private Label moveLabel;
    private Position[] pendingActions;
    private ShapeTile[] buttons;
    ShapePiece[] cells;
    private float cellWidth;
    private float boardTop;
    LevelHud board;
    protected ParticleEffectPool backgroundTexture;
    protected ParticleEffectPool cellTexture;
    protected ParticleEffectPool borderTexture;
    protected ParticleEffectPool centerSprite;
    protected ParticleEffectPool selectedTexture;
    protected ParticleEffectPool bombSprites;
    protected ParticleEffectPool markSprite;
    protected ParticleEffectPool checkSprite;
    protected ParticleEffectPool correctTexture;
    protected ParticleEffectPool starSprite;
    protected ParticleEffectPool arrowSprite;
    protected ParticleEffectPool lockSprite;
    protected ParticleEffectPool comboPool;
    protected ParticleEffectPool dotSprite;
    protected ParticleEffectPool bombEffects;
    protected ParticleEffectPool leftGlowPool;
    protected ParticleEffectPool bannerSprite;
    protected ParticleEffectPool badgeSprite;
    protected ParticleEffectPool downGlowPool;
    protected ParticleEffectPool borderTexture2;
    protected ParticleEffectPool flashSprite;
    protected ParticleEffectPool arrowTexture;
    protected ParticleEffectPool blueSparkPool;
    protected ParticleEffectPool gemSprite;
    private PieceOverlay[] dragSprites;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerOne;
    private com.badlogic.gdx.scenes.scene2d.b_2 bottomBar;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerThree;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerFour;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerFive;
    private com.badlogic.gdx.scenes.scene2d.b_2 background2;
    private Label infoPanel;
    private Label scoreLabel;
    ShapePiece2[] answerBoards;
    float[] columnOffsets;
    float boardScale2;
    float bottomY;
    private float elapsedTime2;
    private float dragY;
    private float dragScale;
    private Animation<TextureRegion> celebrationAnim;
    ShapeActor leftCursor;
    ShapeActor endSound;
    com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction tileAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction boardStyle;
    com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction dropAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction clockIcon;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexCAction fadeAction;
    private BonusDialog selectedPiece;
    private GameOverDialog targetPiece;

    /**
     * Builds the whole screen in one pass, and order matters wherever a later step reads an
     * earlier actor. pendingActions must be filled before the tiles and pieces, header must be
     * placed before background2, and nextButton before scoreLabel and the last two fields. The
     * dialog containers are added after every board actor.
     */
    public ShapeJoinBoard(ShapeJoinGame game, LayoutMetrics layout) {
        super(game, layout);
        float boardX = this.assets.getBoardX();
        float boardY = this.assets.getBoardY();
        float side = this.assets.getBoardSize();
        this.fader = new ScaledImage(this);
        // Origin at the center so scaling keeps it in place.
        this.fader.b(side * 0.5f, side * 0.5f);
        this.fader.b(boardX, boardY, side, side);
        addActor(this.fader);
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 headerStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        headerStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().headerTexture));
        this.header = new com.badlogic.gdx.scenes.scene2d.ui.c(headerStyle);
        this.header.b(new ScaleListener(this));
        float headerX = this.assets.getCellSize() / 10.0f;
        // Worked example: with y = 1280, header height 60, button 100 and margin 20, the row sits
        // at 1280 - 120 - 100 - 20 = 1040.
        float topRowY = this.y - this.assets.getHeaderHeight() * 2.0f - this.assets.getButtonSize() - this.assets.getMargin();
        this.header.b(headerX, topRowY, this.assets.getButtonSize(), this.assets.getButtonSize());
        addActor(this.header);
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 pStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        pStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().hintTexture));
        this.hintButton2 = new com.badlogic.gdx.scenes.scene2d.ui.c(pStyle);
        this.hintButton2.b(new ExitListener2(this));
        float afterHeaderX = this.assets.getButtonSize() + headerX;
        // The second button starts two gaps and one button from the left edge. With cell size 120
        // and button 100 that is 12 + 100 + 12 = 124.
        this.hintButton2.b(this.assets.getCellSize() / 10.0f + afterHeaderX, topRowY, this.assets.getButtonSize(), this.assets.getButtonSize());
        addActor(this.hintButton2);
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        hStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().nextTexture));
        this.nextButton = new com.badlogic.gdx.scenes.scene2d.ui.c(hStyle);
        this.nextButton.b(new PauseListener(this));
        // Mirrors the header on the right: the button's right edge sits one cellSize / 10 gap
        // inside x.
        this.nextButton.b(this.x - this.assets.getCellSize() / 10.0f - this.assets.getButtonSize(), topRowY, this.assets.getButtonSize(), this.assets.getButtonSize());
        addActor(this.nextButton);
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 lcStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        lcStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().menuTexture));
        this.menuButton = new com.badlogic.gdx.scenes.scene2d.ui.c(lcStyle);
        this.menuButton.b(new ResetListener(this));
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 rtStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        rtStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().retryTexture));
        this.leftPanel = new com.badlogic.gdx.scenes.scene2d.ui.c(rtStyle);
        this.leftPanel.b(new RetryListener(this));
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 cStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        cStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().comboTexture));
        this.comboLabel = new com.badlogic.gdx.scenes.scene2d.ui.c(cStyle);
        this.comboLabel.b(new MenuToggleListener(this));
        // Two styles for the hint button; it starts with the first one.
        this.hintButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        this.hintButtonStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().hintOnTexture));
        this.hintButtonAltStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        this.hintButtonAltStyle.a = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().hintOffTexture));
        this.hintButton = new com.badlogic.gdx.scenes.scene2d.ui.c(this.hintButtonStyle);
        this.hintButton.b(new HintListener(this));
        // Bottom row: four buttons with equal gaps between and around them.
        float _b = this.assets.getButtonSize();
        // Worked example: with x = 720 and buttons of 100, the gap is 64. The slots start at 64,
        // 228, 392 and 556, and the last button ends at 656, leaving 64 on the right.
        float _m = (this.x - 4.0f * _b) / 5.0f;
        // The row's upper edge sits one margin below getBoardY().
        float _rowY = this.assets.getBoardY() - this.assets.getMargin() - _b;
        this.menuButton.b(_m, _rowY, _b, _b);
        float _slot1 = _m + _b + _m;
        this.comboLabel.b(_slot1, _rowY, _b, _b);
        float _slot2 = _slot1 + _b + _m;
        this.leftPanel.b(_slot2, _rowY, _b, _b);
        this.hintButton.b(_slot2 + _b + _m, _rowY, _b, _b);
        addActor(this.leftPanel);
        addActor(this.comboLabel);
        addActor(this.menuButton);
        addActor(this.hintButton);
        Label.LabelStyle coinStyle = new Label.LabelStyle();
        coinStyle.font = this.assets.getFont();
        coinStyle.fontColor = Color.valueOf(COLOR_DARK);
        this.leftLevelLabel = new Label("", coinStyle);
        this.leftLevelLabel.a(Color.valueOf(COLOR_DARK));
        this.leftLevelLabel.c(this.leftPanel.B() + _b, this.leftPanel.C());
        addActor(this.leftLevelLabel);
        this.moveLabel = new Label("", coinStyle);
        this.moveLabel.a(Color.valueOf(COLOR_DARK));
        this.moveLabel.c(this.comboLabel.B() + _b, this.comboLabel.C());
        addActor(this.moveLabel);
        // Cell positions of the 5x5 grid, one unit of spacing between cells.
        this.pendingActions = new Position[GRID_DOTS];
        float side_2 = this.assets.getCellSize();
        for (int i = 0; i < GRID_DOTS; i++) {
            float gridX = this.assets.getGridX();
            float col = i % 5;
            float gridY = this.assets.getGridY();
            // i / 5 is integer division done before the float conversion, so row is always a whole
            // number: i = 7 gives col 2, row 1. Rows grow in y, so indices 0 to 4 all share gridY.
            float row = i / 5;
            // With cell size 100 and gridX 10, col 2 lands at x = 200 + 10 + 2 = 212. Adding col
            // and row gives one extra unit per step, which is the gap between cells.
            this.pendingActions[i] = new Position(col * side_2 + gridX + col, row * side_2 + gridY + row);
        }
        // Buttons and cells are placed from the same pendingActions entries, so tile i and piece i
        // share one spot.
        this.buttons = new ShapeTile[GRID_DOTS];
        for (int i_2 = 0; i_2 < GRID_DOTS; i_2++) {
            ShapeTile btn = new ShapeTile(this.assets.getCellSize());
            // Each tile's kind is its grid index, from 0 to 24.
            btn.setKind(i_2);
            btn.b(this.pendingActions[i_2].getX(), this.pendingActions[i_2].getY(), this.assets.getCellSize(), this.assets.getCellSize());
            this.buttons[i_2] = btn;
            addActor(btn);
            btn.b(false);
        }
        this.cells = new ShapePiece[GRID_DOTS];
        for (int i_3 = 0; i_3 < GRID_DOTS; i_3++) {
            ShapePiece cell = new ShapePiece(this.assets.getCellSize(), this.assets.getTitleFont());
            // Each piece's shape id is its grid index, from 0 to 24.
            cell.setShapeId(i_3);
            cell.i();
            cell.b(this.pendingActions[i_3].getX(), this.pendingActions[i_3].getY(), this.assets.getCellSize(), this.assets.getCellSize());
            this.cells[i_3] = cell;
            // Each piece gets its own BoardDragListener bound to this screen.
            cell.b(new BoardDragListener(this));
            addActor((com.badlogic.gdx.scenes.scene2d.b_2) cell);
        }
        // The factors -0.1 and 1.2 center the board over the 0..x span with equal overhang on each
        // side. For x = 720 it starts at -72 and is 864 wide, so it ends at 792.
        this.cellWidth = this.x * -0.1f;
        // boardTop equals topRowY plus one button and one margin.
        this.boardTop = this.y - this.assets.getHeaderHeight() * 2.0f;
        float _boardSize = this.x * 1.2f;
        this.board = new LevelHud(this.assets, this);
        addActor(this.board);
        this.board.b(this.cellWidth, this.boardTop, _boardSize, _boardSize);
        this.board.b(false);
        // The board's tiles are added to this screen on their own, after the board itself.
        for (TileActor tile : this.board.getTiles()) {
            addActor(tile);
        }
        ParticleEffect _fx01 = createParticleTEffect(1);
        ParticleEffect _fx02 = createParticleTEffect(2);
        ParticleEffect _fx03 = createParticleTEffect(3);
        ParticleEffect _fx04 = createParticleTEffect(4);
        ParticleEffect _fx05 = createParticleTEffect(5);
        ParticleEffect _fx06 = createParticleEffect(1);
        ParticleEffect _fx07 = createParticleEffect(2);
        ParticleEffect _fx08 = createParticleEffect(3);
        ParticleEffect _fx09 = createParticleEffect(4);
        ParticleEffect _fx10 = createParticleEffect(5);
        ParticleEffect _fx11 = createParticleEffect2(1);
        ParticleEffect _fx12 = createParticleEffect2(2);
        ParticleEffect _fx13 = createParticleEffect2(3);
        ParticleEffect _fx14 = createParticleEffect2(4);
        ParticleEffect _fx15 = createParticleEffect2(5);
        // Scale grows with the cell: cell size 120 gives 1.2 on all three axes.
        float _heroS = this.assets.getCellSize() * ICE_CRACK_SCALE;
        _fx01.scaleEffect(_heroS, _heroS, _heroS);
        _fx02.scaleEffect(_heroS, _heroS, _heroS);
        _fx03.scaleEffect(_heroS, _heroS, _heroS);
        _fx04.scaleEffect(_heroS, _heroS, _heroS);
        _fx05.scaleEffect(_heroS, _heroS, _heroS);
        _fx06.scaleEffect(_heroS, _heroS, _heroS);
        _fx07.scaleEffect(_heroS, _heroS, _heroS);
        _fx08.scaleEffect(_heroS, _heroS, _heroS);
        _fx09.scaleEffect(_heroS, _heroS, _heroS);
        _fx10.scaleEffect(_heroS, _heroS, _heroS);
        _fx11.scaleEffect(_heroS, _heroS, _heroS);
        _fx12.scaleEffect(_heroS, _heroS, _heroS);
        _fx13.scaleEffect(_heroS, _heroS, _heroS);
        _fx14.scaleEffect(_heroS, _heroS, _heroS);
        _fx15.scaleEffect(_heroS, _heroS, _heroS);
        new ParticleEffectPool(_fx01, 3, 5);
        new ParticleEffectPool(_fx02, 3, 5);
        new ParticleEffectPool(_fx03, 3, 5);
        new ParticleEffectPool(_fx04, 3, 5);
        new ParticleEffectPool(_fx05, 3, 5);
        new ParticleEffectPool(_fx06, 3, 5);
        new ParticleEffectPool(_fx07, 3, 5);
        new ParticleEffectPool(_fx08, 3, 5);
        new ParticleEffectPool(_fx09, 3, 5);
        new ParticleEffectPool(_fx10, 3, 5);
        new ParticleEffectPool(_fx11, 3, 5);
        new ParticleEffectPool(_fx12, 3, 5);
        new ParticleEffectPool(_fx13, 3, 5);
        new ParticleEffectPool(_fx14, 3, 5);
        new ParticleEffectPool(_fx15, 3, 5);
        ParticleEffect iceCrack = new ParticleEffect();
        // The cast only holds when Engine.files is the Android backend's class; on any other
        // backend this line throws ClassCastException. The second handle is the folder
        // ParticleEffect.load reads the effect's images from.
        iceCrack.load(((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/icecrackeffect"),
                ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        float _fs = this.assets.getCellSize() * ICE_CRACK_SCALE;
        iceCrack.scaleEffect(_fs, _fs, _fs);
        // The pool arguments are the initial capacity and the most freed effects kept. Obtain
        // still builds new effects once that count is reached. The same holds for every pool
        // below.
        this.backgroundTexture = new ParticleEffectPool(iceCrack, 1, 5);
        ParticleEffect p34 = createBombEffect(1);
        ParticleEffect p35 = createBombEffect(2);
        ParticleEffect p36 = createBombEffect(3);
        ParticleEffect p37 = createBombEffect(4);
        ParticleEffect p38 = createBombEffect(5);
        // Bomb and merged bomb effects use 0.02 per cell unit, twice the ice-crack factor, so a
        // cell of 120 gives 2.4.
        float _ss = this.assets.getCellSize() * 0.02f;
        p34.scaleEffect(_ss, _ss, _ss);
        p35.scaleEffect(_ss, _ss, _ss);
        p36.scaleEffect(_ss, _ss, _ss);
        p37.scaleEffect(_ss, _ss, _ss);
        p38.scaleEffect(_ss, _ss, _ss);
        this.cellTexture = new ParticleEffectPool(p34, 3, 5);
        this.borderTexture = new ParticleEffectPool(p35, 3, 5);
        this.centerSprite = new ParticleEffectPool(p36, 3, 5);
        this.selectedTexture = new ParticleEffectPool(p37, 3, 5);
        this.bombSprites = new ParticleEffectPool(p38, 3, 5);
        ParticleEffect p44 = createMergedBombEffect(1);
        ParticleEffect p45 = createMergedBombEffect(2);
        ParticleEffect p46 = createMergedBombEffect(3);
        ParticleEffect p47 = createMergedBombEffect(4);
        float __fs25 = this.assets.getCellSize() * 0.02f;
        p44.scaleEffect(__fs25, __fs25, __fs25);
        p45.scaleEffect(__fs25, __fs25, __fs25);
        p46.scaleEffect(__fs25, __fs25, __fs25);
        p47.scaleEffect(__fs25, __fs25, __fs25);
        this.markSprite = new ParticleEffectPool(p44, 3, 5);
        this.checkSprite = new ParticleEffectPool(p45, 3, 5);
        this.correctTexture = new ParticleEffectPool(p46, 3, 5);
        this.starSprite = new ParticleEffectPool(p47, 3, 5);
        ParticleEffect p55 = createConfettiEffect(1);
        ParticleEffect p56 = createConfettiEffect(2);
        ParticleEffect p57 = createConfettiEffect(3);
        ParticleEffect p58 = createConfettiEffect(4);
        ParticleEffect p59 = createConfettiEffect(5);
        // With a cell of 120, the doubled effects get 2.4 and the others 1.2.
        float _sc = this.assets.getCellSize() * 0.01f;
        // Effects 1, 3 and 4 are scaled twice as large as 2 and 5.
        p55.scaleEffect(_sc * 2.0f, _sc * 2.0f, _sc * 2.0f);
        p56.scaleEffect(_sc, _sc, _sc);
        p57.scaleEffect(_sc * 2.0f, _sc * 2.0f, _sc * 2.0f);
        p58.scaleEffect(_sc * 2.0f, _sc * 2.0f, _sc * 2.0f);
        p59.scaleEffect(_sc, _sc, _sc);
        // Each of these pools keeps at most 2 freed effects.
        this.arrowSprite = new ParticleEffectPool(p55, 1, 2);
        this.lockSprite = new ParticleEffectPool(p56, 1, 2);
        this.comboPool = new ParticleEffectPool(p57, 1, 2);
        this.dotSprite = new ParticleEffectPool(p58, 1, 2);
        new ParticleEffectPool(p59, 1, 2);
        ParticleEffect p65 = createTraceEffect(2);
        ParticleEffect p66 = createTraceEffect(1);
        ParticleEffect p67 = createTraceEffect(5);
        ParticleEffect p68 = createTraceEffect(4);
        ParticleEffect p69 = createTraceEffect(3);
        // Trace effects are made in the order 2, 1, 5, 4, 3, which gives bombEffects 2,
        // leftGlowPool 1, bannerSprite 5, badgeSprite 3 and downGlowPool 4. They keep the scale
        // they load with, since no scaleEffect call touches them.
        this.bombEffects = new ParticleEffectPool(p65, 2, 5);
        this.leftGlowPool = new ParticleEffectPool(p66, 2, 5);
        this.bannerSprite = new ParticleEffectPool(p67, 2, 5);
        this.badgeSprite = new ParticleEffectPool(p69, 2, 5);
        this.downGlowPool = new ParticleEffectPool(p68, 2, 5);
        ParticleEffect p75 = createLeafEffect(2);
        ParticleEffect p76 = createLeafEffect(1);
        ParticleEffect p77 = createLeafEffect(5);
        ParticleEffect p78 = createLeafEffect(4);
        ParticleEffect p79 = createLeafEffect(3);
        // Leaf effects follow the same crossed order: borderTexture2 gets 2, flashSprite 1,
        // arrowTexture 5, blueSparkPool 3 and gemSprite 4.
        this.borderTexture2 = new ParticleEffectPool(p75, 2, 5);
        this.flashSprite = new ParticleEffectPool(p76, 2, 5);
        this.arrowTexture = new ParticleEffectPool(p77, 2, 5);
        this.blueSparkPool = new ParticleEffectPool(p79, 2, 5);
        this.gemSprite = new ParticleEffectPool(p78, 2, 5);
        this.dragSprites = new PieceOverlay[4];
        // Four overlays, each one cell in size, parked at (300, -300) below the origin until they
        // are moved.
        for (int i5 = 0; i5 < 4; i5++) {
            this.dragSprites[i5] = new PieceOverlay();
            this.dragSprites[i5].b(LAYOUT_OFFSET_X, -300.0f, this.assets.getCellSize(), this.assets.getCellSize());
            addActor(this.dragSprites[i5]);
        }
        this.cellLayerOne = new TextureDrawActor(this);
        this.bottomBar = new ImageActor2(this);
        this.cellLayerThree = new ImageActor3(this);
        this.cellLayerFour = new TitleLogoActor(this);
        this.cellLayerFive = new BackgroundImageActor(this);
        createTopPanel();
        addActor(this.cellLayerOne);
        addActor(this.bottomBar);
        addActor(this.cellLayerThree);
        addActor(this.cellLayerFour);
        addActor(this.cellLayerFive);
        this.background2 = new BackgroundActor(this);
        float _iconSize = this.assets.getButtonSize();
        float _iconX = this.header.B();
        // The icon's y is the board's top edge, which is boardY plus board size.
        float _iconTopY = this.assets.getBoardY() + this.assets.getBoardSize();
        this.background2.b(_iconX, _iconTopY, _iconSize, _iconSize);
        addActor(this.background2);
        Label.LabelStyle levelStyle = new Label.LabelStyle();
        levelStyle.font = this.assets.getFont();
        levelStyle.fontColor = Color.valueOf(COLOR_DARK);
        this.infoPanel = new Label("0", levelStyle);
        this.infoPanel.a(Color.valueOf(COLOR_DARK));
        // Vertically centered next to the icon.
        float _levelTextY = _iconTopY + (_iconSize - this.infoPanel.o()) * 0.5f;
        // The text starts one margin to the right of the icon's right edge.
        this.infoPanel.c(this.assets.getMargin() + _iconX + _iconSize, _levelTextY);
        addActor(this.infoPanel);
        layout.measureText(" Level: 9 ", layout.getFont());
        Label.LabelStyle scoreStyle = new Label.LabelStyle();
        scoreStyle.font = this.assets.getFont();
        scoreStyle.fontColor = Color.valueOf("FFFF00");
        this.scoreLabel = new Label("0", scoreStyle);
        this.scoreLabel.a(Color.valueOf("FFFF00"));
        float _coinTextX = this.nextButton.B();
        float _coinTextY = this.nextButton.C();
        this.scoreLabel.c(_coinTextX, _coinTextY + this.nextButton.o() * 0.75f);
        addActor(this.scoreLabel);
        this.answerBoards = new ShapePiece2[2];
        this.columnOffsets = new float[2];
        float _assetY = this.assets.getBoardY();
        float _assetS = this.assets.getBoardSize() + _assetY;
        // The preview boards start a third of their size below the board's top edge plus margin.
        // With boardY 300, board size 600, margin 20 and preview 150, boardScale2 is 870 and
        // bottomY is 920. So bottomY always equals the board top plus one margin.
        this.boardScale2 = this.assets.getMargin() + _assetS - this.assets.getPreviewSize() / 3.0f;
        this.bottomY = this.boardScale2 + this.assets.getPreviewSize() / 3.0f;
        float answerBW = this.assets.getPreviewSize();
        float centerX = (this.x - answerBW) * 0.5f;
        for (int i11 = 0; i11 < 2; i11++) {
            this.answerBoards[i11] = new ShapePiece2(this.assets.getPreviewSize());
            // First board centered, the second one shifted right by 1.25 board widths.
            this.columnOffsets[i11] = answerBW * (i11 * 1.25f) + centerX;
            float _ceilf_2 = this.columnOffsets[i11];
            float _ceilf2 = this.assets.getPreviewSize();
            this.answerBoards[i11].b(_ceilf_2, this.boardScale2, _ceilf2, this.assets.getPreviewSize());
            this.answerBoards[i11].b(new TileRotateListener(this));
            addActor(this.answerBoards[i11]);
        }
        // Drag state starts from the first preview board's x, bottomY and the preview size.
        this.elapsedTime2 = this.columnOffsets[0];
        this.dragY = this.bottomY;
        this.dragScale = this.assets.getPreviewSize();
        // 8 frames, 0.4s each; the last frame is repeated.
        TextureRegion[] starRegions = { new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame1),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame2),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame3),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame4),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame5),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame5),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame5),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().celebrationFrame5) };
        // At 0.4 s a frame the cycle runs 3.2 s, and frame 5 fills the last 1.6 s of it.
        this.celebrationAnim = new Animation<>(0.4f, starRegions);
        this.leftCursor = new ShapeActor();
        addActor(this.leftCursor);
        this.endSound = new ShapeActor();
        addActor(this.endSound);
        this.assets.getHeaderHeight();
        this.tileAnimator = new com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction(this);
        this.boardStyle = new com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction(this);
        this.dropAnimator = new com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction(this);
        this.clockIcon = new com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction(this);
        this.fadeAction = new com.prilelio.games.puzzles.shapejoin.actions.PieceIndexCAction(this);
        this.fadeAnimator = new com.prilelio.games.puzzles.shapejoin.actions.PieceIndexAAction(this);
        this.pauseButton = new com.prilelio.games.puzzles.shapejoin.actions.PieceIndexBAction(this);
        this.dropAction = new com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction(this);
        this.gemRenderer = new com.prilelio.games.puzzles.shapejoin.actions.PieceIndexEAction(this);
        this.comboAnimator = new com.prilelio.games.puzzles.shapejoin.actions.PieceIndexFAction(this);
        this.flashAction = new com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueCAction(this);
        this.hintButton3 = new com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueAAction(this);
        this.tickAnimator = new com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueBAction(this);
        // These action types are built without a reference to this screen.
        this.confettiAnimator = new com.prilelio.games.puzzles.shapejoin.actions.MergePieceCAction();
        this.comboMeter = new com.prilelio.games.puzzles.shapejoin.actions.MergePieceAAction();
        this.bonusBadge = new com.prilelio.games.puzzles.shapejoin.actions.MergePieceBAction();
        this.lockAnimator = new com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction();
        this.shakeAnimator = new com.prilelio.games.puzzles.shapejoin.actions.DeselectAllBAction();
        this.crossRenderer = new com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesBAction();
        this.bounceAnimator = new com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction();
        this.blinkAnimator = new com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction(this);
        this.arrowRenderer = new com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction(this);
        this.blinkAction = new com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction(this);
        this.corner2Piece = new com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction(this);
        this.feedbackLabel = new com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction(this);
        // This is a separate instance of the same action class, so it keeps its own state apart
        // from feedbackLabel.
        this.helpButton = new com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction(this);
        this.upAction = new com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction(this);
        // This is a separate instance from upAction, so each keeps its own state.
        this.downAction = new com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction(this);
        this.leftIcon = Engine.create(0.0f);
        this.rightIcon = Engine.create(0.0f);
        this.topIcon = Engine.create(0.0f);
        this.bottomIcon = Engine.create(0.0f);
        this.backButton = Engine.create(0.0f);
        this.cornerIcon = Engine.create(0.0f);
        this.edgeIcon = Engine.create(0.0f);
        this.markIcon = Engine.create(0.0f);
        Engine.create(0.0f);
        Engine.create(0.0f);
        Engine.create(0.0f);
        this.ringIcon = Engine.create(0.0f);
        this.starIcon = Engine.create(0.0f);
        this.lockIcon = Engine.create(0.0f);
        this.flagIcon = Engine.create(0.0f);
        this.refreshAction = new com.prilelio.games.puzzles.shapejoin.actions.RefreshBoardAction(this);
        // Full-screen dialogs, each hidden and wrapped in a full-screen container.
        com.badlogic.gdx.scenes.scene2d.ui.G.d selectedPieceStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        // Every dialog below takes the title font and the game's title colour, and its container
        // goes through the same five calls before it is added.
        selectedPieceStyle.b = this.assets.getTitleFont();
        selectedPieceStyle.c = this.game.getTitleColor();
        this.selectedPiece = new BonusDialog(selectedPieceStyle, this.assets, this, this.game);
        this.selectedPiece.f(false);
        this.selectedPiece.b(0.0f, 0.0f, this.x, this.y);
        this.selectedPieceContainer = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.selectedPiece);
        this.selectedPieceContainer.e(this.x, this.y);
        this.selectedPieceContainer.c(0.0f, 0.0f);
        this.selectedPieceContainer.c(true);
        this.selectedPieceContainer.d(0.0f, 0.0f);
        addActor(this.selectedPieceContainer);
        com.badlogic.gdx.scenes.scene2d.ui.G.d targetPieceStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        targetPieceStyle.b = this.assets.getTitleFont();
        targetPieceStyle.c = this.game.getTitleColor();
        this.targetPiece = new GameOverDialog(targetPieceStyle, this.assets, this.game, this);
        this.targetPiece.f(false);
        this.targetPiece.b(0.0f, 0.0f, this.x, this.y);
        this.targetPieceContainer = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.targetPiece);
        this.targetPieceContainer.e(this.x, this.y);
        this.targetPieceContainer.c(0.0f, 0.0f);
        this.targetPieceContainer.c(true);
        this.targetPieceContainer.d(0.0f, 0.0f);
        addActor(this.targetPieceContainer);
        com.badlogic.gdx.scenes.scene2d.ui.G.d bonusPieceStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        bonusPieceStyle.b = this.assets.getTitleFont();
        bonusPieceStyle.c = this.game.getTitleColor();
        this.bonusPiece = new ActionBar(bonusPieceStyle, this.assets, this, this.game);
        this.bonusPiece.f(false);
        this.bonusPiece.b(0.0f, 0.0f, this.x, this.y);
        this.bonusPieceContainer = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.bonusPiece);
        this.bonusPieceContainer.e(this.x, this.y);
        this.bonusPieceContainer.c(0.0f, 0.0f);
        this.bonusPieceContainer.c(true);
        this.bonusPieceContainer.d(0.0f, 0.0f);
        addActor(this.bonusPieceContainer);
        com.badlogic.gdx.scenes.scene2d.ui.G.d autoPieceStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        autoPieceStyle.b = this.assets.getTitleFont();
        autoPieceStyle.c = this.game.getTitleColor();
        this.autoPiece = new ControlPanel(autoPieceStyle, this.assets, this, this.game);
        this.autoPiece.f(false);
        this.autoPiece.b(0.0f, 0.0f, this.x, this.y);
        this.autoPieceContainer = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.autoPiece);
        this.autoPieceContainer.e(this.x, this.y);
        this.autoPieceContainer.c(0.0f, 0.0f);
        this.autoPieceContainer.c(true);
        this.autoPieceContainer.d(0.0f, 0.0f);
        addActor(this.autoPieceContainer);
        com.badlogic.gdx.scenes.scene2d.ui.G.d hintPieceStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        hintPieceStyle.b = this.assets.getTitleFont();
        hintPieceStyle.c = this.game.getTitleColor();
        this.hintPiece = new HelpPanel(hintPieceStyle, this.assets, this);
        this.hintPiece.f(false);
        this.hintPiece.b(0.0f, 0.0f, this.x, this.y);
        this.hintPieceContainer = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.hintPiece);
        this.hintPieceContainer.e(this.x, this.y);
        this.hintPieceContainer.c(0.0f, 0.0f);
        this.hintPieceContainer.c(true);
        this.hintPieceContainer.d(0.0f, 0.0f);
        addActor(this.hintPieceContainer);
        com.badlogic.gdx.scenes.scene2d.ui.G.d tutorialPieceStyle = new com.badlogic.gdx.scenes.scene2d.ui.G.d();
        tutorialPieceStyle.b = this.assets.getTitleFont();
        tutorialPieceStyle.c = this.game.getTitleColor();
        this.tutorialPiece = new RewardDialog(tutorialPieceStyle, this.assets, this, this.game, this);
        this.tutorialPiece.f(false);
        this.tutorialPiece.b(0.0f, 0.0f, this.x, this.y);
        this.tutorialPieceContainer = new com.badlogic.gdx.scenes.scene2d.ui.f<>(this.tutorialPiece);
        this.tutorialPieceContainer.e(this.x, this.y);
        this.tutorialPieceContainer.c(0.0f, 0.0f);
        this.tutorialPieceContainer.c(true);
        this.tutorialPieceContainer.d(0.0f, 0.0f);
        addActor(this.tutorialPieceContainer);
        createCounterPanel();
        layoutOverlays();
        // Both fields start 0.67 of the layout's header height above boardTop, so a header of 60
        // gives 40.2. This reads the height from layout, not from assets.
        this.boardLeft = layout.getHeaderHeight() * 0.67f + this.boardTop;
        this.boardTop2 = layout.getHeaderHeight() * 0.67f + this.boardTop;
        // clickIndex indexes clickSounds, so it must stay within 0 to 5.
        this.clickIndex = 0;
        this.clickSounds[0] = GameAssets.INSTANCE.getGameScreen().clickSound1;
        this.clickSounds[1] = GameAssets.INSTANCE.getGameScreen().clickSound2;
        this.clickSounds[2] = GameAssets.INSTANCE.getGameScreen().clickSound3;
        this.clickSounds[3] = GameAssets.INSTANCE.getGameScreen().clickSound4;
        this.clickSounds[4] = GameAssets.INSTANCE.getGameScreen().clickSound5;
        this.clickSounds[5] = GameAssets.INSTANCE.getGameScreen().clickSound6;
        // Two icons, parked off screen until used.
        this.iconArray = new com.badlogic.gdx.scenes.scene2d.b_2[2];
        // Each icon is half a cell wide, and y -10000 keeps it far below the origin.
        float _bw = this.assets.getCellSize() * 0.5f;
        for (int i_6 = 0; i_6 < 2; i_6++) {
            com.badlogic.gdx.scenes.scene2d.b_2 icon = new ImageActor(this);
            icon.b(_bw, -10000.0f, _bw, _bw);
            this.iconArray[i_6] = icon;
            addActor(icon);
        }
        this.scale = this.nextButton.B();
        this.shakeOffsetY = this.nextButton.C() + this.nextButton.o() * 0.5f;
    }
}
