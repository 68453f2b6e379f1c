package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * Board screen for the shape-join puzzle. It is a BaseScreen and also serves as the puzzle, screen
 * and game-event callback target. Fields without an initializer start at Java defaults (0, 0.0F,
 * false or null) until assigned, so code that reads them early sees those values. Fields with no
 * access modifier can be read and written by other classes in this package.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    private float cellHeight;
    private int moveCount;
    boolean isPaused;
    private float cellScale;
    private ShapePiece selectedCell;
    private float boardScale;
    private ShapePiece hoveredCell;
    private int displayedScore;
    private int destroyCount;
    boolean isSolved;
    int stageIndex;
    private int blocksClearedTotal;
    private float dragX;
    private int stacksTriggered;
    private float dragY;
    boolean animating;
    int activeIndex;
    private boolean hasPendingDrop;
    private boolean hasPendingUndo;
    private boolean hasPendingMode;
    private boolean pendingClear;
    int level;
    private boolean popupActive;
    boolean allClear;
    boolean hintShown;
    boolean gemUsed;
    boolean isMuted;
    private boolean isInteractive;
    private com.badlogic.gdx.scenes.scene2d.ui.f<NoInternetDialog> noInternetDialogWrapper;
    private float elapsedTime;
    private NoInternetDialog noInternetDialog;
    private BonusDialog bonusDialog;
    private com.badlogic.gdx.scenes.scene2d.ui.f<BonusDialog> bonusDialogWrapper;
    private float pulseTime;
    private float flashTimer;
    boolean isShaking;
    boolean armed;
    private float boardWidth;
    float shakeOffsetX;
    private float boardHeight;
    float shakeOffsetY;
    ShapePiece dragShape;
    private float cellWidth;
    private ShapePiece leftCell;
    private boolean blinking;
    /**
     * These libGDX Arrays are allocated when the board is created and start empty. Code may
     * iterate them before anything is added without a null check.
     */
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> cellSprites = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> borderSprites = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> activeEffects = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectActors = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> burstSprites = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> dropSprites = new Array<>();
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectList = new Array<>();
    /**
     * The piece lists below are also allocated when the board is created and start empty, never
     * null. A piece may sit in more than one list, so removing it from one does not remove it from
     * the others.
     */
    List<ShapePiece> activeCells = new ArrayList<>();
    List<ShapePiece> visitedCells = new ArrayList<>();
    List<ShapePiece> pathCells = new ArrayList<>();
    List<ShapePiece> bottomCells = new ArrayList<>();
    List<ShapePiece> emptyCells = new ArrayList<>();
    List<ShapePiece> diagonalCells = new ArrayList<>();
    List<ShapePiece> bottomShapes = new ArrayList<>();
    List<ShapePiece> placedShapes = new ArrayList<>();
    List<ShapePiece> blockedCells = new ArrayList<>();
    private boolean finished = false;
    /**
     * Starts empty. It is separate from the pendingActions array, which stays null until assigned.
     */
    private List<Position> actionQueue = new ArrayList<>();
    List<ShapePiece> movableShapes = new ArrayList<>();
    List<ShapePiece> fixedShapes = new ArrayList<>();
    List<ShapePiece> targetShapes = new ArrayList<>();
    List<ShapePiece> effectParticles = new ArrayList<>();
    int comboCount = 0;
    private boolean levelUp = false;
    /**
     * Starts at -200.0F, a negative offset along Y.
     */
    float hideOffsetY = -200.0F;
    /**
     * Row and column indices start at -1, which is outside any array index range. Check for -1
     * before using them to index cells.
     */
    int selectedRow = -1;
    int selectedCol = -1;
    int hoverRow = -1;
    int hoverCol = -1;
    /**
     * These piece references start as null. Check for null before dereferencing them.
     */
    ShapePiece hoveredShape = null;
    ShapePiece downCell = null;
    ShapePiece leftNeighbor = null;
    ShapePiece downNeighbor = null;
    /**
     * Holds six slots, and each slot is null until a sound is stored in it. Index values from 0 to
     * 5 are the only valid ones.
     */
    private com.badlogic.gdx.j.b_2[] clickSounds = new com.badlogic.gdx.j.b_2[6];
    boolean isHintActive = false;
    private boolean isCelebrating = false;
    int bonusTotal = 0;
    boolean isSoundReady = false;
    boolean completed = false;
    boolean pendingRefresh = false;
    private List<Integer> candidates = new ArrayList<>();
    boolean pendingRespawn = false;
    boolean bottomFilled = false;
    /**
     * These initializers read GameAssets.INSTANCE when the board is created, before any
     * constructor body runs. The game screen assets must therefore be loaded first. If
     * getGameScreen() returns null at that moment, creating the board throws a
     * NullPointerException.
     */
    private com.badlogic.gdx.graphics.g2d.n markRegion = com.prilelio.games.puzzles.shapejoin.assets.GameAssets.INSTANCE.getGameScreen().markRegion;
    private com.badlogic.gdx.graphics.g2d.n checkRegion = com.prilelio.games.puzzles.shapejoin.assets.GameAssets.INSTANCE.getGameScreen().checkRegion;
    ShapeActor shapeActor;
    private com.badlogic.gdx.scenes.scene2d.ui.c header;
    private com.badlogic.gdx.scenes.scene2d.ui.c comboLabel;
    com.badlogic.gdx.scenes.scene2d.ui.c menuButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c nextButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c leftPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.c rightPanel;
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 undoButton;
    com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hintButtonAlt;
    com.badlogic.gdx.scenes.scene2d.ui.c hintButton;
    private com.badlogic.gdx.scenes.scene2d.ui.m scoreLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.m moveLabel;
    /**
     * These arrays are null until assigned, unlike the lists above. Their lengths are fixed once
     * they are created.
     */
    private Position[] pendingActions;
    private ShapeTile[] buttons;
    ShapePiece[] cells;
    private float hintX;
    private float hintY;
    ScaledImage introPanel;
    protected com.badlogic.gdx.graphics.g2d.g flashSprite;
    protected com.badlogic.gdx.graphics.g2d.g dotSprite;
    protected com.badlogic.gdx.graphics.g2d.g correctTexture;
    protected com.badlogic.gdx.graphics.g2d.g selectedTexture;
    protected com.badlogic.gdx.graphics.g2d.g bannerSprite;
    protected com.badlogic.gdx.graphics.g2d.g comboBoardSpawnRegion;
    protected com.badlogic.gdx.graphics.g2d.g bombEffects;
    protected com.badlogic.gdx.graphics.g2d.g flashActiveSprite;
    protected com.badlogic.gdx.graphics.g2d.g downGlowPool;
    protected com.badlogic.gdx.graphics.g2d.g comboBoardSpawnMask;
    protected com.badlogic.gdx.graphics.g2d.g borderTexture;
    protected com.badlogic.gdx.graphics.g2d.g shapeTexture;
    protected com.badlogic.gdx.graphics.g2d.g arrowTexture;
    protected com.badlogic.gdx.graphics.g2d.g lockSprite;
    protected com.badlogic.gdx.graphics.g2d.g cellTexture;
    protected com.badlogic.gdx.graphics.g2d.g flashBar;
    protected com.badlogic.gdx.graphics.g2d.g arrowSprite;
    protected com.badlogic.gdx.graphics.g2d.g comboBar;
    protected com.badlogic.gdx.graphics.g2d.g bombSpawnRegion;
    protected com.badlogic.gdx.graphics.g2d.g gemSprite;
    protected com.badlogic.gdx.graphics.g2d.g leftGlowSprite;
    protected com.badlogic.gdx.graphics.g2d.g upGlowSprite;
    protected com.badlogic.gdx.graphics.g2d.g rightGlowSprite;
    protected com.badlogic.gdx.graphics.g2d.g sparkSprite;
    private TileMarker[] markers;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerOne;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerTwo;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerThree;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerFour;
    private com.badlogic.gdx.scenes.scene2d.b_2 cellLayerFive;
    private com.badlogic.gdx.scenes.scene2d.b_2 backgroundLayer;
    private com.badlogic.gdx.scenes.scene2d.ui.m infoPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.m leftLevelLabel;
    PieceOverlay[] dragSprites;
    float[] offsets;
    float centerX;
    float centerY;
    private float bubbleX;
    private float bubbleAlpha;
    private float bubbleProgress;
    /**
     * Stays null until assigned. Code must assign it before it reads frames.
     */
    private Animation<com.badlogic.gdx.graphics.g2d.n> normalFrames;
    BallPiece firstBallPiece;
    BallPiece secondBallPiece;
    /**
     * The action references below start as null. Each must be assigned before it is handed to an
     * actor.
     */
    com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction shuffleBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction clearBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction resetBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction solveBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexBAction pieceIndexBAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexAAction pieceIndexAAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction pieceIndexDAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexFAction pieceIndexFAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexCAction pieceIndexCAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueCAction pieceFlagTrueCAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceIndexEAction pieceIndexEAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueBAction pieceFlagTrueBAction;
    com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueAAction pieceFlagTrueAAction;
    com.prilelio.games.puzzles.shapejoin.actions.MergePieceCAction mergePieceCAction;
    com.prilelio.games.puzzles.shapejoin.actions.MergePieceAAction mergePieceAAction;
    com.prilelio.games.puzzles.shapejoin.actions.MergePieceBAction mergePieceBAction;
    com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction selectPiecesAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectAllBAction deselectAllBAction;
    com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesBAction selectPiecesBAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction deselectAllAction;
    com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction movePieceAction;
    com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction setBoardFlagFalseAction;
    com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction setBoardFlagOffAction;
    com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction moveAndScaleAction;
    com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction upAction;
    com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction downAction;
    com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction firstUpdateAction;
    com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction secondUpdateAction;
    com.badlogic.gdx.scenes.scene2d.h.c leftIcon;
    com.badlogic.gdx.scenes.scene2d.h.c rightIcon;
    com.badlogic.gdx.scenes.scene2d.h.c topIcon;
    com.badlogic.gdx.scenes.scene2d.h.c bottomIcon;
    com.badlogic.gdx.scenes.scene2d.h.c backButton;
    com.badlogic.gdx.scenes.scene2d.h.c cornerIcon;
    com.badlogic.gdx.scenes.scene2d.h.c edgeIcon;
    com.badlogic.gdx.scenes.scene2d.h.c markIcon;
    com.badlogic.gdx.scenes.scene2d.h.c ringIcon;
    com.badlogic.gdx.scenes.scene2d.h.c starIcon;
    com.badlogic.gdx.scenes.scene2d.h.c lockIcon;
    com.badlogic.gdx.scenes.scene2d.h.c flagIcon;
    com.prilelio.games.puzzles.shapejoin.actions.RefreshBoardAction refreshBoardAction;
    private GameOverDialog gameOverDialog;
    /**
     * Each dialog or panel is paired with a wrapper field of the generic type f. Both fields start
     * as null and are assigned separately, so each one needs its own null check.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.f<GameOverDialog> gameOverDialogWrapper;
    private ActionBar actionBar;
    private com.badlogic.gdx.scenes.scene2d.ui.f<ActionBar> actionBarWrapper;
    ControlPanel controlPanel;
    com.badlogic.gdx.scenes.scene2d.ui.f<ControlPanel> controlPanelWrapper;
    HelpPanel helpPanel;
    com.badlogic.gdx.scenes.scene2d.ui.f<HelpPanel> helpPanelWrapper;
    private RewardDialog rewardDialog;
    private com.badlogic.gdx.scenes.scene2d.ui.f<RewardDialog> rewardDialogWrapper;
    private ShopPanel shopPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.f<ShopPanel> shopPanelWrapper;
    /**
     * Starts at 0.0F until assigned. Positions derived from it before assignment are measured from
     * 0.
     */
    private float boardLeft;
    private float boardBottom;
    private int popinCount;
    com.badlogic.gdx.scenes.scene2d.b_2[] iconArray;
    float hintScale;
    float hintPhase;
}
