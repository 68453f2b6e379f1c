/*
 * Runs the play screen of a 5x5 grid puzzle in which the player taps a cell to drop the current
 * one- or two-cell answer piece onto it. The constructor builds every actor, particle pool and
 * reusable action once. show resets per-level state, showIntro slides the level HUD in, and
 * applyLevelSetup fills the grid from tutorial presets, a saved GameState or level data.
 * tryPlacePiece chains one long SequenceAction on the active answer piece that checks cells, lines
 * and squares for shared edge values, clears them with pooled effects and swaps in the next piece.
 * render draws the overlays, and hide saves progress.
 */
package com.prilelio.games.puzzles.shapejoin;

import app.util.layout.math.LayoutMath;
import fx.sprite.sync.util.SpriteSync;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction;
import com.prilelio.games.puzzles.shapejoin.actions.DeselectGroupPiecesAction;
import com.prilelio.games.puzzles.shapejoin.actions.RecolorTopEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.RecolorLeftEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.RecolorRightEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction;
import com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedTopEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedLeftEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedRightEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearTopEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearLeftEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.ClearRightEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.AreaClearTopEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.AreaClearLeftEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.AreaClearRightEdgesAction;
import com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction;
import com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction;
import com.prilelio.games.puzzles.shapejoin.actions.SelectAreaPiecesAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction;
import com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.prilelio.games.puzzles.shapejoin.data.CellInfo;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.prilelio.games.puzzles.shapejoin.data.QuestionCellInfo;
import com.prilelio.games.puzzles.shapejoin.data.QuestionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Board screen for the shape-join puzzle. It is a BaseScreen and also serves as the puzzle, screen
 * and game-event callback target. Fields without an initializer start at Java defaults (0, 0.0F,
 * false or null) until assigned, so code that reads them early sees those values. Fields with no
 * access modifier can be read and written by other classes in this package.
 *
 * Main gameplay board for ShapeJoin: builds the 5x5 grid, the buttons and
 * labels, the particle effect pools, the board actions and the dialogs.
 *
 * The board holds 25 cells in a 5x5 grid, cells, and two shapes, answerBoards, of which
 * activeIndex selects the one in play. Negative level numbers mark tutorial levels.
 *
 * Game board screen. It holds the grid cells, the answer pieces offered to the player and the
 * reusable actions that drive moves and effects.
 *
 * Puzzle screen holding a 25-cell board, two answer boards indexed by activeIndex, and pooled
 * effect sprites. Progress is saved when the screen hides, but only for positive levels; zero and
 * negative levels are never saved.
 *
 * Board screen that draws the counted-up score, hint marks, the tutorial pointer, pooled particle
 * effects, highlight rays and the grid overlay. It also decides whether a piece may join a slot.
 *
 * Board screen for the shape-join puzzle. Turn steps are queued as actions that share the
 * selection fields below, so only one search result is held at a time for each kind of square.
 *
 * Board screen that tracks up to four selected cells as indexes into cells, routes piece
 * placement, ejection and removal through pooled effects, and steps through the level sequence,
 * including the negative stages. Every edge-clearing path ends in
 * onTurnAdvanced.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    private float cellHeight;
    private int moveCount;
    /**
     * Set when a placement starts in tryPlacePiece; while it is true, tryPlacePiece, useBonus and
     * useHint ignore input. show() clears it again, so leaving the screen mid-turn cannot leave
     * taps blocked.
     */
    boolean isPaused;
    private float particleRaysCenterX;
    /**
     * Anchor cell of the 2x2 square matched by appendColumnChecks. The mark and end steps of that
     * check do nothing while it is null, and the end step sets it back to null, so it must be null
     * when the next search starts.
     */
    private ShapePiece selectedCell;
    /**
     * X at which layoutOverlays parks the five layer actors: minus half the screen height, so it
     * is off screen to the left.
     */
    private float boardScale;
    private ShapePiece hoveredCell;
    /**
     * Score drawn by render. Each frame it moves toward bonusTotal by a tenth of the gap plus one,
     * so it never passes the target. loadState sets it equal to bonusTotal so a restored game
     * skips the count-up.
     */
    private int displayedScore;
    /**
     * Number of edge clears on this level. onTurnAdvanced adds one per clear, computeBonus derives
     * bonusTotal from it, and it is saved and restored with the GameState.
     */
    private int destroyCount;
    /**
     * While true, render skips the score and every cell, line and square check returns at once.
     * show() and showIntro() clear it, and hide() does not save while it is set.
     */
    boolean isSolved;
    int stageIndex;
    private int blocksClearedTotal;
    private float dragX;
    private int stacksTriggered;
    private float rotateHintY;
    /**
     * Set through setStage. While true, advanceStage only cycles through the tutorial stages and
     * leaves game.setLevel alone.
     */
    boolean animating;
    /**
     * Index, 0 or 1, into answerBoards of the piece in play; 1 - activeIndex is the waiting piece.
     * showIntro resets it to 0 before the level is filled.
     */
    int activeIndex;
    /**
     * True while the bonus dialog opened by showGameOver is showing; hideBonusDialog clears it. It
     * is one of the seven panel flags that hasPendingWork tests.
     */
    private boolean hasPendingDrop;
    private boolean hasPendingUndo;
    private boolean hasPendingMode;
    /**
     * True while the help panel opened by showStats is showing; hideHelp clears it.
     */
    private boolean pendingClear;
    /**
     * Current level. Values -8 to -1 are tutorial stages with preset cells, fixed pieces and a
     * drawn pointer; only levels above 0 are saved. advanceStage and setStage write it.
     */
    int level;
    private boolean popupActive;
    /**
     * Set by showIntro and cleared by show(); render draws the grid lines only while it is set and
     * every panel flag is down.
     */
    boolean allClear;
    /**
     * Passed unchanged to showEndScreen when a level finishes.
     */
    boolean hintShown;
    /**
     * Set by loadState when any saved cell holds a gem value other than -1, cleared by show(), and
     * written back by saveGameState.
     */
    boolean gemUsed;
    boolean rightCursorExited;
    /**
     * Set by setStage. When true, the one-second timer scheduled in show() opens the bonus dialog.
     * hide() clears it.
     */
    private boolean isInteractive;
    private Container<NoInternetDialog> noInternetDialogWrapper;
    private float elapsedTime;
    private NoInternetDialog noInternetDialog;
    private Container<BonusDialog> bonusDialogWrapper;
    private float pulseTime;
    private float flashTimer;
    boolean isShaking;
    /**
     * Set by showIntro and cleared by show(); render draws the tutorial pointer only while it is
     * true, so the hand does not show before the HUD slides in.
     */
    boolean armed;
    private float boardWidth;
    /**
     * Target point near nextButton, its left edge here and its vertical middle in iconTargetY,
     * both set at the end of the constructor.
     */
    float iconTargetX;
    private float boardHeight;
    float iconTargetY;
    /**
     * Extra piece that appendCellChecks tests for a uniform cell besides the placed cell; it is
     * skipped while null.
     */
    ShapePiece dragShape;
    /**
     * Left edge of the level HUD, minus a tenth of the screen width; showIntro slides the HUD back
     * to this x.
     */
    private float hudX;
    private ShapePiece leftCell;
    private boolean blinking;
    /**
     * Live pooled effects, grouped by what spawned them. render draws each one every frame, frees
     * it to its pool once complete and removes it. This array holds the ice cracks from
     * addTouchEffect.
     */
    protected Array<ParticleEffectPool.PooledEffect> cellSprites = new Array<>();
    protected Array<ParticleEffectPool.PooledEffect> borderSprites = new Array<>();
    /**
     * Confetti from spawnLeftEffect, spawnRightEffect and addDragEffect.
     */
    protected Array<ParticleEffectPool.PooledEffect> activeEffects = new Array<>();
    /**
     * Bomb effects started by addPieceEffect.
     */
    protected Array<ParticleEffectPool.PooledEffect> effectActors = new Array<>();
    /**
     * Emptied, with each entry freed, by clearPendingEffects, which show() also calls.
     */
    protected Array<ParticleEffectPool.PooledEffect> burstSprites = new Array<>();
    /**
     * Trace effects started by addGlowEffect.
     */
    protected Array<ParticleEffectPool.PooledEffect> dropSprites = new Array<>();
    /**
     * Leaf effects started by addSparkEffect.
     */
    protected Array<ParticleEffectPool.PooledEffect> effectList = new Array<>();
    /**
     * Package-visible work lists of cells. clearMatchLists empties twelve of them in one call;
     * pathCells, queuedCells and effectParticles are not among them.
     */
    List<ShapePiece> activeCells = new ArrayList<>();
    List<ShapePiece> pendingSlots = new ArrayList<>();
    List<ShapePiece> pathCells = new ArrayList<>();
    List<ShapePiece> bottomCells = new ArrayList<>();
    List<ShapePiece> emptyCells = new ArrayList<>();
    List<ShapePiece> diagonalCells = new ArrayList<>();
    List<ShapePiece> bottomShapes = new ArrayList<>();
    List<ShapePiece> placedShapes = new ArrayList<>();
    List<ShapePiece> blockedCells = new ArrayList<>();
    /**
     * Set through setBufferRaysShown. While true, render draws a shine at (bufferRaysCenterX,
     * bufferRaysCenterY) and rays to every shape in bufferShapes.
     */
    private boolean bufferRaysShown = false;
    /**
     * Starts empty. It is separate from the pendingActions array, which stays null until assigned.
     * Filled by the timer scheduled in show() with one Position per tile that is already done,
     * placed at boardTop2. It is emptied on every show().
     */
    private List<Position> actionQueue = new ArrayList<>();
    List<ShapePiece> movableShapes = new ArrayList<>();
    List<ShapePiece> fixedShapes = new ArrayList<>();
    List<ShapePiece> targetShapes = new ArrayList<>();
    /**
     * Shapes that the particle rays point at while particleRaysShown is set.
     */
    List<ShapePiece> effectParticles = new ArrayList<>();
    /**
     * Step counter of the four-step tutorial stages -6 to -3. tryPlacePiece advances it from 0 up
     * to 3 on each accepted cell, and render uses it to pick the pointer cell. show() resets it to
     * 0.
     */
    int comboCount = 0;
    private boolean levelUp = false;
    float hideOffsetY = -200.0F;
    /**
     * Four cell indices, -1 when empty. Each is emptied by its own releaseSlot method, which plays
     * an effect at the cell and stops its flashing.
     */
    int selectedRow = -1;
    int selectedCol = -1;
    int hoverRow = -1;
    int hoverCol = -1;
    ShapePiece hoveredShape = null;
    ShapePiece collectedGem = null;
    /**
     * Last marked cell found by findLeftNeighbor. rightNeighbor and topNeighbor play the same role
     * for findRightNeighbor and findTopNeighbor.
     */
    ShapePiece leftNeighbor = null;
    ShapePiece rightNeighbor = null;
    /**
     * Holds six slots, and each slot is null until a sound is stored in it. Index values from 0 to
     * 5 are the only valid ones.
     * Six slots, filled from the game screen assets at the end of the constructor.
     */
    private Sound[] clickSounds = new Sound[6];
    /**
     * Records that hammerPanel.build() has run, so useBonus builds the panel once. show() clears
     * it, so the panel is built again on the next visit.
     */
    boolean isHintActive = false;
    private boolean isCelebrating = false;
    int bonusTotal = 0;
    boolean leftCursorExited = false;
    boolean completed = false;
    boolean pendingRefresh = false;
    /**
     * Candidate values reused by pickSlotValues; each call clears it first.
     */
    private List<Integer> candidates = new ArrayList<>();
    boolean pendingRespawn = false;
    boolean bottomFilled = false;
    private TextureRegion markRegion = com.prilelio.games.puzzles.shapejoin.assets.GameAssets.INSTANCE.getGameScreen().markRegion;
    private TextureRegion checkRegion = com.prilelio.games.puzzles.shapejoin.assets.GameAssets.INSTANCE.getGameScreen().markRegion;
    ShapeActor shapeActor;
    private Button homeButton;
    private Button paintButton;
    Button clearCellButton;
    private Button leftPanel;
    private Button rightPanel;
    /**
     * Style the hint button starts with. hintButtonAltStyle replaces it once a placement starts or
     * the waiting piece is saved.
     */
    Button.ButtonStyle undoButton;
    Button hintButton;
    private Label scoreLabel;
    private Label paintLabel;
    /**
     * Bottom-left corners of the 25 grid cells, computed once in the constructor. The tiles, the
     * cells and the tutorial pointer all read them, so the grid must be laid out before any of
     * these.
     */
    private Position[] pendingActions;
    /**
     * Backing tiles under the grid cells. They are hidden when built, shown by showIntro and
     * hidden again by hide().
     */
    private ShapeTile[] buttons;
    /**
     * Indices 0 to 24 are used directly by the save and level-setup code, so the array must hold
     * at least 25 pieces.
     * Row-major grid, five cells per row; index - 5 is the cell directly above.
     */
    ShapePiece[] cells;
    private float hintX;
    private float hintY;
    protected ParticleEffectPool flashSprite;
    protected ParticleEffectPool dotSprite;
    protected ParticleEffectPool correctTexture;
    protected ParticleEffectPool selectedTexture;
    protected ParticleEffectPool bannerSprite;
    protected ParticleEffectPool comboBoardSpawnRegion;
    protected ParticleEffectPool bombEffects;
    protected ParticleEffectPool flashActiveSprite;
    protected ParticleEffectPool downGlowPool;
    protected ParticleEffectPool comboBoardSpawnMask;
    protected ParticleEffectPool borderTexture;
    protected ParticleEffectPool shapeTexture;
    protected ParticleEffectPool arrowTexture;
    protected ParticleEffectPool lockSprite;
    /**
     * Bomb pools used by addPieceEffect: cellTexture, borderTexture, centerSprite, selectedTexture
     * and sparkTexture serve values 1 to 5. Like every pool here, each is null until the
     * constructor assigns it.
     */
    protected ParticleEffectPool cellTexture;
    protected ParticleEffectPool flashBar;
    protected ParticleEffectPool arrowSprite;
    protected ParticleEffectPool comboBar;
    protected ParticleEffectPool bombSpawnRegion;
    protected ParticleEffectPool gemSprite;
    protected ParticleEffectPool leftGlowSprite;
    protected ParticleEffectPool upGlowSprite;
    protected ParticleEffectPool rightGlowSprite;
    protected ParticleEffectPool sparkSprite;
    private Actor cellLayerOne;
    private Actor cellLayerTwo;
    private Actor cellLayerThree;
    private Actor cellLayerFour;
    private Actor cellLayerFive;
    private Actor backgroundLayer;
    private Label infoPanel;
    private Label hammerLabel;
    /**
     * Four overlay sprites that the line, square and corner checks fill from matched cells and
     * slide onto the target cell before parking them off screen.
     */
    PieceOverlay[] dragSprites;
    float[] offsets;
    /**
     * Centre of the last pulse, written by playPulse.
     */
    float centerX;
    float centerY;
    private float bubbleX;
    private float bubbleAlpha;
    private float bubbleProgress;
    private Animation<TextureRegion> normalFrames;
    ShapeActor firstBallPiece;
    ShapeActor secondBallPiece;
    /**
     * Reusable action instances built once in the constructor and spliced by tryPlacePiece into
     * every turn sequence. One instance may sit in several stages of a single sequence, which is
     * why resetActions runs before each new sequence.
     */
    com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction shuffleBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction resetBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction solveBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.AreaClearTopEdgesAction areaClearTopEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction setBoardFlagFalseAction;
    com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction setBoardFlagOffAction;
    com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction showParticleRaysAction;
    com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction upAction;
    com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction electricSoundAction;
    /**
     * Zero-length delays created in the constructor and queued between the stage actions in
     * tryPlacePiece.
     */
    DelayAction starFirstDelay;
    DelayAction lightningFirstDelay;
    DelayAction bombFirstDelay;
    DelayAction paintFirstDelay;
    DelayAction starSecondDelay;
    DelayAction lightningSecondDelay;
    DelayAction bombSecondDelay;
    DelayAction paintSecondDelay;
    DelayAction resultDelay;
    DelayAction solvedBurstDelay;
    DelayAction leftExitDelay;
    DelayAction rightExitDelay;
    /**
     * Last action of every turn sequence that tryPlacePiece builds.
     */
    com.prilelio.games.puzzles.shapejoin.actions.RefreshBoardAction refreshBoardAction;
    /**
     * Each dialog or panel is paired with a wrapper field of the generic type Container. Both fields start
     * as null and are assigned separately, so each one needs its own null check.
     */
    private Container<GameOverDialog> gameOverDialogWrapper;
    private ActionBar actionBar;
    private Container<ActionBar> actionBarWrapper;
    ControlPanel controlPanel;
    Container<ControlPanel> controlPanelWrapper;
    HelpPanel helpWindow;
    Container<HelpPanel> helpPanelWrapper;
    private RewardDialog rewardWindow;
    private Container<RewardDialog> rewardDialogWrapper;
    private ShopPanel shopPanel;
    private Container<ShopPanel> shopPanelWrapper;
    /**
     * Shared y for the goal marks, the confetti and the queued mark positions: boardTop plus 0.67
     * of the header height.
     */
    private float boardLeft;
    private float boardBottom;
    private int popinCount;
    /**
     * Two icon actors, parked at y = -10000 until used.
     */
    Actor[] iconArray;
    float hintScale;
    float hintPhase;
    /**
     * Hex colour shared by the amount labels, the level label and the count-up score.
     */
    private static final String COLOR_DARK = "320d00";
    /**
     * Start x of the parked drag sprites; with their y of -300 they stay off screen.
     */
    private static final float LAYOUT_OFFSET_X = 300.0f;
    /**
     * Effect scale per pixel of tile size; a tile of 60 gives 0.6. Bomb effects use 0.02 instead.
     */
    private static final float ICE_CRACK_SCALE = 0.01f;
    /**
     * Cell count of the 5x5 grid. The position, tile, cell and saved-cell arrays are sized by it,
     * and saveGameState loops over exactly this many cells.
     */
    private static final int GRID_DOTS = 25;
    /**
     * X at which spawnRightEffect places its confetti; set by setBombScale.
     */
    private float bombScale;
    /**
     * Attribute value found by appendColumnChecks and applied as pressed mode to selectedCell.
     */
    private int lastMatchType;
    private float bufferRaysCenterX;
    private float bufferRaysCenterY;
    /**
     * Middle cell of the five-cell line matched by appendRowChecks. Its end step sets it back to
     * null, and it must be null when the next search starts, because the search only writes it on
     * a match.
     */
    private ShapePiece dropTarget;
    /**
     * Shapes the buffer rays point at while bufferRaysShown is set.
     */
    List<ShapePiece> bufferShapes = new ArrayList<>();
    /**
     * Board-sized image scaled about its centre; show() sets its x scale to 0 and keeps its y
     * scale at 1.
     */
    ScaledImage fader;
    private Button helpButton;
    Button nextButton;
    Button.ButtonStyle hintButtonAltStyle;
    /**
     * Y of the level HUD once it has slid in: the screen height minus two header heights.
     */
    private float boardTop;
    /**
     * Level HUD holding the goal tiles; it supplies the level data, the bonus counts and the goal
     * progress that saveGameState writes.
     */
    LevelHud board;
    private Actor bottomBar;
    private Actor background2;
    /**
     * The two answer pieces; activeIndex picks the one in play and the other waits to its right.
     */
    ShapePairPiece[] answerBoards;
    /**
     * X of each answer piece: index 0 is centred and index 1 sits 1.25 piece widths to its right.
     */
    float[] columnOffsets;
    /**
     * Y of the answer pieces: the margin plus the board top, minus a third of the preview size.
     */
    float boardScale2;
    /**
     * A third of a preview above boardScale2; the waiting piece moves there in showHintCells, and
     * the rotate hint is drawn there.
     */
    float bottomY;
    private float rotateHintX;
    private float rotateHintSize;
    /**
     * Rotate-hint frames drawn over the first answer column while the active piece is not a single
     * cell.
     */
    private Animation<TextureRegion> celebrationAnim;
    /**
     * Cursors that highlightPair places over the one or two hidden cells of a level's starting
     * pair. show() hides both and sets their ids to -1.
     */
    ShapeActor leftCursor;
    ShapeActor rightCursor;
    com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction releaseSlot2Action;
    com.prilelio.games.puzzles.shapejoin.actions.ClearRightEdgesAction clearRightEdgesAction;
    private BonusDialog bonusWindow;
    private GameOverDialog gameOverWindow;
    private NoInternetDialog noInternetWindow;

    /**
     * Set through setParticleRaysShown; while true, render draws rays to each shape in
     * effectParticles.
     */
    private boolean particleRaysShown = false;

    /**
     * True while pick mode is on: enterPickMode sets it and exitPickMode clears it.
     */
    boolean animating2 = false;
    /**
     * Set when a placement starts in tryPlacePiece; the cell, square and corner checks set it back
     * to false when they find a match.
     */
    boolean finishing = false;
    /**
     * Records that paintPanel.build() has run, so useHint builds the panel once; show() clears it.
     */
    boolean isFlipping = false;



    protected ParticleEffectPool wrongTexture;





    /**
     * Paint and hammer panels. Each one opens by scaling its full-screen container from 0 to 1.
     */
    ActionBar paintPanel;
    Container<ActionBar> paintPanelTable;
    ControlPanel hammerPanel;
    Container<ControlPanel> hammerPanelTable;
    protected ParticleEffectPool shadowTexture;
    protected ParticleEffectPool highlightTexture;
    protected ParticleEffectPool lockTexture;
    protected ParticleEffectPool starTexture;
    private float hintRateTimer;
    com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction showBufferRaysAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedTopEdgesAction clearMatchedTopEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedLeftEdgesAction clearMatchedLeftEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearLeftEdgesAction clearLeftEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearTopEdgesAction clearTopEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction markActiveCellsAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedRightEdgesAction clearMatchedRightEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.RecolorRightEdgesAction recolorRightEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction unmarkPiecesAction;
    com.prilelio.games.puzzles.shapejoin.actions.RecolorLeftEdgesAction recolorLeftEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.AreaClearLeftEdgesAction areaClearLeftEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.RecolorTopEdgesAction recolorTopEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.SelectAreaPiecesAction markBufferShapesAction;
    com.prilelio.games.puzzles.shapejoin.actions.AreaClearRightEdgesAction areaClearRightEdgesAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectGroupPiecesAction unmarkActiveCellsAction;
    com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction secondShakeAllPiecesAction;
    com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction shakeAllPiecesAction;
    private Container<RewardDialog> rewardTable;
    boolean isDragging;
    /**
     * True while the shop panel opened by showIntro2 is showing; onRestart clears it.
     */
    private boolean hasHorizontalMatch;
    /**
     * True while the game-over dialog opened by showSummary is showing; stopBoard clears it.
     */
    private boolean hasVerticalMatch;
    /**
     * True while the reward panel opened by onGameOver is showing; onContinue clears it.
     */
    private boolean flashActive;
    /**
     * True while the paint panel is showing; useHint sets it and hideActionBar clears it.
     */
    boolean pendingRefill;
    /**
     * True while the hammer panel is showing; useBonus sets it and hideControlPanel clears it.
     */
    boolean pendingReward;
    private NoInternetDialog dialog;




    protected ParticleEffectPool centerSprite;

    protected ParticleEffectPool sparkPool;

    protected ParticleEffectPool markSprite;

    protected ParticleEffectPool checkSprite;

    protected ParticleEffectPool starSprite;

    protected ParticleEffectPool comboPool;

    protected ParticleEffectPool leftGlowPool;

    protected ParticleEffectPool badgeSprite;

    protected ParticleEffectPool borderTexture2;

    protected ParticleEffectPool blueSparkPool;









    /**
     * Y for the marks that the one-second task in show() queues for finished goal tiles; it gets
     * the same value as boardLeft.
     */
    private float boardTop2;
    private ShopPanel shopWindow;
    private float particleRaysCenterY;
    /**
     * Hand image drawn by render as the tutorial pointer.
     */
    private TextureRegion pieceRegionA = GameAssets.INSTANCE.getGameScreen().hand;
    /**
     * Shine image drawn at the start and end of each ray.
     */
    private TextureRegion frameTexture = GameAssets.INSTANCE.getGameScreen().shine;
    float extraOffset;
    private int pendingColor;         // Color value for highlighting the target after match confirmation
    /**
     * X at which spawnLeftEffect places its confetti; set by setLeftX.
     */
    private float leftX;
    boolean dragActive;
    boolean dropPending;
    List<ShapePiece> queuedCells = new ArrayList<>();
    protected ParticleEffectPool boardTextures;
    protected ParticleEffectPool pieceTextures;
    protected ParticleEffectPool shapeTextures;
    protected ParticleEffectPool effectTextures;
    protected ParticleEffectPool cornerTextures;
    /**
     * Attribute value found by appendDiagonalChecks and applied as locked mode to hoveredShape.
     */
    private int flipCount;
    /**
     * Y the layer actors start from and sink back to: minus half the screen height, below the
     * screen.
     */
    private float boardOriginY;
    private Container<ShopPanel> shopTable;
    private Container<NoInternetDialog> noInternetTable;
    private ShapePiece focusPiece;
    int stepCount = 0;
    ShapePiece topNeighbor = null;
    ShapePiece hoveredCellTwo = null;
    protected ParticleEffectPool skillEffects;
    protected ParticleEffectPool dropBillboard;

    protected ParticleEffectPool backgroundTexture;
    protected ParticleEffectPool sparkTexture;

    private Container<BonusDialog> bonusDialogTable;
    private Container<GameOverDialog> gameOverTable;
    private Container<HelpPanel> helpPanelTable;
    /**
     * Used by render as the x of the special-slot mark; set by setTouchStartY.
     */
    private float touchStartY;
    /**
     * Next slot in clickSounds, from 0 to 5.
     */
    private int clickIndex;
    boolean pendingReset = false;
    private boolean flagged;
    /**
     * Set by onHide and cleared by showIntro2; onRestart opens the reward panel only while it is
     * false.
     */
    private boolean introDismissed;

    /**
     * Builds the whole screen in one pass, and order matters wherever a later step reads an
     * earlier actor. pendingActions must be filled before the tiles and pieces, homeButton must be
     * placed before background2, and nextButton before scoreLabel and the last two fields. The
     * dialog containers are added after every board actor.
     */
    private BonusDialog bonusDialog;
    float shakeOffsetX;
    Button.ButtonStyle hintButtonAlt;
    com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction clearBoardAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearLeftEdgesAction pieceIndexBAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearTopEdgesAction pieceIndexAAction;
    com.prilelio.games.puzzles.shapejoin.actions.AreaClearRightEdgesAction pieceIndexFAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearRightEdgesAction pieceIndexCAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedRightEdgesAction pieceFlagTrueCAction;
    com.prilelio.games.puzzles.shapejoin.actions.AreaClearLeftEdgesAction pieceIndexEAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedLeftEdgesAction pieceFlagTrueBAction;
    com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedTopEdgesAction pieceFlagTrueAAction;
    com.prilelio.games.puzzles.shapejoin.actions.RecolorRightEdgesAction mergePieceCAction;
    com.prilelio.games.puzzles.shapejoin.actions.RecolorTopEdgesAction mergePieceAAction;
    com.prilelio.games.puzzles.shapejoin.actions.RecolorLeftEdgesAction mergePieceBAction;
    com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction selectPiecesAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectGroupPiecesAction deselectAllBAction;
    com.prilelio.games.puzzles.shapejoin.actions.SelectAreaPiecesAction selectPiecesBAction;
    com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction deselectAllAction;
    com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction movePieceAction;
    com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction moveAndScaleAction;
    com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction firstUpdateAction;
    com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction secondUpdateAction;
    private GameOverDialog gameOverDialog;
    HelpPanel helpPanel;
    private RewardDialog rewardDialog;
    Button.ButtonStyle hintButtonStyle;
    protected ParticleEffectPool bombSprites;
    com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction tileAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction dropAnimator;
    com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction clockIcon;
    boolean flagD3;
    boolean flagE3;
    Button.ButtonStyle overlayActor;
    Button overlayGroup;
    ScheduleUpdateAction scheduleUpdateAction;
    ScheduleUpdateAction secondScheduleUpdateAction;
    DelayAction statusActor;
    com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction corner2Piece;
    com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction resetAction;
    ScaledImage scaleAnimator;
    ClearBoardAction clearAction;
    ClearLeftEdgesAction indexDAction;
    RecolorTopEdgesAction mergeAction;
    SelectAreaPiecesAction selectAction;
    MovePieceAction moveAction;
    SetBoardFlagFalseAction flagFalseAction;
    SetBoardFlagOffAction flagOffAction;
    private boolean overlayShown;
    private boolean popupShown;
    boolean dialogShown;
    boolean menuShown;
    AreaClearRightEdgesAction pieceIndexF;
    AreaClearTopEdgesAction pieceIndexD;
    SetBoardFlagFalseAction arrowRenderer;
    private boolean effectPending;
    boolean shiftPending;
    boolean refillPending;
    boolean actionBarShown;
    boolean controlPanelShown;
    AreaClearRightEdgesAction indexFAction;
    AreaClearLeftEdgesAction indexEAction;
    SetBoardFlagFalseAction setFlagFalseAction;
    ScheduleUpdateAction scheduleAction;
    Container<ActionBar> actionBarTable;
    Container<ControlPanel> controlPanelTable;
    private float originY;
    private boolean helpShown;

    /**
     * layout must answer every size query before any actor is placed. The GameAssets screen assets
     * must already be loaded, because field initialisers read markRegion, hand and shine before
     * this body runs.
     */
    public ShapeJoinBoard(ShapeJoinGame game, LayoutMetrics layout) {
        super(game, layout);
        float boardX = this.layout.getBoardX();
        float boardY = this.layout.getBoardY();
        float side = this.layout.getBoardSide();
        this.fader = new ScaledImage(this);
        // Origin at the center so scaling keeps it in place.
        this.fader.setOrigin(side * 0.5f, side * 0.5f);
        this.fader.setBounds(boardX, boardY, side, side);
        addActor(this.fader);
        Button.ButtonStyle headerStyle = new Button.ButtonStyle();
        headerStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().home));
        this.homeButton = new Button(headerStyle);
        this.homeButton.addListener(new BackPressListener(this));
        // A tenth of a tile is the gap from the screen edge and between the top buttons.
        float headerX = this.layout.getTileSize() / 10.0f;
        // Worked example: with screenHeight = 1280, header height 60, button 100 and margin 20, the row sits
        // at 1280 - 120 - 100 - 20 = 1040.
        float topRowY = this.screenHeight - this.layout.getHeaderHeight() * 2.0f - this.layout.getButtonSize() - this.layout.getMargin();
        this.homeButton.setBounds(headerX, topRowY, this.layout.getButtonSize(), this.layout.getButtonSize());
        addActor(this.homeButton);
        Button.ButtonStyle helpStyle = new Button.ButtonStyle();
        helpStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().help));
        this.helpButton = new Button(helpStyle);
        this.helpButton.addListener(new HelpButtonListener(this));
        float afterHeaderX = this.layout.getButtonSize() + headerX;
        // helpButton sits one more tenth-of-a-tile gap to the right of homeButton.
        this.helpButton.setBounds(this.layout.getTileSize() / 10.0f + afterHeaderX, topRowY, this.layout.getButtonSize(), this.layout.getButtonSize());
        addActor(this.helpButton);
        Button.ButtonStyle shopStyle = new Button.ButtonStyle();
        shopStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().iapButton));
        this.nextButton = new Button(shopStyle);
        this.nextButton.addListener(new PauseListener(this));
        // Mirrors homeButton on the right: the button's right edge sits one cellSize / 10 gap
        // inside x.
        this.nextButton.setBounds(this.screenWidth - this.layout.getTileSize() / 10.0f - this.layout.getButtonSize(), topRowY, this.layout.getButtonSize(), this.layout.getButtonSize());
        addActor(this.nextButton);
        Button.ButtonStyle clearCellStyle = new Button.ButtonStyle();
        clearCellStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().clearCell));
        this.clearCellButton = new Button(clearCellStyle);
        this.clearCellButton.addListener(new StartClickListener(this));
        Button.ButtonStyle hammerStyle = new Button.ButtonStyle();
        hammerStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().hammer));
        this.leftPanel = new Button(hammerStyle);
        this.leftPanel.addListener(new ContinueClickListener(this));
        Button.ButtonStyle paintStyle = new Button.ButtonStyle();
        paintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().paint));
        this.paintButton = new Button(paintStyle);
        this.paintButton.addListener(new ReplayClickListener(this));
        // Two styles for the hint button; it starts with the first one.
        this.undoButton = new Button.ButtonStyle();
        this.undoButton.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().undoEnabled));
        this.hintButtonAltStyle = new Button.ButtonStyle();
        this.hintButtonAltStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().undoDisabled));
        this.hintButton = new Button(this.undoButton);
        this.hintButton.addListener(new UndoButtonListener(this));
        // Bottom row: four buttons with equal gaps between and around them.
        float buttonSize = this.layout.getButtonSize();
        // Worked example: with screenWidth = 720 and buttons of 100, the gap is 64. The slots start at 64,
        // 228, 392 and 556, and the last button ends at 656, leaving 64 on the right.
        float gap = (this.screenWidth - 4.0f * buttonSize) / 5.0f;
        // The bottom row sits one margin below the board. Example: boardY 300, margin 20 and
        // buttons of 100 put the row at y 180.
        float rowY = this.layout.getBoardY() - this.layout.getMargin() - buttonSize;
        this.clearCellButton.setBounds(gap, rowY, buttonSize, buttonSize);
        float slot1X = gap + buttonSize + gap;
        this.paintButton.setBounds(slot1X, rowY, buttonSize, buttonSize);
        float slot2X = slot1X + buttonSize + gap;
        this.leftPanel.setBounds(slot2X, rowY, buttonSize, buttonSize);
        this.hintButton.setBounds(slot2X + buttonSize + gap, rowY, buttonSize, buttonSize);
        addActor(this.leftPanel);
        addActor(this.paintButton);
        addActor(this.clearCellButton);
        addActor(this.hintButton);
        Label.LabelStyle amountStyle = new Label.LabelStyle();
        amountStyle.font = this.layout.getFont();
        amountStyle.fontColor = Color.valueOf(COLOR_DARK);
        this.hammerLabel = new Label("", amountStyle);
        this.hammerLabel.setColor(Color.valueOf(COLOR_DARK));
        // Each amount label sits just right of its button with the same bottom edge;
        // refreshScoreLabel and refreshMoveLabel fill in the text.
        this.hammerLabel.setPosition(this.leftPanel.getX() + buttonSize, this.leftPanel.getY());
        addActor(this.hammerLabel);
        this.paintLabel = new Label("", amountStyle);
        this.paintLabel.setColor(Color.valueOf(COLOR_DARK));
        this.paintLabel.setPosition(this.paintButton.getX() + buttonSize, this.paintButton.getY());
        addActor(this.paintLabel);
        // Cell positions of the 5x5 grid, one unit of spacing between cells.
        this.pendingActions = new Position[GRID_DOTS];
        float cellSize = this.layout.getTileSize();
        for (int i = 0; i < GRID_DOTS; i++) {
            float gridX = this.layout.getBoardX();
            float col = i % 5;
            float gridY = this.layout.getBoardY();
            float row = i / 5;
            // The extra col and row add a one-pixel gap per step. With a tile of 60 and boardX 30,
            // cell 7 (column 2, row 1) sits at x = 120 + 30 + 2 = 152 and y = 60 + boardY + 1.
            this.pendingActions[i] = new Position(col * cellSize + gridX + col, row * cellSize + gridY + row);
        }
        this.buttons = new ShapeTile[GRID_DOTS];
        for (int i = 0; i < GRID_DOTS; i++) {
            ShapeTile tile = new ShapeTile(this.layout.getTileSize());
            tile.setKind(i);
            // Tiles share the cell positions, so each tile sits exactly under its cell.
            tile.setBounds(this.pendingActions[i].getX(), this.pendingActions[i].getY(), this.layout.getTileSize(), this.layout.getTileSize());
            this.buttons[i] = tile;
            addActor(tile);
            tile.setVisible(false);
        }
        this.cells = new ShapePiece[GRID_DOTS];
        for (int i = 0; i < GRID_DOTS; i++) {
            ShapePiece cell = new ShapePiece(this.layout.getTileSize(), this.layout.getTitleFont());
            // setShapeId ties the cell to its grid index, which the neighbour offsets and the
            // tutorial checks compare against.
            cell.setShapeId(i);
            cell.clear();
            cell.setBounds(this.pendingActions[i].getX(), this.pendingActions[i].getY(), this.layout.getTileSize(), this.layout.getTileSize());
            this.cells[i] = cell;
            cell.addListener(new BoardDragListener(this));
            addActor(cell);
        }
        // The factors -0.1 and 1.2 center the board over the 0..screenWidth span with equal overhang on each
        // side. For screenWidth = 720 it starts at -72 and is 864 wide, so it ends at 792.
        this.hudX = this.screenWidth * -0.1f;
        this.boardTop = this.screenHeight - this.layout.getHeaderHeight() * 2.0f;
        float hudSize = this.screenWidth * 1.2f;
        this.board = new LevelHud(this.layout, this);
        // The HUD goes on the stage first and its goal tiles after it, so the tiles draw above the
        // HUD.
        addActor(this.board);
        this.board.setBounds(this.hudX, this.boardTop, hudSize, hudSize);
        this.board.setVisible(false);
        for (TileActor tile : this.board.getTiles()) {
            addActor(tile);
        }
        ParticleEffect effectT1 = createParticleTEffect(1);
        ParticleEffect effectT2 = createParticleTEffect(2);
        ParticleEffect effectT3 = createParticleTEffect(3);
        ParticleEffect effectT4 = createParticleTEffect(4);
        ParticleEffect effectT5 = createParticleTEffect(5);
        ParticleEffect effectC1 = createParticleEffect(1);
        ParticleEffect effectC2 = createParticleEffect(2);
        ParticleEffect effectC3 = createParticleEffect(3);
        ParticleEffect effectC4 = createParticleEffect(4);
        ParticleEffect effectC5 = createParticleEffect(5);
        ParticleEffect effectS1 = createParticleEffect2(1);
        ParticleEffect effectS2 = createParticleEffect2(2);
        ParticleEffect effectS3 = createParticleEffect2(3);
        ParticleEffect effectS4 = createParticleEffect2(4);
        ParticleEffect effectS5 = createParticleEffect2(5);
        float effectScale = this.layout.getTileSize() * ICE_CRACK_SCALE;
        effectT1.scaleEffect(effectScale, effectScale, effectScale);
        effectT2.scaleEffect(effectScale, effectScale, effectScale);
        effectT3.scaleEffect(effectScale, effectScale, effectScale);
        effectT4.scaleEffect(effectScale, effectScale, effectScale);
        effectT5.scaleEffect(effectScale, effectScale, effectScale);
        effectC1.scaleEffect(effectScale, effectScale, effectScale);
        effectC2.scaleEffect(effectScale, effectScale, effectScale);
        effectC3.scaleEffect(effectScale, effectScale, effectScale);
        effectC4.scaleEffect(effectScale, effectScale, effectScale);
        effectC5.scaleEffect(effectScale, effectScale, effectScale);
        effectS1.scaleEffect(effectScale, effectScale, effectScale);
        effectS2.scaleEffect(effectScale, effectScale, effectScale);
        effectS3.scaleEffect(effectScale, effectScale, effectScale);
        effectS4.scaleEffect(effectScale, effectScale, effectScale);
        effectS5.scaleEffect(effectScale, effectScale, effectScale);
        new ParticleEffectPool(effectT1, 3, 5);
        new ParticleEffectPool(effectT2, 3, 5);
        new ParticleEffectPool(effectT3, 3, 5);
        new ParticleEffectPool(effectT4, 3, 5);
        new ParticleEffectPool(effectT5, 3, 5);
        new ParticleEffectPool(effectC1, 3, 5);
        new ParticleEffectPool(effectC2, 3, 5);
        new ParticleEffectPool(effectC3, 3, 5);
        new ParticleEffectPool(effectC4, 3, 5);
        new ParticleEffectPool(effectC5, 3, 5);
        new ParticleEffectPool(effectS1, 3, 5);
        new ParticleEffectPool(effectS2, 3, 5);
        new ParticleEffectPool(effectS3, 3, 5);
        new ParticleEffectPool(effectS4, 3, 5);
        new ParticleEffectPool(effectS5, 3, 5);
        ParticleEffect iceCrack = new ParticleEffect();
        // The second handle is the folder ParticleEffect.load reads the effect's images from.
        iceCrack.load(Gdx.files.internal("effects/icecrackeffect"),
                Gdx.files.internal("effects"));
        float iceCrackScale = this.layout.getTileSize() * ICE_CRACK_SCALE;
        iceCrack.scaleEffect(iceCrackScale, iceCrackScale, iceCrackScale);
        // A pool created with an initial capacity of 1 keeps at most 5 freed effects; obtain
        // builds a new one when none is free. This pool feeds addTouchEffect.
        this.backgroundTexture = new ParticleEffectPool(iceCrack, 1, 5);
        ParticleEffect bomb1 = createBombEffect(1);
        ParticleEffect bomb2 = createBombEffect(2);
        ParticleEffect bomb3 = createBombEffect(3);
        ParticleEffect bomb4 = createBombEffect(4);
        ParticleEffect bomb5 = createBombEffect(5);
        // Bomb effects use twice the ice-crack factor: a tile of 60 gives 1.2.
        float bombEffectScale = this.layout.getTileSize() * 0.02f;
        bomb1.scaleEffect(bombEffectScale, bombEffectScale, bombEffectScale);
        bomb2.scaleEffect(bombEffectScale, bombEffectScale, bombEffectScale);
        bomb3.scaleEffect(bombEffectScale, bombEffectScale, bombEffectScale);
        bomb4.scaleEffect(bombEffectScale, bombEffectScale, bombEffectScale);
        bomb5.scaleEffect(bombEffectScale, bombEffectScale, bombEffectScale);
        // Loaded from green, red, yellow, magenta and blue bomb files, in that order, so values 1
        // to 5 in addPieceEffect map to those colours.
        this.cellTexture = new ParticleEffectPool(bomb1, 3, 5);
        this.borderTexture = new ParticleEffectPool(bomb2, 3, 5);
        this.centerSprite = new ParticleEffectPool(bomb3, 3, 5);
        this.selectedTexture = new ParticleEffectPool(bomb4, 3, 5);
        this.sparkTexture = new ParticleEffectPool(bomb5, 3, 5);
        ParticleEffect mergedBomb1 = createMergedBombEffect(1);
        ParticleEffect mergedBomb2 = createMergedBombEffect(2);
        ParticleEffect mergedBomb3 = createMergedBombEffect(3);
        ParticleEffect mergedBomb4 = createMergedBombEffect(4);
        float mergedBombScale = this.layout.getTileSize() * 0.02f;
        mergedBomb1.scaleEffect(mergedBombScale, mergedBombScale, mergedBombScale);
        mergedBomb2.scaleEffect(mergedBombScale, mergedBombScale, mergedBombScale);
        mergedBomb3.scaleEffect(mergedBombScale, mergedBombScale, mergedBombScale);
        mergedBomb4.scaleEffect(mergedBombScale, mergedBombScale, mergedBombScale);
        // The four merged-bomb pools hold up to 5 freed effects each.
        this.markSprite = new ParticleEffectPool(mergedBomb1, 3, 5);
        this.checkSprite = new ParticleEffectPool(mergedBomb2, 3, 5);
        this.correctTexture = new ParticleEffectPool(mergedBomb3, 3, 5);
        this.starSprite = new ParticleEffectPool(mergedBomb4, 3, 5);
        ParticleEffect confetti1 = createConfettiEffect(1);
        ParticleEffect confetti2 = createConfettiEffect(2);
        ParticleEffect confetti3 = createConfettiEffect(3);
        ParticleEffect confetti4 = createConfettiEffect(4);
        ParticleEffect confetti5 = createConfettiEffect(5);
        float confettiScale = this.layout.getTileSize() * ICE_CRACK_SCALE;
        // Effects 1, 3 and 4 are scaled twice as large as 2 and 5.
        confetti1.scaleEffect(confettiScale * 2.0f, confettiScale * 2.0f, confettiScale * 2.0f);
        confetti2.scaleEffect(confettiScale, confettiScale, confettiScale);
        confetti3.scaleEffect(confettiScale * 2.0f, confettiScale * 2.0f, confettiScale * 2.0f);
        confetti4.scaleEffect(confettiScale * 2.0f, confettiScale * 2.0f, confettiScale * 2.0f);
        confetti5.scaleEffect(confettiScale, confettiScale, confettiScale);
        // Confetti pools keep at most 2 freed effects; obtainEffect picks among them by mode.
        this.arrowSprite = new ParticleEffectPool(confetti1, 1, 2);
        this.lockSprite = new ParticleEffectPool(confetti2, 1, 2);
        // obtainEffect takes confetti 2 from dropBillboard: the same pool.
        this.dropBillboard = this.lockSprite;
        this.comboPool = new ParticleEffectPool(confetti3, 1, 2);
        this.dotSprite = new ParticleEffectPool(confetti4, 1, 2);
        new ParticleEffectPool(confetti5, 1, 2);
        ParticleEffect trace2 = createTraceEffect(2);
        ParticleEffect trace1 = createTraceEffect(1);
        ParticleEffect trace5 = createTraceEffect(5);
        ParticleEffect trace4 = createTraceEffect(4);
        ParticleEffect trace3 = createTraceEffect(3);
        // Trace pools: red for bombEffects, green for leftGlowPool, blue for bannerSprite, yellow
        // for badgeSprite and magenta for downGlowPool. addGlowEffect picks among them by type.
        this.bombEffects = new ParticleEffectPool(trace2, 2, 5);
        this.leftGlowPool = new ParticleEffectPool(trace1, 2, 5);
        this.bannerSprite = new ParticleEffectPool(trace5, 2, 5);
        this.badgeSprite = new ParticleEffectPool(trace3, 2, 5);
        this.downGlowPool = new ParticleEffectPool(trace4, 2, 5);
        ParticleEffect leaf2 = createLeafEffect(2);
        ParticleEffect leaf1 = createLeafEffect(1);
        ParticleEffect leaf5 = createLeafEffect(5);
        ParticleEffect leaf4 = createLeafEffect(4);
        ParticleEffect leaf3 = createLeafEffect(3);
        // Leaf pools used by addSparkEffect, one per type 1 to 5.
        this.borderTexture2 = new ParticleEffectPool(leaf2, 2, 5);
        this.flashSprite = new ParticleEffectPool(leaf1, 2, 5);
        this.arrowTexture = new ParticleEffectPool(leaf5, 2, 5);
        this.blueSparkPool = new ParticleEffectPool(leaf3, 2, 5);
        this.gemSprite = new ParticleEffectPool(leaf4, 2, 5);
        this.dragSprites = new PieceOverlay[4];
        for (int i = 0; i < 4; i++) {
            this.dragSprites[i] = new PieceOverlay();
            // Sprites start at (300, -300), below the screen, until a check copies a cell into
            // them.
            this.dragSprites[i].setBounds(LAYOUT_OFFSET_X, -300.0f, this.layout.getTileSize(), this.layout.getTileSize());
            addActor(this.dragSprites[i]);
        }
        // updateCellActor picks one of these five layer actors by drag type 1 to 5; layoutOverlays
        // sets their bounds later in this constructor.
        this.cellLayerOne = new TextureDrawActor(this);
        this.bottomBar = new Gem2Actor(this);
        this.cellLayerThree = new Gem3Actor(this);
        this.cellLayerFour = new TitleLogoActor(this);
        this.cellLayerFive = new BackgroundImageActor(this);
        createTopPanel();
        addActor(this.cellLayerOne);
        addActor(this.bottomBar);
        addActor(this.cellLayerThree);
        addActor(this.cellLayerFour);
        addActor(this.cellLayerFive);
        this.background2 = new BackgroundActor(this);
        float iconSize = this.layout.getButtonSize();
        float iconX = this.homeButton.getX();
        float iconTopY = this.layout.getBoardY() + this.layout.getBoardSide();
        // The level icon sits at homeButton's x, just above the board's top edge.
        this.background2.setBounds(iconX, iconTopY, iconSize, iconSize);
        addActor(this.background2);
        Label.LabelStyle levelStyle = new Label.LabelStyle();
        levelStyle.font = this.layout.getFont();
        levelStyle.fontColor = Color.valueOf(COLOR_DARK);
        this.infoPanel = new Label("0", levelStyle);
        this.infoPanel.setColor(Color.valueOf(COLOR_DARK));
        // Vertically centered next to the icon.
        float levelTextY = iconTopY + (iconSize - this.infoPanel.getHeight()) * 0.5f;
        this.infoPanel.setPosition(this.layout.getMargin() + iconX + iconSize, levelTextY);
        addActor(this.infoPanel);
        layout.measureText(" Level: 9 ", layout.getFont());
        Label.LabelStyle scoreStyle = new Label.LabelStyle();
        scoreStyle.font = this.layout.getFont();
        scoreStyle.fontColor = Color.valueOf("FFFF00");
        this.scoreLabel = new Label("0", scoreStyle);
        this.scoreLabel.setColor(Color.valueOf("FFFF00"));
        float coinTextX = this.nextButton.getX();
        float coinTextY = this.nextButton.getY();
        // A first placement at nextButton; updateScoreLabel later moves the label to the left of
        // the button.
        this.scoreLabel.setPosition(coinTextX, coinTextY + this.nextButton.getHeight() * 0.75f);
        addActor(this.scoreLabel);
        this.answerBoards = new ShapePairPiece[2];
        this.columnOffsets = new float[2];
        float boardBottomY = this.layout.getBoardY();
        float boardTopY = this.layout.getBoardSide() + boardBottomY;
        // Example: boardY 300, side 500, margin 20 and preview 150 give a board top of 800,
        // boardScale2 = 770 and bottomY = 820.
        this.boardScale2 = this.layout.getMargin() + boardTopY - this.layout.getPreviewSize() / 3.0f;
        this.bottomY = this.boardScale2 + this.layout.getPreviewSize() / 3.0f;
        float answerBW = this.layout.getPreviewSize();
        float firstBoardX = (this.screenWidth - answerBW) * 0.5f;
        for (int i = 0; i < 2; i++) {
            this.answerBoards[i] = new ShapePairPiece(this.layout.getPreviewSize());
            // First board centered, the second one shifted right by 1.25 board widths.
            this.columnOffsets[i] = answerBW * (i * 1.25f) + firstBoardX;
            this.answerBoards[i].setBounds(this.columnOffsets[i], this.boardScale2, this.layout.getPreviewSize(), this.layout.getPreviewSize());
            this.answerBoards[i].addListener(new TileRotateListener(this));
            addActor(this.answerBoards[i]);
        }
        this.rotateHintX = this.columnOffsets[0];
        this.rotateHintY = this.bottomY;
        this.rotateHintSize = this.layout.getPreviewSize();
        // 8 frames, 0.4s each; the last frame is repeated.
        TextureRegion[] starRegions = { new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate1),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate2),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate3),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate4),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate5),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate5),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate5),
                new TextureRegion(GameAssets.INSTANCE.getGameScreen().rotate5) };
        this.celebrationAnim = new Animation<>(0.4f, starRegions);
        this.leftCursor = new ShapeActor();
        addActor(this.leftCursor);
        this.rightCursor = new ShapeActor();
        addActor(this.rightCursor);
        this.layout.getHeaderHeight();
        // Each action gets this board as its target. The three recolor actions and the four select
        // and deselect actions are built without it.
        this.resetBoardAction = new com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction(this);
        this.releaseSlot2Action = new com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction(this);
        this.shuffleBoardAction = new com.prilelio.games.puzzles.shapejoin.actions.ShuffleBoardAction(this);
        this.solveBoardAction = new com.prilelio.games.puzzles.shapejoin.actions.SolveBoardAction(this);
        this.clearRightEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.ClearRightEdgesAction(this);
        this.clearTopEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.ClearTopEdgesAction(this);
        this.clearLeftEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.ClearLeftEdgesAction(this);
        this.areaClearTopEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.AreaClearTopEdgesAction(this);
        this.areaClearLeftEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.AreaClearLeftEdgesAction(this);
        this.areaClearRightEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.AreaClearRightEdgesAction(this);
        this.clearMatchedRightEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedRightEdgesAction(this);
        this.clearMatchedTopEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedTopEdgesAction(this);
        this.clearMatchedLeftEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.ClearMatchedLeftEdgesAction(this);
        this.recolorRightEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.RecolorRightEdgesAction();
        this.recolorTopEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.RecolorTopEdgesAction();
        this.recolorLeftEdgesAction = new com.prilelio.games.puzzles.shapejoin.actions.RecolorLeftEdgesAction();
        this.markActiveCellsAction = new com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction();
        this.unmarkActiveCellsAction = new com.prilelio.games.puzzles.shapejoin.actions.DeselectGroupPiecesAction();
        this.markBufferShapesAction = new com.prilelio.games.puzzles.shapejoin.actions.SelectAreaPiecesAction();
        this.unmarkPiecesAction = new com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction();
        this.showBufferRaysAction = new com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction(this);
        this.setBoardFlagFalseAction = new com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction(this);
        this.showParticleRaysAction = new com.prilelio.games.puzzles.shapejoin.actions.MoveAndScaleAction(this);
        this.setBoardFlagOffAction = new com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction(this);
        this.shakeAllPiecesAction = new com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction(this);
        // This is a separate instance of the same action class, so it keeps its own state apart
        // from shakeAllPiecesAction.
        this.secondShakeAllPiecesAction = new com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction(this);
        this.upAction = new com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction(this);
        this.electricSoundAction = new com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction(this);
        this.starFirstDelay = Actions.delay(0.0f);
        this.lightningFirstDelay = Actions.delay(0.0f);
        this.bombFirstDelay = Actions.delay(0.0f);
        this.paintFirstDelay = Actions.delay(0.0f);
        this.starSecondDelay = Actions.delay(0.0f);
        this.lightningSecondDelay = Actions.delay(0.0f);
        this.bombSecondDelay = Actions.delay(0.0f);
        this.paintSecondDelay = Actions.delay(0.0f);
        Actions.delay(0.0f);
        Actions.delay(0.0f);
        Actions.delay(0.0f);
        this.resultDelay = Actions.delay(0.0f);
        this.solvedBurstDelay = Actions.delay(0.0f);
        this.leftExitDelay = Actions.delay(0.0f);
        this.rightExitDelay = Actions.delay(0.0f);
        this.refreshBoardAction = new com.prilelio.games.puzzles.shapejoin.actions.RefreshBoardAction(this);
        // Full-screen dialogs, each hidden and wrapped in a full-screen container.
        Window.WindowStyle bonusWindowStyle = new Window.WindowStyle();
        bonusWindowStyle.titleFont = this.layout.getTitleFont();
        bonusWindowStyle.titleFontColor = this.game.getTitleColor();
        this.bonusWindow = new BonusDialog(bonusWindowStyle, this.layout, this, this.game);
        this.bonusWindow.setModal(false);
        this.bonusWindow.setBounds(0.0f, 0.0f, this.screenWidth, this.screenHeight);
        this.bonusDialogTable = new Container<>(this.bonusWindow);
        this.bonusDialogTable.setSize(this.screenWidth, this.screenHeight);
        this.bonusDialogTable.setPosition(0.0f, 0.0f);
        // setTransform(true) is needed for a scene2d group's scale to take effect, so the
        // container can grow from 0 when opened.
        this.bonusDialogTable.setTransform(true);
        this.bonusDialogTable.setScale(0.0f, 0.0f);
        addActor(this.bonusDialogTable);
        Window.WindowStyle gameOverWindowStyle = new Window.WindowStyle();
        gameOverWindowStyle.titleFont = this.layout.getTitleFont();
        gameOverWindowStyle.titleFontColor = this.game.getTitleColor();
        this.gameOverWindow = new GameOverDialog(gameOverWindowStyle, this.layout, this.game, this);
        this.gameOverWindow.setModal(false);
        this.gameOverWindow.setBounds(0.0f, 0.0f, this.screenWidth, this.screenHeight);
        this.gameOverTable = new Container<>(this.gameOverWindow);
        this.gameOverTable.setSize(this.screenWidth, this.screenHeight);
        this.gameOverTable.setPosition(0.0f, 0.0f);
        this.gameOverTable.setTransform(true);
        this.gameOverTable.setScale(0.0f, 0.0f);
        addActor(this.gameOverTable);
        Window.WindowStyle paintPanelStyle = new Window.WindowStyle();
        paintPanelStyle.titleFont = this.layout.getTitleFont();
        paintPanelStyle.titleFontColor = this.game.getTitleColor();
        this.paintPanel = new ActionBar(paintPanelStyle, this.layout, this, this.game);
        this.paintPanel.setModal(false);
        this.paintPanel.setBounds(0.0f, 0.0f, this.screenWidth, this.screenHeight);
        this.paintPanelTable = new Container<>(this.paintPanel);
        this.paintPanelTable.setSize(this.screenWidth, this.screenHeight);
        this.paintPanelTable.setPosition(0.0f, 0.0f);
        this.paintPanelTable.setTransform(true);
        this.paintPanelTable.setScale(0.0f, 0.0f);
        addActor(this.paintPanelTable);
        Window.WindowStyle hammerPanelStyle = new Window.WindowStyle();
        hammerPanelStyle.titleFont = this.layout.getTitleFont();
        hammerPanelStyle.titleFontColor = this.game.getTitleColor();
        this.hammerPanel = new ControlPanel(hammerPanelStyle, this.layout, this, this.game);
        this.hammerPanel.setModal(false);
        this.hammerPanel.setBounds(0.0f, 0.0f, this.screenWidth, this.screenHeight);
        this.hammerPanelTable = new Container<>(this.hammerPanel);
        this.hammerPanelTable.setSize(this.screenWidth, this.screenHeight);
        this.hammerPanelTable.setPosition(0.0f, 0.0f);
        this.hammerPanelTable.setTransform(true);
        this.hammerPanelTable.setScale(0.0f, 0.0f);
        addActor(this.hammerPanelTable);
        Window.WindowStyle helpWindowStyle = new Window.WindowStyle();
        helpWindowStyle.titleFont = this.layout.getTitleFont();
        helpWindowStyle.titleFontColor = this.game.getTitleColor();
        this.helpWindow = new HelpPanel(helpWindowStyle, this.layout, this);
        this.helpWindow.setModal(false);
        this.helpWindow.setBounds(0.0f, 0.0f, this.screenWidth, this.screenHeight);
        this.helpPanelTable = new Container<>(this.helpWindow);
        this.helpPanelTable.setSize(this.screenWidth, this.screenHeight);
        this.helpPanelTable.setPosition(0.0f, 0.0f);
        this.helpPanelTable.setTransform(true);
        this.helpPanelTable.setScale(0.0f, 0.0f);
        addActor(this.helpPanelTable);
        Window.WindowStyle rewardWindowStyle = new Window.WindowStyle();
        rewardWindowStyle.titleFont = this.layout.getTitleFont();
        rewardWindowStyle.titleFontColor = this.game.getTitleColor();
        this.rewardWindow = new RewardDialog(rewardWindowStyle, this.layout, this, this.game, this);
        this.rewardWindow.setModal(false);
        this.rewardWindow.setBounds(0.0f, 0.0f, this.screenWidth, this.screenHeight);
        this.rewardTable = new Container<>(this.rewardWindow);
        this.rewardTable.setSize(this.screenWidth, this.screenHeight);
        this.rewardTable.setPosition(0.0f, 0.0f);
        this.rewardTable.setTransform(true);
        this.rewardTable.setScale(0.0f, 0.0f);
        addActor(this.rewardTable);
        // createCounterPanel adds the shop panel, and layoutOverlays needs the five layer actors
        // built above.
        createCounterPanel();
        layoutOverlays();
        // Both fields start 0.67 of the layout's header height above boardTop, so a header of 60
        // gives 40.2. This reads the height from the layout parameter, not from the field.
        this.boardLeft = layout.getHeaderHeight() * 0.67f + this.boardTop;
        this.boardTop2 = layout.getHeaderHeight() * 0.67f + this.boardTop;
        this.clickIndex = 0;
        this.clickSounds[0] = GameAssets.INSTANCE.getGameScreen().destroySound0;
        this.clickSounds[1] = GameAssets.INSTANCE.getGameScreen().destroySound1;
        this.clickSounds[2] = GameAssets.INSTANCE.getGameScreen().destroySound2;
        this.clickSounds[3] = GameAssets.INSTANCE.getGameScreen().destroySound3;
        this.clickSounds[4] = GameAssets.INSTANCE.getGameScreen().destroySound4;
        this.clickSounds[5] = GameAssets.INSTANCE.getGameScreen().destroySound5;
        // Two icons, parked off screen until used.
        this.iconArray = new Actor[2];
        float iconSide = this.layout.getTileSize() * 0.5f;
        for (int i = 0; i < 2; i++) {
            Actor icon = new ImageActor(this);
            icon.setBounds(iconSide, -10000.0f, iconSide, iconSide);
            this.iconArray[i] = icon;
            addActor(icon);
        }
        // Set last because they read nextButton's final bounds.
        this.iconTargetX = this.nextButton.getX();
        this.iconTargetY = this.nextButton.getY() + this.nextButton.getHeight() * 0.5f;
    }

    /**
     * Flags every plain cell, one that is not marked, locked, pressed or hovered, as linked so it
     * can be picked. animating2 records that pick mode stays on until exitPickMode.
     */
    static void enterPickMode(ShapeJoinBoard board) {
        board.animating2 = true;
        for (ShapePiece cell : board.cells) {
            if (!cell.isMarked() && !cell.isLocked() && !cell.isPressed() && !cell.isHover()) {
                cell.setLinked(true);
            }
        }
    }

    // The clear-cell button (StartClickListener) with 200 coins or more.
    void startWithCoins() {
        enterPickMode(this);
    }

    /**
     * This works only on levels 0 and above and only while no placement is running. isHintActive
     * makes sure hammerPanel is built just once.
     */
    static void useBonus(ShapeJoinBoard board) {
        if (!board.isPaused && board.level > -1) {
            if (board.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getOpening().clickSound.play();
            }
            if (!board.isHintActive) {
                board.hammerPanel.build();
                board.isHintActive = true;
            }
            // With no hammers left, showIntro2 opens the shop, or the no-internet panel when there
            // is no network, instead of the hammer panel.
            if (board.game.getHammerAmount() > 0) {
                board.pendingReward = true;
                board.hammerPanel.refresh();
                // The panel scales from 0 to 1 over 0.35 s about the screen centre; toFront keeps
                // it above every board actor.
                board.hammerPanelTable.setScale(0.0F, 0.0F);
                board.hammerPanelTable.setVisible(true);
                board.hammerPanelTable.setOrigin(board.screenWidth * 0.5F, board.screenHeight * 0.5F);
                board.hammerPanelTable.toFront();
                board.hammerPanelTable.addAction(Actions.scaleTo(1.0F, 1.0F, 0.35F));
            } else {
                board.showIntro2();
            }
        }
    }

    // The hammer button (ContinueClickListener).
    void handleContinue() {
        useBonus(this);
    }

    /**
     * This mirrors useBonus for hints. isFlipping makes sure paintPanel is built just once, and
     * pendingRefill is set when a hint is available.
     */
    static void useHint(ShapeJoinBoard board) {
        if (!board.isPaused && board.level > -1) {
            if (board.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getOpening().clickSound.play();
            }
            if (!board.isFlipping) {
                board.paintPanel.build();
                board.isFlipping = true;
            }
            // With no paint left, showIntro2 offers more instead of opening the paint panel.
            if (board.game.getPaintAmount() > 0) {
                board.pendingRefill = true;
                board.paintPanel.refresh();
                board.paintPanelTable.setScale(0.0F, 0.0F);
                board.paintPanelTable.setVisible(true);
                board.paintPanelTable.setOrigin(board.screenWidth * 0.5F, board.screenHeight * 0.5F);
                board.paintPanelTable.toFront();
                board.paintPanelTable.addAction(Actions.scaleTo(1.0F, 1.0F, 0.35F));
            } else {
                board.showIntro2();
            }
        }
    }

    // The paint button (ReplayClickListener).
    void handleReplay() {
        useHint(this);
    }

    /**
     * Stores the waiting piece in the GameState's third question slot and switches the hint button
     * to its alternate style; fillQuestionPiece uses that slot the next time it fills a piece,
     * then empties it. Nothing happens when there is no GameState.
     */
    static void saveQuestionCell(ShapeJoinBoard board) {
        GameState state = board.game.getGameState();
        if (state != null) {
            board.hintButton.setStyle(board.hintButtonAltStyle);
            QuestionCellInfo info = new QuestionCellInfo();
            info.copyFrom(board.answerBoards[1 - board.activeIndex]);
            state.setQuestionCellInfo3(info);
            board.game.setGameState(state);
        }
    }

    // The undo button (UndoButtonListener).
    void handleHint() {
        saveQuestionCell(this);
    }

    /**
     * Returns the first cell, in index order, whose cooldown is above 0, or null when no cell is
     * cooling down.
     */
    static ShapePiece getHeldPiece(ShapeJoinBoard board) {
        ShapePiece[] cells = board.cells;
        int length = cells.length;
        ShapePiece cell;
        for (int i = 0; i < length; i++) {
            cell = cells[i];
            if (cell.getCooldown() > 0) {
                return cell;
            }
        }
        cell = null;
        return cell;
    }

    /**
     * Returns the first cell that is not plain: dragged, cooling down, with an assigned kind above
     * 0, marked, hovered, pressed or locked. Null means every cell is plain.
     */
    static ShapePiece findOccupiedCell(ShapeJoinBoard board) {
        ShapePiece[] cells = board.cells;
        int length = cells.length;
        ShapePiece cell;
        for (int i = 0; i < length; i++) {
            cell = cells[i];
            if (cell.getDragType() != -1 || cell.getCooldown() > 0 || cell.getAssignedKind() > 0 || cell.isMarked() || cell.isHover() || cell.isPressed() || cell.isLocked()) {
                return cell;
            }
        }
        cell = null;
        return cell;
    }

    /**
     * Ends pick mode by unlinking every cell. Only a completed pick plays the clear sound and
     * charges 200 coins; a cancel costs nothing. Example: 350 coins become 150, and the coin label
     * is rewritten right away.
     */
    static void exitPickMode(ShapeJoinBoard board, boolean cancelled) {
        board.animating2 = false;
        ShapePiece[] cells = board.cells;
        for (ShapePiece cell : cells) {
            cell.setLinked(false);
        }
        if (!cancelled) {
            board.game.playSound(GameAssets.INSTANCE.getGameScreen().clearButtonSound);
            int coins = board.game.getCoins();
            board.game.setCoins(coins - 200);
            board.updateScoreLabel();
        }
    }

    // The clear-cell button pressed again in pick mode (StartClickListener, cancelled).
    void handleStart(boolean cancelled) {
        exitPickMode(this, cancelled);
    }

    // A cell tapped in pick mode (BoardDragListener, not cancelled: the cell is cleared).
    void showHint(boolean cancelled) {
        exitPickMode(this, cancelled);
    }

    // Returns 0, 1 or 2 for the attribute that all given cells share, or -1; special cells use one value for all three.
    static int findCommonAttribute(ShapeJoinBoard board, int[] indices) {
        ShapePiece first = board.cells[indices[0]];
        int colorId = first.getRightEdge();
        int shapeId = first.getTopEdge();
        int patternId = first.getLeftEdge();
        // Special cells stand in with their mode for all three attributes, so a cell in selected
        // mode 3 agrees with any cell that has a 3 on the attribute being compared.
        if (first.isMarked() || first.isPressed() || first.isHover() || first.isLocked()) {
            colorId = first.getMode();
            shapeId = first.getMode();
            patternId = first.getMode();
        }
        int result = -1;
        // A first cell with no attribute at all never matches anything.
        if (colorId != -1 || shapeId != -1 || patternId != -1) {
            int sameColor = 1;
            int sameShape = 1;
            int samePattern = 1;
            for (int i = 1; i < indices.length; i++) {
                ShapePiece other = board.cells[indices[i]];
                int otherColor = other.getRightEdge();
                int otherShape = other.getTopEdge();
                int otherPattern = other.getLeftEdge();
                if (other.isMarked() || other.isPressed() || other.isHover() || other.isLocked()) {
                    otherColor = other.getMode();
                    otherShape = other.getMode();
                    otherPattern = other.getMode();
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
            // Priority is right, then top, then left: four cells that all have right 3 and top 2
            // return 0.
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

    /**
     * Handles a tap on a grid cell. When the active piece fits the cell, a two-cell piece also
     * fits the neighbour in its direction, and the tutorial step allows the cell, it queues the
     * whole turn as one SequenceAction on the active piece and returns. Otherwise it calls
     * startDelayTimer on the cell and plays the invalid-move sound. Nothing happens while isPaused
     * is set.
     */
    static void tryPlacePiece(ShapeJoinBoard board, ShapePiece cell) {
        if (!board.isPaused) {
            ShapePairPiece[] shapes = board.answerBoards;
            int placed = 0;
            if (shapes[0] != null) {
                ShapePairPiece shape = shapes[board.activeIndex];
                boolean fits = board.canConnect(cell, shape);
                if (!shape.isIsolated()) {
                    int index = cell.getIndex();
                    // variant picks one of eight index offsets: +5, +6, +1, -4, -5, -6, -1 and +4.
                    // Example: variant 1 on cell 12 reaches cell 18; on cell 14, in the last
                    // column, there is no neighbour.
                    int direction = board.answerBoards[board.activeIndex].variant;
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
                    // A two-cell piece whose neighbour would fall off the board is refused.
                    if (neighbor != null) {
                        boolean neighborFits = board.canPlaceCell(neighbor, shape);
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
                        // Levels -8 and -7 accept only cells 2 and 6.
                        if ((board.level != -8 || cellIndex == 2) && (board.level != -7 || cellIndex == 6)) {
                            accepted: {
                                // The four-step stages accept only the cell of the current
                                // comboCount step: on level -4, steps 0 to 3 need cells 2, 7, 7
                                // and 12. The last step leaves comboCount at 3. These cells must
                                // stay the same as the pointer cells in render.
                                if (board.level == -4) {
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
                                // Levels -2 and -1 accept only cells 6 and 8.
                                if (board.level == -2 && cellIndex != 6 || board.level == -1 && cellIndex != 8) {
                                    break rejected;
                                }
                            }
                            placed = 1;
                        }
                    }
                    if (placed != 0) {
                        // From here the board ignores taps until the turn resets its busy state.
                        board.isPaused = true;
                        board.hintButton.setStyle(board.hintButtonAltStyle);
                        board.finishing = true;
                        // The shared actions still hold state from the last turn, so they are
                        // reset before being queued again.
                        resetActions(board);
                        board.answerBoards[board.activeIndex].clearActions();
                        SequenceAction sequence = new SequenceAction();
                        board.answerBoards[board.activeIndex].toFront();
                        // Lower indexed rows move for longer: a cell in row 0 (index 0 to 4) takes
                        // 0.6 s and one in row 4 takes 0.2 s. The piece lands a third of a tile
                        // left of and below the cell's corner.
                        float moveDuration = (5 - cell.getIndex() / 5) * 0.1F + 0.1F;
                        float offset = board.layout.getTileSize() / 3.0F;
                        sequence.addAction(Actions.moveTo(cell.getX() - offset, cell.getY() - offset, moveDuration));
                        sequence.addAction(Actions.run(new BlockUpdater(board, cell)));
                        sequence.addAction(Actions.run(new PairPlacementTask(board)));
                        // Above level 26 all four checks run. Example: level 12 gets the cell and
                        // diagonal checks but not the line or square checks.
                        int levelId = board.level;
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
                        sequence.addAction(Actions.after(Actions.run(new MatchCheckRunnable(board))));
                        sequence.addAction(Actions.after(Actions.run(new ValidateMatchesTask(board))));
                        List<com.badlogic.gdx.scenes.scene2d.Action> resetStage = new ArrayList<>();
                        resetStage.add(Actions.run(new PieceSelectRunnable(board)));
                        resetStage.add(Actions.run(new ProgressUpdater(board)));
                        resetStage.add(board.resetBoardAction);
                        resetStage.add(board.starFirstDelay);
                        resetStage.add(Actions.run(new StarSecondDelaySetter(board)));
                        resetStage.add(board.markActiveCellsAction);
                        resetStage.add(board.starSecondDelay);
                        resetStage.add(board.unmarkActiveCellsAction);
                        resetStage.add(board.shakeAllPiecesAction);
                        // clearRightEdgesAction, clearTopEdgesAction and clearLeftEdgesAction are the same
                        // instances that end the clear and shuffle stages too. The reset stage and
                        // the solve stage likewise share shakeAllPiecesAction, and the clear and
                        // shuffle stages share secondShakeAllPiecesAction.
                        resetStage.add(board.clearRightEdgesAction);
                        resetStage.add(board.clearTopEdgesAction);
                        resetStage.add(board.clearLeftEdgesAction);
                        for (com.badlogic.gdx.scenes.scene2d.Action action : resetStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.Action> clearStage = new ArrayList<>();
                        clearStage.add(Actions.run(new PieceSelectFilterRunnable(board)));
                        clearStage.add(Actions.run(new BombFirstDelaySetter(board)));
                        clearStage.add(board.releaseSlot2Action);
                        clearStage.add(board.bombFirstDelay);
                        clearStage.add(Actions.run(new BombSecondDelaySetter(board)));
                        clearStage.add(board.showBufferRaysAction);
                        clearStage.add(board.bombSecondDelay);
                        clearStage.add(board.unmarkPiecesAction);
                        clearStage.add(board.setBoardFlagFalseAction);
                        clearStage.add(board.secondShakeAllPiecesAction);
                        clearStage.add(board.clearRightEdgesAction);
                        clearStage.add(board.clearTopEdgesAction);
                        clearStage.add(board.clearLeftEdgesAction);
                        for (com.badlogic.gdx.scenes.scene2d.Action action : clearStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.Action> shuffleStage = new ArrayList<>();
                        shuffleStage.add(Actions.run(new ConnectionCheckTask(board)));
                        shuffleStage.add(Actions.run(new BarUpdater(board)));
                        shuffleStage.add(board.shuffleBoardAction);
                        shuffleStage.add(board.paintFirstDelay);
                        shuffleStage.add(Actions.run(new PaintSecondDelaySetter(board)));
                        shuffleStage.add(board.showParticleRaysAction);
                        shuffleStage.add(board.paintSecondDelay);
                        shuffleStage.add(board.electricSoundAction);
                        shuffleStage.add(board.setBoardFlagOffAction);
                        shuffleStage.add(board.secondShakeAllPiecesAction);
                        shuffleStage.add(board.recolorRightEdgesAction);
                        shuffleStage.add(board.recolorTopEdgesAction);
                        shuffleStage.add(board.recolorLeftEdgesAction);
                        shuffleStage.add(board.clearRightEdgesAction);
                        shuffleStage.add(board.clearTopEdgesAction);
                        shuffleStage.add(board.clearLeftEdgesAction);
                        for (com.badlogic.gdx.scenes.scene2d.Action action : shuffleStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.Action> solveStage = new ArrayList<>();
                        solveStage.add(Actions.run(new PieceSelectAltRunnable(board)));
                        solveStage.add(Actions.run(new LightningFirstDelaySetter(board)));
                        solveStage.add(board.solveBoardAction);
                        solveStage.add(board.lightningFirstDelay);
                        solveStage.add(Actions.run(new LightningSecondDelaySetter(board)));
                        solveStage.add(board.markBufferShapesAction);
                        solveStage.add(board.lightningSecondDelay);
                        solveStage.add(board.unmarkPiecesAction);
                        solveStage.add(board.shakeAllPiecesAction);
                        solveStage.add(board.areaClearRightEdgesAction);
                        solveStage.add(board.areaClearTopEdgesAction);
                        solveStage.add(board.areaClearLeftEdgesAction);
                        for (com.badlogic.gdx.scenes.scene2d.Action action : solveStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.Action> flagStage = new ArrayList<>();
                        flagStage.add(Actions.run(new DistributeSlotsTask(board)));
                        // The flag stage and the repeat flag stage run the same three
                        // clearMatched actions, each time after a different start task.
                        flagStage.add(board.clearMatchedRightEdgesAction);
                        flagStage.add(board.clearMatchedTopEdgesAction);
                        flagStage.add(board.clearMatchedLeftEdgesAction);
                        for (com.badlogic.gdx.scenes.scene2d.Action action : flagStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        List<com.badlogic.gdx.scenes.scene2d.Action> repeatFlagStage = new ArrayList<>();
                        repeatFlagStage.add(Actions.run(new ShapeGroupTask(board)));
                        repeatFlagStage.add(board.clearMatchedRightEdgesAction);
                        repeatFlagStage.add(board.clearMatchedTopEdgesAction);
                        repeatFlagStage.add(board.clearMatchedLeftEdgesAction);
                        for (com.badlogic.gdx.scenes.scene2d.Action action : repeatFlagStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        sequence.addAction(Actions.after(Actions.run(new HintBarUpdater(board))));
                        sequence.addAction(Actions.after(Actions.run(new ToggleBarRunnable(board))));
                        sequence.addAction(Actions.after(Actions.run(new LevelCompleteRunnable(board))));
                        sequence.addAction(Actions.after(board.leftExitDelay));
                        sequence.addAction(Actions.after(board.rightExitDelay));
                        sequence.addAction(Actions.after(Actions.run(new FlagBarRunnable(board))));
                        sequence.addAction(Actions.run(new RoundStartRunnable(board)));
                        // resultDelay is added without Actions.after, so it follows
                        // RoundStartRunnable directly.
                        sequence.addAction(board.resultDelay);
                        List<com.badlogic.gdx.scenes.scene2d.Action> levelStage;
                        // Tutorial levels (negative) skip the solved burst and the star delay.
                        if (board.level < 0) {
                            levelStage = new ArrayList<>();
                        } else {
                            levelStage = new ArrayList<>();
                            levelStage.add(Actions.run(new ParticleSpawnRunnable(board)));
                            levelStage.add(Actions.run(new MusicVolumeRunnable(board)));
                            levelStage.add(board.solvedBurstDelay);
                        }
                        for (com.badlogic.gdx.scenes.scene2d.Action action : levelStage) {
                            sequence.addAction(Actions.after(action));
                        }
                        sequence.addAction(Actions.after(Actions.run(new UpdateCompletionTask(board))));
                        sequence.addAction(Actions.after(Actions.run(new ConditionalRunnable(board))));
                        sequence.addAction(Actions.after(Actions.run(new RandomValueAssignTask(board))));
                        sequence.addAction(board.refreshBoardAction);
                        // The sequence lives on the active answer piece, so clearing that piece's
                        // actions, as show() does, cancels the rest of the turn.
                        board.answerBoards[board.activeIndex].addAction(sequence);
                        return;
                    }
                }
            }
            // Reached for every refused tap: no fit, no neighbour, or a wrong tutorial cell.
            cell.startDelayTimer();
            if (board.game.isSoundEnabled()) {
                GameAssets.INSTANCE.getGameScreen().invalidMoveSound.play(0.7F);
            }
        }
    }

    // A cell tapped outside pick mode (BoardDragListener).
    void onPickupPiece(ShapePiece cell) {
        tryPlacePiece(this, cell);
    }

    static void clearMatchLists(ShapeJoinBoard board) {
        if (!board.activeCells.isEmpty()) {
            board.activeCells.clear();
        }
        if (!board.emptyCells.isEmpty()) {
            board.emptyCells.clear();
        }
        if (!board.diagonalCells.isEmpty()) {
            board.diagonalCells.clear();
        }
        if (!board.bottomShapes.isEmpty()) {
            board.bottomShapes.clear();
        }
        if (!board.bufferShapes.isEmpty()) {
            board.bufferShapes.clear();
        }
        if (!board.pendingSlots.isEmpty()) {
            board.pendingSlots.clear();
        }
        if (!board.placedShapes.isEmpty()) {
            board.placedShapes.clear();
        }
        if (!board.bottomCells.isEmpty()) {
            board.bottomCells.clear();
        }
        if (!board.blockedCells.isEmpty()) {
            board.blockedCells.clear();
        }
        if (!board.movableShapes.isEmpty()) {
            board.movableShapes.clear();
        }
        if (!board.fixedShapes.isEmpty()) {
            board.fixedShapes.clear();
        }
        if (!board.targetShapes.isEmpty()) {
            board.targetShapes.clear();
        }
    }

    /**
     * Fills answer piece index. A piece saved by saveQuestionCell takes priority and is consumed.
     * Otherwise nextShapeLayout supplies the first layer, the second layer stays empty (-1) unless
     * a roll adds one on a non-tutorial level, and a chameleon flag is rolled.
     */
    static void fillQuestionPiece(ShapeJoinBoard board, int index) {
        GameState state = board.game.getGameState();
        if (state != null && state.getQuestionCellInfo3() != null) {
            // restore the saved piece
            QuestionCellInfo questionCellInfo3 = state.getQuestionCellInfo3();
            board.answerBoards[index].setTopMiddle(questionCellInfo3.getTriangleNumber1());
            board.answerBoards[index].leftShape = questionCellInfo3.getCircleNumber1();
            board.answerBoards[index].topShape = questionCellInfo3.getSquareNumber1();
            board.answerBoards[index].bottomMiddle = questionCellInfo3.getTriangleNumber2();
            board.answerBoards[index].rightShape = questionCellInfo3.getCircleNumber2();
            board.answerBoards[index].bottomShape = questionCellInfo3.getSquareNumber2();
            board.answerBoards[index].setBlinking(questionCellInfo3.isBukalemnun());
            // Clearing the slot makes the saved piece come back once only.
            state.setQuestionCellInfo3(null);
        } else {
            int[] values = board.nextShapeLayout();
            ShapePairPiece piece = board.answerBoards[index];
            boolean chameleon = false;
            piece.setTopMiddle(values[0]);
            ShapePairPiece[] pieces = board.answerBoards;
            pieces[index].leftShape = values[1];
            pieces[index].topShape = values[2];
            pieces[index].bottomMiddle = -1;
            pieces[index].rightShape = -1;
            pieces[index].bottomShape = -1;
            // 20% chance of a second layer, except on the special negative levels
            if (BaseScreen.randomInt(0, 100) < 20) {
                int level = board.level;
                if (level != -8 && level != -7 && level != -4 && level != -3 && level != -6 && level != -5 && level != -2 && level != -1) {
                    int[] secondValues = board.nextShapeLayout();
                    ShapePairPiece[] layered = board.answerBoards;
                    layered[index].bottomMiddle = secondValues[0];
                    layered[index].rightShape = secondValues[1];
                    layered[index].bottomShape = secondValues[2];
                    // A piece with a second layer is always given variant 2.
                    layered[index].variant = 2;
                    if (board.level < 1) {
                        layered[index].setBlinking(false);
                    } else {
                        layered[index].setBlinking(BaseScreen.randomInt(1, 100) > 95);
                    }
                }
            }
            ShapePairPiece[] current;
            ShapePairPiece target;
            // Only on level 1 or above, for a piece with neither a top-middle nor a bottom-middle
            // value, can the chameleon roll win, on rolls above 95. The final setBlinking call
            // decides the flag.
            if (board.level >= 1 && (current = board.answerBoards)[index].topMiddle == -1 && current[index].bottomMiddle == -1) {
                target = current[index];
                if (BaseScreen.randomInt(1, 100) > 95) {
                    chameleon = true;
                }
            } else {
                target = board.answerBoards[index];
            }
            target.setBlinking(chameleon);
        }
    }

    /**
     * Resets the shared action instances that tryPlacePiece queues, so each one starts fresh when
     * it is queued again.
     */
    static void resetActions(ShapeJoinBoard board) {
        board.showBufferRaysAction.reset();
        board.clearMatchedTopEdgesAction.reset();
        board.clearMatchedLeftEdgesAction.reset();
        board.clearLeftEdgesAction.reset();
        board.clearTopEdgesAction.reset();
        board.markActiveCellsAction.reset();
        board.clearMatchedRightEdgesAction.reset();
        board.recolorRightEdgesAction.reset();
        board.unmarkPiecesAction.reset();
        board.resetBoardAction.reset();
        board.showParticleRaysAction.reset();
        board.areaClearLeftEdgesAction.reset();
        board.recolorLeftEdgesAction.reset();
        board.releaseSlot2Action.reset();
        board.upAction.reset();
        board.electricSoundAction.reset();
        board.secondShakeAllPiecesAction.reset();
        board.shakeAllPiecesAction.reset();
        board.recolorTopEdgesAction.reset();
        board.markBufferShapesAction.reset();
        board.areaClearRightEdgesAction.reset();
        board.unmarkActiveCellsAction.reset();
    }

    /**
     * Counts down cells whose counter, assignedKind, is 0 or more and whose right edge equals
     * number. The counter drops by one into the glow type, so 3 becomes 2, and the long beep marks
     * the step from 1 to 0. Cells with a right edge of -1 never count.
     */
    static void applyWidthStep(ShapeJoinBoard board, int number) {
        for (ShapePiece cell : board.cells) {
            int lockCount = cell.getAssignedKind();
            if (lockCount > -1 && cell.getRightEdge() != -1 && cell.getRightEdge() == number) {
                if (board.canPlayEffects()) {
                    (lockCount == 1 ? GameAssets.INSTANCE.getGameScreen().beepLongSound
                            : GameAssets.INSTANCE.getGameScreen().beepSound).play();
                }
                lockCount--;
                cell.setGlowType(lockCount);
                cell.updateGlow();
            }
        }
    }

    /**
     * Same rule as the triangle version but for circles.
     */
    static void applyHeightStep(ShapeJoinBoard board, int number) {
        for (ShapePiece cell : board.cells) {
            int lockCount = cell.getAssignedKind();
            // Same countdown as applyWidthStep, matched on the top edge.
            if (lockCount > -1 && cell.getTopEdge() != -1 && cell.getTopEdge() == number) {
                if (board.canPlayEffects()) {
                    (lockCount == 1 ? GameAssets.INSTANCE.getGameScreen().beepLongSound
                            : GameAssets.INSTANCE.getGameScreen().beepSound).play();
                }
                lockCount--;
                cell.setGlowType(lockCount);
                cell.updateGlow();
            }
        }
    }

    /**
     * Same rule as the triangle version but for squares.
     */
    static void applyEdgeStep(ShapeJoinBoard board, int number) {
        for (ShapePiece cell : board.cells) {
            int lockCount = cell.getAssignedKind();
            // Same countdown again, matched on the left edge.
            if (lockCount > -1 && cell.getLeftEdge() != -1 && cell.getLeftEdge() == number) {
                if (board.canPlayEffects()) {
                    (lockCount == 1 ? GameAssets.INSTANCE.getGameScreen().beepLongSound
                            : GameAssets.INSTANCE.getGameScreen().beepSound).play();
                }
                lockCount--;
                cell.setGlowType(lockCount);
                cell.updateGlow();
            }
        }
    }

    /**
     * Checks whether the next answer piece may go on this cell: it must fit, and unless it is a
     * single-cell piece, at least one neighbouring cell must also match it. The next piece sits at
     * 1 - activeIndex: UpdateCompletionTask runs before the boards swap.
     */
    static boolean canPlace(ShapeJoinBoard board, ShapePiece cell) {
        ShapePairPiece piece = board.answerBoards[1 - board.activeIndex];
        boolean fits = board.canConnect(cell, piece);
        if (fits) {
            if (piece.isIsolated()) {
                return fits;
            }
            // a two-cell piece also needs a matching neighbour
            int[] neighbors = ShapeTables.neighborsOf(cell.getIndex());
            for (int neighbor : neighbors) {
                if (board.canPlaceCell(board.cells[neighbor], piece)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns values for the right, top and left slots, with -1 for an empty slot. Type 3 fills
     * all three, type 2 fills two and any other type fills one. Tutorial stages use one fixed
     * value; other levels draw from a shuffled pool biased toward values already on the board.
     */
    private int[] pickSlotValues(int type) {
        candidates.clear();
        switch (level) {
            case -6:
                candidates.add(2);
                break;
            case -5:
                candidates.add(4);
                break;
            case -4:
            case -2:
                candidates.add(1);
                break;
            case -3:
            case -7:
                candidates.add(3);
                break;
            case -8:
            case -1:
                candidates.add(5);
                break;
            default:
                // Base pool: six copies each of 1 to 5, 30 entries, so the default pool always has
                // enough entries for get(0) to get(2).
                for (int i = 0; i < 6; i++) {
                    candidates.add(1);
                    candidates.add(2);
                    candidates.add(3);
                    candidates.add(4);
                    candidates.add(5);
                }

                // Each special cell adds two copies of its mode, and each cooling or counted cell
                // adds two copies of every filled edge, which makes values already on the board
                // more likely.
                for (ShapePiece cell : cells) {
                    if (cell.isMarked() || cell.isHover() || cell.isLocked() || cell.isPressed()) {
                        candidates.add(cell.getMode());
                        candidates.add(cell.getMode());
                    } else if (cell.getCooldown() > 0) {
                        if (cell.getRightEdge() != -1) {
                            candidates.add(cell.getRightEdge());
                            candidates.add(cell.getRightEdge());
                        }

                        if (cell.getTopEdge() != -1) {
                            candidates.add(cell.getTopEdge());
                            candidates.add(cell.getTopEdge());
                        }

                        if (cell.getLeftEdge() != -1) {
                            candidates.add(cell.getLeftEdge());
                            candidates.add(cell.getLeftEdge());
                        }
                    } else {
                        if (cell.getAssignedKind() == -1) continue;

                        if (cell.getRightEdge() != -1) {
                            candidates.add(cell.getRightEdge());
                            candidates.add(cell.getRightEdge());
                        }

                        if (cell.getTopEdge() != -1) {
                            candidates.add(cell.getTopEdge());
                            candidates.add(cell.getTopEdge());
                        }

                        if (cell.getLeftEdge() != -1) {
                            candidates.add(cell.getLeftEdge());
                            candidates.add(cell.getLeftEdge());
                        }
                    }
                }

                Collections.shuffle(candidates);
                break;
        }

        int[] values = new int[3];
        if (type == 3) {
            values[0] = candidates.get(0);
            values[1] = candidates.get(1);
            values[2] = candidates.get(2);
        } else {
            // Counts start at 1 so no weight is 0; a cell that is both cooling and counted adds
            // twice.
            int triangleCount = 1;
            int circleCount = 1;
            int squareCount = 1;

            for (ShapePiece cell : cells) {
                if (cell.getCooldown() > 0) {
                    if (cell.getRightEdge() != -1) {
                        triangleCount++;
                    }

                    if (cell.getTopEdge() != -1) {
                        circleCount++;
                    }

                    if (cell.getLeftEdge() != -1) {
                        squareCount++;
                    }
                }

                if (cell.getAssignedKind() != -1) {
                    if (cell.getRightEdge() != -1) {
                        triangleCount++;
                    }

                    if (cell.getTopEdge() != -1) {
                        circleCount++;
                    }

                    if (cell.getLeftEdge() != -1) {
                        squareCount++;
                    }
                }
            }

            // For two slots, the three pairs are ordered by combined count and the roll falls into
            // cumulative windows of pair sum times weight.
            if (type == 2) {
                if (triangleCount + circleCount <= triangleCount + squareCount && triangleCount + circleCount <= circleCount + squareCount && triangleCount + squareCount <= circleCount + squareCount) {
                    values = new int[3];
                    // Each pair is weighted by its combined count. For triangleCount=2, circleCount=3, squareCount=4 the pair
                    // sums are 5, 6 and 7, so weight = 100/18 = 5. A roll under 25 gives
                    // triangle+circle, under 55 gives triangle+square, and anything else gives
                    // circle+square. Because weight is truncated, the last option also takes the
                    // leftover rolls. Once the pair total passes 100, weight is 0 and every roll takes
                    // the last option.
                    int weight = 100 / (triangleCount + circleCount + (triangleCount + squareCount) + (circleCount + squareCount));
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < (triangleCount + circleCount) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    } else if (roll < (triangleCount + circleCount + (triangleCount + squareCount)) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    } else {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    }
                } else if (triangleCount + circleCount <= circleCount + squareCount && triangleCount + circleCount <= triangleCount + squareCount && circleCount + squareCount <= triangleCount + squareCount) {
                    values = new int[3];
                    int weight = 100 / (triangleCount + circleCount + (triangleCount + squareCount) + (circleCount + squareCount));
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < (triangleCount + circleCount) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    } else if (roll < (triangleCount + circleCount + (circleCount + squareCount)) * weight) {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    } else {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    }
                } else if (triangleCount + squareCount <= triangleCount + circleCount && triangleCount + squareCount <= circleCount + squareCount && triangleCount + circleCount <= circleCount + squareCount) {
                    values = new int[3];
                    int weight = 100 / (triangleCount + circleCount + (triangleCount + squareCount) + (circleCount + squareCount));
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < (triangleCount + squareCount) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    } else if (roll < (triangleCount + circleCount + (triangleCount + squareCount)) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    } else {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    }
                } else if (triangleCount + squareCount <= circleCount + squareCount && triangleCount + squareCount <= triangleCount + circleCount && circleCount + squareCount <= triangleCount + circleCount) {
                    values = new int[3];
                    int weight = 100 / (triangleCount + circleCount + (triangleCount + squareCount) + (circleCount + squareCount));
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < (triangleCount + squareCount) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    } else if (roll < (triangleCount + squareCount + (circleCount + squareCount)) * weight) {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    } else {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    }
                } else if (circleCount + squareCount <= triangleCount + circleCount && circleCount + squareCount <= triangleCount + squareCount && triangleCount + circleCount <= triangleCount + squareCount) {
                    values = new int[3];
                    int weight = 100 / (triangleCount + circleCount + (triangleCount + squareCount) + (circleCount + squareCount));
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < (circleCount + squareCount) * weight) {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    } else if (roll < (triangleCount + circleCount + (circleCount + squareCount)) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    } else {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    }
                } else if (circleCount + squareCount <= triangleCount + squareCount && circleCount + squareCount <= triangleCount + circleCount && triangleCount + squareCount <= triangleCount + circleCount) {
                    values = new int[3];
                    int weight = 100 / (triangleCount + circleCount + (triangleCount + squareCount) + (circleCount + squareCount));
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < (circleCount + squareCount) * weight) {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    } else if (roll < (circleCount + squareCount + (triangleCount + squareCount)) * weight) {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    } else {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    }
                } else {
                    int roll = BaseScreen.randomInt(1, 100);
                    if (roll < 33) {
                        values[0] = -1;
                        values[1] = candidates.get(0);
                        values[2] = candidates.get(1);
                    } else if (roll < 66) {
                        values[0] = candidates.get(0);
                        values[1] = -1;
                        values[2] = candidates.get(1);
                    } else {
                        values[0] = candidates.get(0);
                        values[1] = candidates.get(1);
                        values[2] = -1;
                    }
                }
            } else if (triangleCount <= circleCount && triangleCount <= squareCount && circleCount <= squareCount) {
                values = new int[3];
                // Single-slot weighting. For triangleCount=1, circleCount=2, squareCount=3, weight = 100/6 = 16, so a roll under 16
                // gives triangle, under 48 gives circle, and the rest gives square.
                int weight = 100 / (triangleCount + circleCount + squareCount);
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < triangleCount * weight) {
                    values[0] = candidates.get(0);
                    values[1] = -1;
                    values[2] = -1;
                } else if (roll < (triangleCount + circleCount) * weight) {
                    values[0] = -1;
                    values[1] = candidates.get(0);
                    values[2] = -1;
                } else {
                    values[0] = -1;
                    values[1] = -1;
                    values[2] = candidates.get(0);
                }
            } else if (triangleCount <= squareCount && triangleCount <= circleCount && squareCount <= circleCount) {
                values = new int[3];
                int weight = 100 / (triangleCount + circleCount + squareCount);
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < triangleCount * weight) {
                    values[0] = candidates.get(0);
                    values[1] = -1;
                    values[2] = -1;
                } else if (roll < (triangleCount + squareCount) * weight) {
                    values[0] = -1;
                    values[1] = -1;
                    values[2] = candidates.get(0);
                } else {
                    values[0] = -1;
                    values[1] = candidates.get(0);
                    values[2] = -1;
                }
            } else if (circleCount <= triangleCount && circleCount <= squareCount && triangleCount <= squareCount) {
                values = new int[3];
                int weight = 100 / (triangleCount + circleCount + squareCount);
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < circleCount * weight) {
                    values[0] = -1;
                    values[1] = candidates.get(0);
                    values[2] = -1;
                } else if (roll < (triangleCount + circleCount) * weight) {
                    values[0] = candidates.get(0);
                    values[1] = -1;
                    values[2] = -1;
                } else {
                    values[0] = -1;
                    values[1] = -1;
                    values[2] = candidates.get(0);
                }
            } else if (circleCount <= squareCount && circleCount <= triangleCount && squareCount <= triangleCount) {
                values = new int[3];
                int weight = 100 / (triangleCount + circleCount + squareCount);
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < circleCount * weight) {
                    values[0] = -1;
                    values[1] = candidates.get(0);
                    values[2] = -1;
                } else if (roll < (circleCount + squareCount) * weight) {
                    values[0] = -1;
                    values[1] = -1;
                    values[2] = candidates.get(0);
                } else {
                    values[0] = candidates.get(0);
                    values[1] = -1;
                    values[2] = -1;
                }
            } else if (squareCount <= triangleCount && squareCount <= circleCount && triangleCount <= circleCount) {
                values = new int[3];
                int weight = 100 / (triangleCount + circleCount + squareCount);
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < squareCount * weight) {
                    values[0] = -1;
                    values[1] = -1;
                    values[2] = candidates.get(0);
                } else if (roll < (squareCount + triangleCount) * weight) {
                    values[0] = candidates.get(0);
                    values[1] = -1;
                    values[2] = -1;
                } else {
                    values[0] = -1;
                    values[1] = candidates.get(0);
                    values[2] = -1;
                }
            } else if (squareCount <= circleCount && squareCount <= triangleCount && circleCount <= triangleCount) {
                values = new int[3];
                int weight = 100 / (triangleCount + circleCount + squareCount);
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < squareCount * weight) {
                    values[0] = -1;
                    values[1] = -1;
                    values[2] = candidates.get(0);
                } else if (roll < (squareCount + circleCount) * weight) {
                    values[0] = -1;
                    values[1] = candidates.get(0);
                    values[2] = -1;
                } else {
                    values[0] = candidates.get(0);
                    values[1] = -1;
                    values[2] = -1;
                }
            } else {
                int[] slots = new int[3];
                int roll = BaseScreen.randomInt(1, 100);
                if (roll < 33) {
                    slots[0] = -1;
                    slots[1] = -1;
                    slots[2] = candidates.get(0);
                } else if (roll < 66) {
                    slots[0] = -1;
                    slots[1] = candidates.get(0);
                    slots[2] = -1;
                } else {
                    slots[0] = candidates.get(0);
                    slots[1] = -1;
                    slots[2] = -1;
                }
            }
        }

        return values;
    }

    /**
     * Runs after advanceStage: board.level is the next level, so the end screen's Continue
     * (levelNumber + 1) starts it. The flag is true for a replayed level (below the highest
     * reached), which then doesn't count toward the daily bonus.
     */
    static void notifyLevelFinished(ShapeJoinBoard board, int result) {
        int lastLevelIndex = board.game.getLevel() - 1;
        // Example: board.level 8 with game level 12 reports index 7 and flags it as a replay,
        // since 7 < 11.
        int levelIndex = board.level - 1;
        GameManager.getInstance().showEndScreen(result, board.game.getBestScore(), board.hintShown, levelIndex, levelIndex < lastLevelIndex);
    }

    // A finished level after advanceStage (RoundStartRunnable).
    void showRoundScore(int result) {
        notifyLevelFinished(this, result);
    }

    /**
     * Writes the current level into the game's GameState, creating one when none exists: the cell
     * records, destroy count, gem flag, both answer pieces and the HUD goal progress. Levels 0 and
     * below are skipped, and writing to storage is left to game.save().
     */
    final void saveGameState() {
        if (this.level > 0) {
            GameState gameState = this.game.getGameState();
            if (gameState == null) {
                gameState = new GameState();
            }

            gameState.setLevel(this.level);
            gameState.setDestroyCount(this.destroyCount);
            CellInfo[] cellInfos = new CellInfo[GRID_DOTS];

            for(int i = 0; i < GRID_DOTS; ++i) {
                ShapePiece cell = this.cells[i];
                cellInfos[i] = new CellInfo();
                cellInfos[i].copyFrom(cell);
                // After the copy, a highlighted plain cell with no counter has each filled edge
                // stepped on the live cell by (e + 1) % 5 + 1: 1→3, 2→4, 3→5, 4→1 and 5→2.
                if (cell.isHighlighted() && !cell.isMarked() && !cell.isPressed() && !cell.isHover() && cell.getAssignedKind() == -1) {
                    if (cell.getRightEdge() != -1) {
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
            QuestionCellInfo questionCellInfo = new QuestionCellInfo();
            questionCellInfo.copyFrom(this.answerBoards[this.activeIndex]);
            gameState.setQuestionCellInfo1(questionCellInfo);
            questionCellInfo = new QuestionCellInfo();
            questionCellInfo.copyFrom(this.answerBoards[1 - this.activeIndex]);
            gameState.setQuestionCellInfo2(questionCellInfo);
            QuestionInfo questionInfo = new QuestionInfo();
            // Found counts are written only for visible HUD tiles, packed in order, so the target
            // array needs one entry for each visible tile.
            questionInfo.copyFrom(this.board.getLevel());
            questionInfo.setMinimumNumberOfDestroys(this.board.getBonusLeft());
            int idx = 0;

            TileActor[] tiles = this.board.getTiles();
            int count = tiles.length;

            for(int i = 0; i < count; ++i) {
                TileActor tile = tiles[i];
                if (tile.isVisible()) {
                    int hitCount = tile.getHitCount();
                    questionInfo.getTargetCellInfos()[idx].setFoundCount(hitCount);
                    ++idx;
                }
            }

            gameState.setQuestionInfo(questionInfo);
            this.game.setGameState(gameState);
        }

    }

    // Presets the cells of the tutorial levels; other levels restore a saved game or build from the level data.
    static void applyLevelSetup(ShapeJoinBoard screen) {
        int level = screen.level;
        // Tutorial presets only write edges, on cells that show() has already cleared.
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
            screen.cells[7].setDragType(1);
        } else {
            GameState state = screen.game.getGameState();
            // A saved game for the same level wins over the level data.
            if (state != null && state.getLevel() == screen.level) {
                screen.loadState(state);
                return;
            }
            PieceState levelInfo = screen.board.getLevel();
            int first = levelInfo.getAngle();
            int second = levelInfo.getGroup();
            // Angle and group both -1 mean the level has no starting pair to highlight.
            if (first == -1 && second == -1) {
                screen.applyLayout(levelInfo.getCellLayout(), levelInfo.getAttributeLayout());
                return;
            }
            int startFirst = screen.board.getLevel().getAngle();
            int startSecond = screen.board.getLevel().getGroup();
            // highlightPair runs first, and applyLayout then writes the layout cells, overwriting
            // any cell that both touch.
            screen.highlightPair(screen.board.getLevel().getSlot(), startFirst, startSecond);
            screen.applyLayout(levelInfo.getCellLayout(), levelInfo.getAttributeLayout());
        }
    }

    // The level's cells once the intro has slid the HUD in (RefreshRunnable).
    void refresh() {
        applyLevelSetup(this);
    }

    /**
     * Starts a level once the screen is up. It shows the tiles and drops the HUD from above the
     * screen to boardTop over one second; only then are the tiles refreshed and the cells filled
     * through refresh. activeIndex is reset at once, before the slide, and armed and allClear turn
     * on the tutorial pointer and the grid lines.
     */
    public void showIntro() {

        for(ShapeTile button: this.buttons) {
            button.setVisible(true);
        }

        SequenceAction sequence = new SequenceAction();
        this.isSolved = false;
        RunnableAction runnableAction = Actions.run(new EnableInputRunnable(this));
        // Duration 0 places the board at once above the screen (screenHeight × 1.1), ready to slide in.
        sequence.addAction(Actions.moveTo(this.hudX, this.screenHeight * 1.1F, 0.0F));
        // EnableInputRunnable runs right after the instant jump, before the one-second slide.
        sequence.addAction(runnableAction);
        sequence.addAction(Actions.moveTo(this.hudX, this.boardTop, 1.0F));
        this.activeIndex = 0;
        sequence.addAction(Actions.run(new RefreshTilesTask(this)));
        sequence.addAction(Actions.run(new RefreshRunnable(this)));
        this.board.addAction(sequence);
        this.infoPanel.setVisible(true);
        this.background2.setVisible(true);
        this.infoPanel.setText(this.game.getBestScore());
        float barHeight = this.layout.getBarHeight();
        float padding = this.layout.getBottomPadding();
        float bottom = this.layout.getBarBottom() + padding;
        float headerWidth = this.homeButton.getX();
        float panelY = (barHeight - this.infoPanel.getHeight()) * 0.5F + bottom;
        // Re-centres the level label in the bar: x is past homeButton plus one bar height, and y
        // centres the label's height in the bar.
        this.infoPanel.setPosition(this.layout.getLeftPadding() + headerWidth + barHeight, panelY);
        this.armed = true;
        this.allClear = true;
    }

    /**
     * Resets every per-level field each time the screen appears, closes all panels and both answer
     * pieces, then schedules BoardTimerTask after 0.5 s and a second task after 1 s. Input goes to
     * this screen, and the back key is caught.
     */
    @Override
    public void show() {
        this.background = this.layout.getBackground();
        this.armed = false;
        this.isSolved = false;
        // A placement cut off by leaving (Retry or Home on the game-over dialog before the boards swap)
        // never reaches ResetBusyFlagTask: its actions are cleared below.
        this.isPaused = false;
        this.resetCells();
        this.destroyCount = 0;
        this.board.setVisible(false);
        // Ids of -1 and the selected state mark both cursors unused until highlightPair places
        // them.
        this.leftCursor.setId(-1);
        this.rightCursor.setId(-1);
        this.leftCursor.setVisible(false);
        this.rightCursor.setVisible(false);
        this.leftCursor.setSelected(true);
        this.rightCursor.setSelected(true);
        this.comboCount = 0;
        // Emptied here and refilled by the one-second task below.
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
        // These calls close the no-internet, shop and reward panels. onRestart may reopen the
        // reward panel when onHide has not run, and onContinue closes it again.
        this.showPauseScreen();
        this.onRestart();
        this.onContinue();
        this.layoutOverlays();
        this.infoPanel.setVisible(false);
        this.background2.setVisible(false);
        this.refreshMoveLabel();
        this.refreshScoreLabel();
        this.isFlipping = false;
        this.isHintActive = false;
        this.updateScoreLabel();
        // Clearing both answer pieces' actions cancels any turn sequence still queued on them.
        this.answerBoards[0].clearActions();
        this.answerBoards[1].clearActions();
        this.answerBoards[0].setVisible(false);
        this.answerBoards[1].setVisible(false);
        this.fader.setScale(0.0F, 1.0F);
        Timer.schedule(new BoardTimerTask(this), 0.5F);
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        this.paused = false;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.isInteractive) {
                    ShapeJoinBoard.this.showGameOver();
                }

                // Each goal tile that is already done gets a mark position at boardTop2, which
                // render draws.
                for (TileActor tile : ShapeJoinBoard.this.board.getTiles()) {
                    if (tile.isDone()) {
                        ShapeJoinBoard.this.actionQueue.add(new Position(tile.getX(), ShapeJoinBoard.this.boardTop2));
                    }
                }

            }
        }, 1.0F);
    }

    /**
     * Marks the screen paused, drops every panel flag and hides the tiles. Progress is saved only
     * when the level is not solved and no drag is active; saveGameState and game.save both skip
     * levels 0 and below.
     */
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
            button.setVisible(false);
        }

        if (!this.isSolved && !this.isDragging) {
            this.saveGameState();
            if (this.level > 0) {
                this.game.save();
            }
        }

    }

    /**
     * Brings the waiting piece into play. It slides to 0.2 screen widths left of the first column
     * over 0.5 s, jerks right and back in 0.1 s each, then moves to bottomY; after that the turn
     * and boards swap and ResetBusyFlagTask runs. Example: a 720-wide screen gives an offset of
     * 144.
     */
    public void showHintCells() {
        float offset = this.layout.getScreenWidth() * 0.2F;
        Actor otherBoard = this.answerBoards[1 - this.activeIndex];
        com.badlogic.gdx.scenes.scene2d.Action[] actions = new com.badlogic.gdx.scenes.scene2d.Action[]{Actions.moveTo(this.columnOffsets[0] - offset, this.boardScale2, 0.5F), Actions.moveTo(this.columnOffsets[0] + offset, this.boardScale2, 0.1F), Actions.moveTo(this.columnOffsets[0], this.boardScale2, 0.1F), Actions.moveTo(this.columnOffsets[0], this.bottomY, 0.1F), Actions.run(new SwapTurnRunnable(this)), Actions.run(new SwapBoardTask(this)), Actions.run(new ResetBusyFlagTask(this))};
        SequenceAction sequence = Actions.action(SequenceAction.class);

        for(com.badlogic.gdx.scenes.scene2d.Action action : actions) {
            sequence.addAction(action);
        }

        otherBoard.addAction(sequence);
    }

    /**
     * Starts a leaf effect at (x, y): types 1 to 4 pick flashSprite, borderTexture2, blueSparkPool
     * or gemSprite, and any other type arrowTexture. The scale is 0.02 of the screen width, 14.4
     * on a 720-wide screen; reset(true) first clears the scaling from the effect's last use, so
     * scales do not stack.
     */
    public void addSparkEffect(float x, float y, int type) {
        ParticleEffectPool.PooledEffect effectActor = (type == 1 ? this.flashSprite : (type == 2 ? this.borderTexture2 : (type == 3 ? this.blueSparkPool : (type == 4 ? this.gemSprite : this.arrowTexture)))).obtain();
        effectActor.reset(true);
        float baseScale = this.layout.getScreenWidth() * 0.02F;
        effectActor.scaleEffect(baseScale, baseScale, baseScale);
        effectActor.setPosition(x, y);
        this.effectList.add(effectActor);
    }

    // Returns which attribute all given cells share (0 right, 1 top, 2 left), or -1 if none.
    static int findSharedAttribute(ShapeJoinBoard screen, int[] indices) {
        ShapePiece first = screen.cells[indices[0]];
        int right = first.getRightEdge();
        int top = first.getTopEdge();
        int left = first.getLeftEdge();
        // A special first cell always gives -1.
        if (!first.isMarked() && !first.isPressed() && !first.isHover() && !first.isLocked()) {
            if (first.getDragType() != -1) {
                // a dragged first cell takes its attributes from the second one
                ShapePiece second = screen.cells[indices[1]];
                right = second.getRightEdge();
                top = second.getTopEdge();
                left = second.getLeftEdge();
            }
            if (right != -1 || top != -1 || left != -1) {
                boolean sameRight = true;
                boolean sameTop = true;
                boolean sameLeft = true;
                for (int i = 1; i < indices.length; i++) {
                    ShapePiece cell = screen.cells[indices[i]];
                    int cellRight = cell.getRightEdge();
                    int cellTop = cell.getTopEdge();
                    int cellLeft = cell.getLeftEdge();
                    if (cell.isMarked() || cell.isPressed() || cell.isHover() || cell.isLocked()) {
                        cellRight = cell.getMode();
                        cellTop = cell.getMode();
                        cellLeft = cell.getMode();
                    }
                    // A dragged cell after the first agrees with any value.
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

    /**
     * Same as addSparkEffect but with trace pools: type 0 green, 1 red, 2 yellow, 3 magenta and
     * anything else blue. The effect is tracked in dropSprites.
     */
    public void addGlowEffect(float x, float y, int type) {
        ParticleEffectPool.PooledEffect effectActor = (type == 0 ? this.leftGlowPool : (type == 1 ? this.bombEffects : (type == 2 ? this.badgeSprite : (type == 3 ? this.downGlowPool : this.bannerSprite)))).obtain();
        effectActor.reset(true);
        float baseScale = this.layout.getScreenWidth() * 0.02F;
        effectActor.scaleEffect(baseScale, baseScale, baseScale);
        effectActor.setPosition(x, y);
        this.dropSprites.add(effectActor);
    }

    /**
     * Decides whether the cells at cellIndices meet a goal tile. Each of the four special kinds
     * needs its search to succeed and a cell with that flag whose mode equals the tile's rotation;
     * the searches also store the cell they found in a neighbour field. Any other tile needs every
     * cell to pass matchesRule, and with requireHighlighted set, cells whose drag type is not -1
     * are skipped.
     */
    public boolean isGoalMet(int[] cellIndices, TileActor tile, boolean requireHighlighted) {
        boolean found;
        if (tile.isKind193()) {
            if (this.findLeftNeighbor(cellIndices) == -1) {
                return false;
            }

            found = false;

            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                if (cell.isMarked() && cell.getMode() == tile.getRotation()) {
                    found = true;
                    break;
                }
            }

            return found;
        } else if (tile.isKind197()) {
            if (this.findTopNeighbor(cellIndices) == -1) {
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
        } else if (tile.isKind199()) {
            if (this.processMatchPattern(cellIndices) == -1) {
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
        } else if (tile.isKind191()) {
            if (this.findRightNeighbor(cellIndices) == -1) {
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
            for(int i = 0; i < cellIndices.length; ++i) {
                ShapePiece cell = this.cells[cellIndices[i]];
                if (!requireHighlighted || cell.getDragType() == -1) {
                    if (!this.matchesRule(cell, tile)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Neighbour test for a two-cell piece. The cell must pass the same idle checks as canConnect,
     * and each of its filled edges must face an empty slot in the piece's second layer:
     * bottomMiddle, rightShape and bottomShape.
     */
    private boolean canPlaceCell(ShapePiece cell, ShapePairPiece slot) {
        if (cell != null && slot != null && !cell.isHidden() && !cell.isMarked() && !cell.isHover() && !cell.isPressed() && cell.getAssignedKind() <= -1 && cell.getCooldown() <= 0 && !cell.isHighlighted() && !cell.isLocked() && cell.getDragType() <= 0) {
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

    /**
     * Draws over the stage each frame inside one batch: the count-up score and goal marks when no
     * panel is open, the tutorial pointer, every pooled effect, the rotate hint, the two ray
     * overlays and the grid lines.
     */
    @Override
    public void render(float delta) {
        super.render(delta);
        elapsedTime += Gdx.graphics.getDeltaTime();

        Batch batch = getBatch();
        batch.begin();
        if (!hasPendingWork()) {
            if (!isSolved) {
                if (displayedScore < bonusTotal) {
                    int diff = bonusTotal - displayedScore;
                    // Example: going from 0 to 95 shows 10, then 19, then 27; each step adds diff
                    // / 10 + 1, which is never more than diff, so the score lands exactly on
                    // bonusTotal.
                    displayedScore = displayedScore + (diff / 10 + 1);
                }
                String scoreText = String.valueOf(displayedScore);
                float[] size = layout.measureText(scoreText, layout.getFontSmall());
                // The score is centred across the screen, half its measured height below boardTop.
                float tx = (screenWidth - size[0]) * 0.5f;
                float ty = boardTop - size[1] * (1 - 0.5f);
                layout.getFontSmall().setColor(Color.valueOf(COLOR_DARK));
                layout.getFontSmall().draw(getBatch(), scoreText, tx, ty);
            }
            if (!hasPendingWork()) {
                for (Position p : actionQueue) {
                    // Marks are 0.4 of a tile wide, at boardLeft, shifted 0.7 of a margin right of
                    // each queued x.
                    batch.draw(GameAssets.INSTANCE.getGameScreen().markRegion, p.getX() + layout.getMargin() * 0.7f, boardLeft, layout.getTileSize() * 0.4f, layout.getTileSize() * 0.4f);
                }
                // The mark at touchStartY appears only on levels that have special slots and none of
                // them left.
                if (board.getSpecialSlots() > 0 && board.getSpecialLeft() <= 0)
                    batch.draw(GameAssets.INSTANCE.getGameScreen().markRegion, touchStartY, boardLeft, layout.getTileSize() * 0.4f, layout.getTileSize() * 0.4f);
                // A third mark at boardWidth appears once the HUD reports no bonus left.
                if (board.getBonusLeft() <= 0)
                    batch.draw(GameAssets.INSTANCE.getGameScreen().markRegion, boardWidth, boardLeft, layout.getTileSize() * 0.4f, layout.getTileSize() * 0.4f);
            }
        }
        // negative levels draw the pointer on the tile picked by comboCount
        if (level == -8 && armed) {
            batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[2].getX()), pendingActions[2].getY(), layout.getTileSize(), layout.getTileSize());
        } else if (level == -7 && armed) {
            batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[6].getX()), pendingActions[6].getY(), layout.getTileSize(), layout.getTileSize());
        } else if (level == -4 && armed) {
            if (comboCount == 0) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[2].getX()), pendingActions[2].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 1) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[7].getX()), pendingActions[7].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 2) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[7].getX()), pendingActions[7].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 3) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), layout.getTileSize(), layout.getTileSize());
            }
        } else if (level == -5 && armed) {
            if (comboCount == 0) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[13].getX()), pendingActions[13].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 1) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[8].getX()), pendingActions[8].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 2) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[9].getX()), pendingActions[9].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 3) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[8].getX()), pendingActions[8].getY(), layout.getTileSize(), layout.getTileSize());
            }
        } else if (level == -3 && armed) {
            if (comboCount == 0) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 1) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 2) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[12].getX()), pendingActions[12].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 3) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[18].getX()), pendingActions[18].getY(), layout.getTileSize(), layout.getTileSize());
            }
        } else if (level == -6 && armed) {
            if (comboCount == 0) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[17].getX()), pendingActions[17].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 1) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[19].getX()), pendingActions[19].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 2) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[18].getX()), pendingActions[18].getY(), layout.getTileSize(), layout.getTileSize());
            } else if (comboCount == 3) {
                batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[19].getX()), pendingActions[19].getY(), layout.getTileSize(), layout.getTileSize());
            }
        } else if (level == -2 && armed) {
            batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[6].getX()), pendingActions[6].getY(), layout.getTileSize(), layout.getTileSize());
        } else if (level == -1 && armed) {
            batch.draw(pieceRegionA, LayoutMath.offsetByFactor(layout, 0.5f, pendingActions[8].getX()), pendingActions[8].getY(), layout.getTileSize(), layout.getTileSize());
        }
        Batch effectBatch = getBatch();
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
        // Each list is walked backward so removeIndex does not skip the next effect; a finished
        // effect goes back to its pool through free().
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
        // The hint shows only for a two-cell active piece and only while no panel is open.
        if (answerBoards[0].isVisible()) {
            if (!answerBoards[activeIndex].isIsolated()) {
                if (!hasPendingWork()) {
                    TextureRegion frame = celebrationAnim.getKeyFrame(elapsedTime, true);
                    batch.draw(frame, rotateHintX, rotateHintY, rotateHintSize, rotateHintSize);
                }
            }
        }
        if (bufferRaysShown) {
            // A square half a cell wide, shifted back by a quarter cell on each axis, is centred
            // on the point. Example: a tile size of 80 draws a 40-pixel square starting 20
            // pixels before (bufferRaysCenterX, bufferRaysCenterY).
            batch.draw(frameTexture, bufferRaysCenterX - layout.getTileSize() * 0.25f, bufferRaysCenterY - layout.getTileSize() * 0.25f, layout.getTileSize() * 0.5f, layout.getTileSize() * 0.5f);
            for (ShapePiece shape : bufferShapes) {
                float sx = LayoutMath.offsetByFactor(layout, 0.5f, shape.getX());
                float sy = LayoutMath.offsetByFactor(layout, 0.5f, shape.getY());
                // Rays run from the fixed point to the centre of each buffered shape, with a
                // thickness of one fifteenth of the tile size.
                BaseScreen.drawShineRays(getBatch(), bufferRaysCenterX, bufferRaysCenterY, sx, sy, layout.getTileSize() / 15.0f, 1);
                batch.draw(frameTexture, sx - layout.getTileSize() * 0.25f, sy - layout.getTileSize() * 0.25f, layout.getTileSize() * 0.5f, layout.getTileSize() * 0.5f);

            }
        }
        // Same highlight as the buffer rays, centred on (particleRaysCenterX, particleRaysCenterY) with rays to
        // each shape in effectParticles.
        if (particleRaysShown) {
            batch.draw(frameTexture, particleRaysCenterX - layout.getTileSize() * 0.25f, particleRaysCenterY - layout.getTileSize() * 0.25f, layout.getTileSize() * 0.5f, layout.getTileSize() * 0.5f);
            for (ShapePiece shape : effectParticles) {
                float sx = LayoutMath.offsetByFactor(layout, 0.5f, shape.getX());
                float sy = LayoutMath.offsetByFactor(layout, 0.5f, shape.getY());
                BaseScreen.drawShineRays(getBatch(), particleRaysCenterX, particleRaysCenterY, sx, sy, layout.getTileSize() / 15.0f, 1);
                batch.draw(frameTexture, sx - layout.getTileSize() * 0.25f, sy - layout.getTileSize() * 0.25f, layout.getTileSize() * 0.5f, layout.getTileSize() * 0.5f);
            }
        }
        // Grid lines draw only after showIntro and while every panel flag is down: a horizontal
        // line at each row plus one above the last row, and a vertical line at each column plus
        // one past the last.
        if (allClear && !hasHorizontalMatch && !hasVerticalMatch && !hasPendingDrop && !flashActive && !pendingClear && !pendingRefill && !pendingReward) {
            Position[] tiles = layout.getTiles();
            // Side length of one grid line: five cells plus 8 pixels. Example: a tile size of
            // 60 gives 308.
            float size = layout.getTileSize() * 5f + 6f + 2f;
            drawTileAt(tiles[0].getX() - 2f, tiles[0].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[5].getX() - 1f, tiles[5].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[10].getX() - 1f, tiles[10].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[15].getX() - 1f, tiles[15].getY() - 2f, 0, 3f, size);
            drawTileAt(tiles[20].getX() - 1f, tiles[20].getY() - 2f, 0, 3f, size);

            drawTileAt(tiles[20].getX() - 1f, tiles[20].getY() + layout.getTileSize() + 1f - 2f, 0, 3f, size);
            drawTileAt(tiles[0].getX() - 2f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[1].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[2].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[3].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);
            drawTileAt(tiles[4].getX() - 1f, tiles[0].getY() - 2f, 1, 3f, size);

            drawTileAt(tiles[4].getX() + layout.getTileSize() + 1f - 1f, tiles[0].getY() - 2f, 1, 3f, size);
        }

        batch.end();
    }

    /**
     * Returns false on a null piece or slot, and on any piece that is moving, rotating, placed,
     * locked, selected, removed, aimed at a target, held or mid-move. Only an idle piece is tested
     * side by side. A side value of -1 means that side is empty. Example: piece right edge 2 with
     * slot topMiddle -1 passes that side, but 2 with 3 fails the whole check.
     */
    private boolean canConnect(ShapePiece piece, ShapePairPiece slot) {
        if (piece == null || slot == null) return false;
        if (piece.isHidden() || piece.isHighlighted() || piece.isHover() || piece.isLocked() || piece.getAssignedKind() > -1
            || piece.getCooldown() > 0 || piece.isMarked() || piece.isPressed() || piece.getDragType() > 0)
            return false;
        // each side may be taken by the piece or by the slot, not by both
        return (piece.getRightEdge() == -1 || slot.topMiddle == -1)
            && (piece.getTopEdge() == -1 || slot.leftShape == -1)
            && (piece.getLeftEdge() == -1 || slot.topShape == -1);
    }

    /**
     * Restores a saved level into the live cells and both answer pieces, then sets displayedScore
     * so the score shows at once. The active piece comes from question slot 1 and the waiting
     * piece from slot 2. It always returns true.
     */
    private boolean loadState(final GameState gameState) {
        final CellInfo[] cellInfos = gameState.getCellInfos();
        for (int i = 0; i < cellInfos.length; ++i) {
            cellInfos[i].copyTo(this.cells[i]);
            // Any saved gem value other than -1 sets gemUsed.
            if (cellInfos[i].getGem() != -1) {
                this.gemUsed = true;
            }
        }
        this.destroyCount = gameState.getDestroyCount();
        this.computeBonus();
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
    static ShapePiece spawnPiece(final ShapeJoinBoard board, final ShapePiece cell) {
        final ShapePairPiece[] boards = board.answerBoards;
        final int index = board.activeIndex;
        if (boards[index].variant == 0) {
            if (cell.getIndex() < 20) {
                return board.cells[cell.getIndex() + 5];
            }
        }
        else if (boards[index].variant == 1) {
            // Variant 1 excludes the last index row and the last column so +6 stays on the board:
            // cell 18 gives 24, and cell 19 gives null.
            if (cell.getIndex() != 20 && cell.getIndex() != 21 && cell.getIndex() != 22 && cell.getIndex() != 23 && cell.getIndex() != 24 && cell.getIndex() != 19
                    && cell.getIndex() != 14 && cell.getIndex() != 9 && cell.getIndex() != 4) {
                return board.cells[cell.getIndex() + 6];
            }
        }
        else if (boards[index].variant == 2) {
            if (cell.getIndex() != 4 && cell.getIndex() != 9 && cell.getIndex() != 14 && cell.getIndex() != 19 && cell.getIndex() != 24) {
                return board.cells[cell.getIndex() + 1];
            }
        }
        else if (boards[index].variant == 3) {
            if (cell.getIndex() != 0 && cell.getIndex() != 1 && cell.getIndex() != 2 && cell.getIndex() != 3 && cell.getIndex() != 4 && cell.getIndex() != 9 && cell.getIndex() != 14
                    && cell.getIndex() != 19 && cell.getIndex() != 24) {
                return board.cells[cell.getIndex() - 4];
            }
        }
        else if (boards[index].variant == 4) {
            if (cell.getIndex() > 4) {
                return board.cells[cell.getIndex() - 5];
            }
        }
        else if (boards[index].variant == 5) {
            if (cell.getIndex() != 0 && cell.getIndex() != 1 && cell.getIndex() != 2 && cell.getIndex() != 3 && cell.getIndex() != 4 && cell.getIndex() != 5 && cell.getIndex() != 10
                    && cell.getIndex() != 15 && cell.getIndex() != 20) {
                return board.cells[cell.getIndex() - 6];
            }
        }
        else if (boards[index].variant == 6) {
            if (cell.getIndex() != 0 && cell.getIndex() != 5 && cell.getIndex() != 10 && cell.getIndex() != 15 && cell.getIndex() != 20) {
                return board.cells[cell.getIndex() - 1];
            }
        }
        else if (boards[index].variant == 7 && cell.getIndex() != 0 && cell.getIndex() != 5 && cell.getIndex() != 10 && cell.getIndex() != 15 && cell.getIndex() != 20
                && cell.getIndex() != 21 && cell.getIndex() != 22 && cell.getIndex() != 23 && cell.getIndex() != 24) {
            return board.cells[cell.getIndex() + 4];
        }
        return null;
    }

    /**
     * Writes value into every filled slot of the active question and leaves -1 slots empty. Each call
     * uses up one hint.
     */
    public void fillCurrentQuestion(final int value) {
        final ShapePairPiece piece = this.answerBoards[this.activeIndex];
        if (piece.topMiddle != -1) {
            piece.topMiddle = value;
        }
        if (piece.leftShape != -1) {
            piece.leftShape = value;
        }
        if (piece.topShape != -1) {
            piece.topShape = value;
        }
        if (piece.bottomMiddle != -1) {
            piece.bottomMiddle = value;
        }
        if (piece.rightShape != -1) {
            piece.rightShape = value;
        }
        if (piece.bottomShape != -1) {
            piece.bottomShape = value;
        }
        final int paintAmount = this.game.getPaintAmount();
        // The paint count has no lower bound here; refreshMoveLabel then shows the new count.
        this.game.setPaintAmount(paintAmount - 1);
        this.refreshMoveLabel();
    }

    /**
     * size is halved, so the stored centre lies half of size past the given corner. For example, (100,
     * 200, 80) gives (140, 240). The task runs once after 0.35 s. If the board is paused, or level
     * is 0 or below, it cancels itself instead.
     */
    private void playPulse(float centerX, float centerY, float size) {
        size *= 0.5f;
        this.centerX = centerX + size;
        this.centerY = centerY + size;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (!ShapeJoinBoard.this.paused && ShapeJoinBoard.this.level > 0) {
                    final ShapeJoinBoard board = ShapeJoinBoard.this;
                    board.game.playSound(GameAssets.INSTANCE.getGameScreen().hintSound, 0.5f);
                    final SequenceAction sequence = new SequenceAction();
                    // The message and the slot reset follow the animation after 0.6 s; the
                    // sequence runs on the screen itself, not on a cell.
                    sequence.addAction(Actions.sequence(Actions.run(new AnimationScheduler(board))));
                    sequence.addAction(Actions.sequence(Actions.delay(0.6f)));
                    sequence.addAction(Actions.sequence(Actions.run(new ShowMessageTask(board))));
                    sequence.addAction(Actions.sequence(Actions.run(new SlotResetter(board))));
                    board.addAction(Actions.sequence(sequence));
                }
                else {
                    this.cancel();
                }
            }
        }, 0.35f);
    }

    /**
     * An orientation of 0 draws the horizontal line and any other value draws the vertical one.
     * thickness and length are passed in opposite order for the two, so one pair describes both orientations.
     */
    private void drawTileAt(final float x, final float y, final int orientation, final float thickness, final float length) {
        if (orientation == 0) {
            this.getBatch().draw(GameAssets.INSTANCE.getBoardSet().horizontalLine, x, y, length, thickness);
        }
        else {
            this.getBatch().draw(GameAssets.INSTANCE.getBoardSet().verticalLine, x, y, thickness, length);
        }
    }

    /**
     * Adds three steps through sequence in this order. The first finds a matching line and moves its
     * outer sprites to the middle cell. The second marks that cell. The third clears the target.
     * The second and third read the dropTarget set by the first, so the order must stay.
     */
    private void appendRowChecks(final SequenceAction sequence) {
        final RunnableAction findAction = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.isSolved) {
                    return;
                }
                float middleX = 0.0f;
                float middleY = 0.0f;
                // Lines come from ShapeTables in table order; the first matching line wins and
                // ends the loop.
                for (int i = 0; i < ShapeTables.getAllFiveLines().length; ++i) {
                    final int[] line = ShapeTables.getAllFiveLines()[i];
                    if (!ShapeJoinBoard.this.isAnyRotating(line)) {
                        // middleX and middleY are overwritten for every line checked, so they hold the middle
                        // cell's position only when the loop broke on a match. The move below is
                        // guarded by dropTarget.
                        middleX = ShapeJoinBoard.this.cells[line[2]].getX();
                        middleY = ShapeJoinBoard.this.cells[line[2]].getY();
                        final int matchType = ShapeJoinBoard.findCommonAttribute(ShapeJoinBoard.this, line);
                        if (matchType == 0) {
                            ShapeJoinBoard.this.dropTarget = ShapeJoinBoard.this.cells[line[2]];
                            final ShapePiece first = ShapeJoinBoard.this.cells[line[0]];
                            // The four outer cells feed dragSprites 0 to 3, each edge copied into
                            // the sprite slot for the matched attribute: bottom for right, middle
                            // for top and top for left.
                            ShapeJoinBoard.this.dragSprites[0].setBottomIndex(first.getRightEdge());
                            SpriteSync.copyPieceToSprite(first, ShapeJoinBoard.this.dragSprites[0], first.getX());
                            final ShapePiece second = ShapeJoinBoard.this.cells[line[1]];
                            ShapeJoinBoard.this.dragSprites[1].setBottomIndex(second.getRightEdge());
                            SpriteSync.copyPieceToSprite(second, ShapeJoinBoard.this.dragSprites[1], second.getX());
                            final ShapePiece fourth = ShapeJoinBoard.this.cells[line[3]];
                            ShapeJoinBoard.this.dragSprites[2].setBottomIndex(fourth.getRightEdge());
                            SpriteSync.copyPieceToSprite(fourth, ShapeJoinBoard.this.dragSprites[2], fourth.getX());
                            final ShapePiece fifth = ShapeJoinBoard.this.cells[line[4]];
                            ShapeJoinBoard.this.dragSprites[3].setBottomIndex(fifth.getRightEdge());
                            SpriteSync.copyPieceToSprite(fifth, ShapeJoinBoard.this.dragSprites[3], fifth.getX());
                            ShapeJoinBoard.this.pendingColor = ShapeJoinBoard.this.cells[line[2]].getRightEdge();
                            break;
                        }
                        if (matchType == 1) {
                            ShapeJoinBoard.this.dropTarget = ShapeJoinBoard.this.cells[line[2]];
                            final ShapePiece first = ShapeJoinBoard.this.cells[line[0]];
                            ShapeJoinBoard.this.dragSprites[0].setMiddleIndex(first.getTopEdge());
                            SpriteSync.copyPieceToSprite(first, ShapeJoinBoard.this.dragSprites[0], first.getX());
                            final ShapePiece second = ShapeJoinBoard.this.cells[line[1]];
                            ShapeJoinBoard.this.dragSprites[1].setMiddleIndex(second.getTopEdge());
                            SpriteSync.copyPieceToSprite(second, ShapeJoinBoard.this.dragSprites[1], second.getX());
                            final ShapePiece fourth = ShapeJoinBoard.this.cells[line[3]];
                            ShapeJoinBoard.this.dragSprites[2].setMiddleIndex(fourth.getTopEdge());
                            SpriteSync.copyPieceToSprite(fourth, ShapeJoinBoard.this.dragSprites[2], fourth.getX());
                            final ShapePiece fifth = ShapeJoinBoard.this.cells[line[4]];
                            ShapeJoinBoard.this.dragSprites[3].setMiddleIndex(fifth.getTopEdge());
                            SpriteSync.copyPieceToSprite(fifth, ShapeJoinBoard.this.dragSprites[3], fifth.getX());
                            ShapeJoinBoard.this.pendingColor = ShapeJoinBoard.this.cells[line[2]].getTopEdge();
                            break;
                        }
                        if (matchType == 2) {
                            ShapeJoinBoard.this.dropTarget = ShapeJoinBoard.this.cells[line[2]];
                            final ShapePiece first = ShapeJoinBoard.this.cells[line[0]];
                            ShapeJoinBoard.this.dragSprites[0].setTopIndex(first.getLeftEdge());
                            SpriteSync.copyPieceToSprite(first, ShapeJoinBoard.this.dragSprites[0], first.getX());
                            final ShapePiece second = ShapeJoinBoard.this.cells[line[1]];
                            ShapeJoinBoard.this.dragSprites[1].setTopIndex(second.getLeftEdge());
                            SpriteSync.copyPieceToSprite(second, ShapeJoinBoard.this.dragSprites[1], second.getX());
                            final ShapePiece fourth = ShapeJoinBoard.this.cells[line[3]];
                            ShapeJoinBoard.this.dragSprites[2].setTopIndex(fourth.getLeftEdge());
                            SpriteSync.copyPieceToSprite(fourth, ShapeJoinBoard.this.dragSprites[2], fourth.getX());
                            final ShapePiece fifth = ShapeJoinBoard.this.cells[line[4]];
                            ShapeJoinBoard.this.dragSprites[3].setTopIndex(fifth.getLeftEdge());
                            SpriteSync.copyPieceToSprite(fifth, ShapeJoinBoard.this.dragSprites[3], fifth.getX());
                            ShapeJoinBoard.this.pendingColor = ShapeJoinBoard.this.cells[line[2]].getLeftEdge();
                            break;
                        }
                    }
                }
                if (ShapeJoinBoard.this.dropTarget != null) {
                    // Each sprite slides to the middle cell over 0.5 s, then a moveTo with no
                    // duration parks it at (-300, -300) at once.
                    ShapeJoinBoard.this.dragSprites[0].addAction(Actions.sequence(Actions.moveTo(middleX, middleY, 0.5f), Actions.moveTo(-300.0f, -300.0f)));
                    ShapeJoinBoard.this.dragSprites[1].addAction(Actions.sequence(Actions.moveTo(middleX, middleY, 0.5f), Actions.moveTo(-300.0f, -300.0f)));
                    ShapeJoinBoard.this.dragSprites[2].addAction(Actions.sequence(Actions.moveTo(middleX, middleY, 0.5f), Actions.moveTo(-300.0f, -300.0f)));
                    ShapeJoinBoard.this.dragSprites[3].addAction(Actions.sequence(Actions.moveTo(middleX, middleY, 0.5f), Actions.moveTo(-300.0f, -300.0f)));
                }
            }
        });
        final RunnableAction markAction = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.dropTarget != null) {
                    // The shared value becomes the middle cell's hover mode.
                    ShapeJoinBoard.this.dropTarget.setHoverMode(ShapeJoinBoard.this.pendingColor);
                }
            }
        });
        final RunnableAction endAction = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (ShapeJoinBoard.this.dropTarget != null) {
                    ShapeJoinBoard.this.dropTarget = null;
                    if (ShapeJoinBoard.this.canPlayEffects()) {
                        ShapeJoinBoard.this.finishing = false;
                        GameAssets.INSTANCE.getGameScreen().solvedSound.play();
                    }
                }
            }
        });
        sequence.addAction(Actions.sequence(findAction));
        sequence.addAction(Actions.sequence(markAction));
        sequence.addAction(Actions.sequence(endAction));
    }

    /**
     * Queues one step that turns a uniform cell into a selected special. When the placed cell's
     * three edges hold the same value, say 4, 4 and 4, setSelectedMode(4) runs and the solved
     * sound may play. dragShape gets the same test when set. A top edge of -1 never qualifies.
     */
    private void appendCellChecks(final SequenceAction sequence, final ShapePiece cell) {
        sequence.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!ShapeJoinBoard.this.isSolved) {
                    if (cell.getTopEdge() != -1 && cell.getTopEdge() == cell.getLeftEdge() && cell.getTopEdge() == cell.getRightEdge()) {
                        cell.setSelectedMode(cell.getTopEdge());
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
     * cellIndices holds cell indices, and typeCodes holds a type code for each at the same position, so
     * typeCodes must be at least as long. Codes: 100 is random, 200 is filled with a cooldown of 2,
     * 300 is empty with a random mode, 400 is empty, -1 uses the next layout, and any other value
     * is filled. Filled cells take value [0] as the right edge, [1] as the top and [2] as the
     * left.
     */
    private void applyLayout(final int[] cellIndices, final int[] typeCodes) {
        this.leftCursor.setSelected(true);
        this.rightCursor.setSelected(true);
        for (int i = 0; i < cellIndices.length; ++i) {
            if (typeCodes[i] == 100) {
                final int index = cellIndices[i];
                // Code 100: under 70 gives a filled cell with a cooldown of 2; otherwise an empty
                // cell with a random locked mode from randomInt(1, 5).
                if (this.randomInt(1, 100) < 70) {
                    final int[] values = this.pickSlotValues(1);
                    this.cells[index].setRightEdge(values[0]);
                    this.cells[index].setTopEdge(values[1]);
                    this.cells[index].setLeftEdge(values[2]);
                    this.cells[index].setCooldown(2);
                }
                else {
                    this.cells[index].setRightEdge(-1);
                    this.cells[index].setTopEdge(-1);
                    this.cells[index].setLeftEdge(-1);
                    this.cells[index].setLockedMode(this.randomInt(1, 5));
                }
            }
            else if (typeCodes[i] == 200) {
                final int index = cellIndices[i];
                final int[] values = this.pickSlotValues(1);
                this.cells[index].setRightEdge(values[0]);
                this.cells[index].setTopEdge(values[1]);
                this.cells[index].setLeftEdge(values[2]);
                this.cells[index].setCooldown(2);
            }
            else if (typeCodes[i] == 300) {
                final int index = cellIndices[i];
                this.cells[index].setRightEdge(-1);
                this.cells[index].setTopEdge(-1);
                this.cells[index].setLeftEdge(-1);
                final int roll = this.randomInt(1, 100);
                final int mode = this.randomInt(1, 5);
                // Code 300 splits the roll into quarters of 25 for selected, hover, locked and
                // pressed mode.
                if (roll < 25) {
                    this.cells[index].setSelectedMode(mode);
                }
                else if (roll < 50) {
                    this.cells[index].setHoverMode(mode);
                }
                else if (roll < 75) {
                    this.cells[index].setLockedMode(mode);
                }
                else {
                    this.cells[index].setPressedMode(mode);
                }
            }
            else if (typeCodes[i] == 400) {
                this.randomInt(1, 5);
                final int index = cellIndices[i];
                this.cells[index].setRightEdge(-1);
                this.cells[index].setTopEdge(-1);
                this.cells[index].setLeftEdge(-1);
            }
            else if (typeCodes[i] == -1) {
                final int[] values = this.nextShapeLayout();
                final int index = cellIndices[i];
                this.cells[index].setRightEdge(values[0]);
                this.cells[index].setTopEdge(values[1]);
                this.cells[index].setLeftEdge(values[2]);
            }
            else {
                final int[] values = this.pickSlotValues(1);
                final int index = cellIndices[i];
                this.cells[index].setRightEdge(values[0]);
                this.cells[index].setTopEdge(values[1]);
                this.cells[index].setLeftEdge(values[2]);
                // Any other code becomes the cell's glow counter, for example 3, which
                // applyWidthStep, applyHeightStep and applyEdgeStep count down.
                this.cells[index].setGlowType(typeCodes[i]);
            }
        }
    }

    /**
     * A line counts as busy when any of its cells is hidden. appendRowChecks skips such lines.
     */
    private boolean isAnyRotating(final int[] line) {
        for (int i = 0; i < line.length; ++i) {
            if (this.cells[line[i]].isHidden()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when a special goal tile would use a cell in line that has that tile's special
     * flag and is still flashing; other tiles always pass.
     */
    boolean canApplyRule(final int[] line, final TileActor tileActor) {
        if (tileActor.isKind191()) {
            for (int i = 0; i < line.length; ++i) {
                if (this.cells[line[i]].isLocked() && this.cells[line[i]].isFlashing()) {
                    return false;
                }
            }
        }
        if (tileActor.isKind193()) {
            for (int i = 0; i < line.length; ++i) {
                if (this.cells[line[i]].isMarked() && this.cells[line[i]].isFlashing()) {
                    return false;
                }
            }
        }
        if (tileActor.isKind197()) {
            for (int i = 0; i < line.length; ++i) {
                if (this.cells[line[i]].isHover() && this.cells[line[i]].isFlashing()) {
                    return false;
                }
            }
        }
        if (tileActor.isKind199()) {
            for (int i = 0; i < line.length; ++i) {
                if (this.cells[line[i]].isPressed() && this.cells[line[i]].isFlashing()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks whether the cells of line agree on an attribute, with marked cells standing in by
     * their mode, and whether the line holds a marked cell. On success it stores the first marked
     * cell in leftNeighbor and returns 0 for right, 1 for top or 2 for left; otherwise it returns
     * -1. Example: a first cell marked with mode 3 and others whose right edge is 3 return 0.
     */
    int findLeftNeighbor(final int[] line) {
        final ShapePiece first = this.cells[line[0]];
        int rightEdge = first.getRightEdge();
        int topEdge = first.getTopEdge();
        int leftEdge = first.getLeftEdge();
        if (first.isMarked()) {
            rightEdge = first.getMode();
            topEdge = first.getMode();
            leftEdge = first.getMode();
        }
        if (rightEdge == -1 && topEdge == -1 && leftEdge == -1) {
            return -1;
        }
        int sameRight = 1;
        int sameTop = 1;
        int sameLeft = 1;
        for (int i = 1; i < line.length; ++i) {
            int cellRight;
            if (this.cells[line[i]].isMarked()) {
                cellRight = this.cells[line[i]].getMode();
            }
            else {
                cellRight = this.cells[line[i]].getRightEdge();
            }
            int cellTop;
            if (this.cells[line[i]].isMarked()) {
                cellTop = this.cells[line[i]].getMode();
            }
            else {
                cellTop = this.cells[line[i]].getTopEdge();
            }
            int cellLeft;
            if (this.cells[line[i]].isMarked()) {
                cellLeft = this.cells[line[i]].getMode();
            }
            else {
                cellLeft = this.cells[line[i]].getLeftEdge();
            }
            if (cellRight != rightEdge) {
                sameRight = 0;
            }
            if (cellTop != topEdge) {
                sameTop = 0;
            }
            if (cellLeft != leftEdge) {
                sameLeft = 0;
            }
        }
        // Agreement on at least one attribute is needed before the marked cell is looked for.
        if (sameRight == 0 && sameTop == 0 && sameLeft == 0) {
            return -1;
        }
        for (int i = 0; i < line.length; ++i) {
            if (this.cells[line[i]].isMarked()) {
                this.leftNeighbor = this.cells[line[i]];
                if (sameRight != 0) {
                    return 0;
                }
                if (sameTop != 0) {
                    return 1;
                }
                return 2;
            }
        }
        return -1;
    }

    /**
     * region is the region for both cursors, and first and second are cell indices, with -1 meaning none. With
     * two cells, both are hidden and covered by leftCursor and rightCursor. With only first, rightCursor is
     * switched off and its id is set to -1. With both at -1, nothing changes. second is checked first,
     * so first must be valid whenever second is.
     */
    private void highlightPair(final int region, final int first, final int second) {
        if (second != -1) {
            this.cells[first].setHidden(true);
            this.cells[second].setHidden(true);
            this.leftCursor.setVisible(true);
            this.rightCursor.setVisible(true);
            this.leftCursor.setSelected(false);
            this.rightCursor.setSelected(false);
            this.leftCursor.setId(first);
            this.rightCursor.setId(second);
            this.leftCursor.setRegion(region);
            this.rightCursor.setRegion(region);
            // Each cursor takes its hidden cell's bounds at tile size, so it sits exactly over
            // that cell.
            this.leftCursor.setBounds(this.cells[first].getX(), this.cells[first].getY(), this.layout.getTileSize(), this.layout.getTileSize());
            this.rightCursor.setBounds(this.cells[second].getX(), this.cells[second].getY(), this.layout.getTileSize(), this.layout.getTileSize());
            // fillColumn then refills the cells with lower indices in each hidden cell's column.
            this.fillColumn(first);
            this.fillColumn(second);
        }
        else if (first != -1) {
            this.cells[first].setHidden(true);
            this.leftCursor.setVisible(true);
            this.rightCursor.setVisible(false);
            this.leftCursor.setSelected(false);
            this.rightCursor.setSelected(true);
            this.leftCursor.setId(first);
            this.rightCursor.setId(-1);
            this.leftCursor.setRegion(region);
            this.leftCursor.setBounds(this.cells[first].getX(), this.cells[first].getY(), this.layout.getTileSize(), this.layout.getTileSize());
            this.fillColumn(first);
        }
    }

    /**
     * Queues three steps on sequence in this order: find a matching 2x2 square, apply its edge value
     * to the anchor cell, then end the turn. Each later step does nothing when the search left
     * selectedCell null.
     */
    private void appendColumnChecks(SequenceAction sequence) {
        RunnableAction swapAction = Actions.run(new Runnable() {
            public void run() {
                if (!isSolved) {
                    float startX = 0.0F;
                    float startY = 0.0F;

                    // Squares from ShapeTables are tried in table order; the first match wins.
                    for (int i = 0; i < ShapeTables.getSquares2x2().length; ++i) {
                        int[] square = ShapeTables.getSquares2x2()[i];
                        if (!isAnyRotating(square)) {
                            startX = cells[square[0]].getX();
                            startY = cells[square[0]].getY();
                            int matchType = findCommonAttribute(ShapeJoinBoard.this, square);
                            if (matchType == 0) {
                                selectedCell = cells[square[0]];
                                ShapePiece top = cells[square[1]];
                                dragSprites[0].setBottomIndex(top.getRightEdge());
                                SpriteSync.copyPieceToSprite(top, dragSprites[0], top.getX());
                                ShapePiece left = cells[square[2]];
                                dragSprites[1].setBottomIndex(left.getRightEdge());
                                SpriteSync.copyPieceToSprite(left, dragSprites[1], left.getX());
                                ShapePiece topLeft = cells[square[3]];
                                dragSprites[2].setBottomIndex(topLeft.getRightEdge());
                                SpriteSync.copyPieceToSprite(topLeft, dragSprites[2], topLeft.getX());
                                lastMatchType = cells[square[0]].getRightEdge();
                            } else if (matchType == 1) {
                                selectedCell = cells[square[0]];
                                ShapePiece top = cells[square[1]];
                                dragSprites[0].setMiddleIndex(top.getTopEdge());
                                SpriteSync.copyPieceToSprite(top, dragSprites[0], top.getX());
                                ShapePiece left = cells[square[2]];
                                dragSprites[1].setMiddleIndex(left.getTopEdge());
                                SpriteSync.copyPieceToSprite(left, dragSprites[1], left.getX());
                                ShapePiece topLeft = cells[square[3]];
                                dragSprites[2].setMiddleIndex(topLeft.getTopEdge());
                                SpriteSync.copyPieceToSprite(topLeft, dragSprites[2], topLeft.getX());
                                lastMatchType = cells[square[0]].getTopEdge();
                            } else if (matchType == 2) {
                                selectedCell = cells[square[0]];
                                ShapePiece top = cells[square[1]];
                                dragSprites[0].setTopIndex(top.getLeftEdge());
                                SpriteSync.copyPieceToSprite(top, dragSprites[0], top.getX());
                                ShapePiece left = cells[square[2]];
                                dragSprites[1].setTopIndex(left.getLeftEdge());
                                SpriteSync.copyPieceToSprite(left, dragSprites[1], left.getX());
                                ShapePiece topLeft = cells[square[3]];
                                dragSprites[2].setTopIndex(topLeft.getLeftEdge());
                                SpriteSync.copyPieceToSprite(topLeft, dragSprites[2], topLeft.getX());
                                lastMatchType = cells[square[0]].getLeftEdge();
                            } else {
                                continue;
                            }
                            break;
                        }
                    }

                    if (selectedCell != null) {
                        // The three sprites slide to square[0], the cell that then gets the
                        // pressed mode.
                        dragSprites[0].addAction(Actions.sequence(Actions.moveTo(startX, startY, 0.5F), Actions.moveTo(-300.0F, -300.0F)));
                        dragSprites[1].addAction(Actions.sequence(Actions.moveTo(startX, startY, 0.5F), Actions.moveTo(-300.0F, -300.0F)));
                        dragSprites[2].addAction(Actions.sequence(Actions.moveTo(startX, startY, 0.5F), Actions.moveTo(-300.0F, -300.0F)));
                    }

                    return;
                }
            }
        });
        RunnableAction textureAction = Actions.run(new Runnable() {
            public void run() {
                if (selectedCell != null) {
                    selectedCell.setPressedMode(lastMatchType);
                }

            }
        });
        RunnableAction endAction = Actions.run(new Runnable() {
            public void run() {
                if (selectedCell != null) {
                    selectedCell = null;
                    finishing = false;
                    if (canPlayEffects()) {
                        GameAssets.INSTANCE.getGameScreen().solvedSound.play();
                    }

                }
            }
        });
        sequence.addAction(Actions.after(swapAction));
        sequence.addAction(Actions.after(textureAction));
        sequence.addAction(Actions.after(endAction));
    }

    /**
     * Scores a cell against the HUD goal tiles. Every visible tile whose rule the cell meets is
     * collected and, unless the cell is special, gets a hit. Then each collected tile that reports
     * done spawns confetti at its x and queues a mark.
     */
    private void checkLinkedCells(ShapePiece cell) {
        TileActor[] tiles = board.getTiles();
        List<TileActor> linked = new ArrayList<>();

        for (TileActor tile : tiles) {
            if (tile.isVisible() && matchesRule(cell, tile)) {
                linked.add(tile);
                if (!cell.isMarked() && !cell.isLocked() && !cell.isHover() && !cell.isPressed()) {
                    tile.addHit();
                }
            }
        }

        if (!linked.isEmpty()) {
            for (TileActor tile : linked) {
                if (tile.isDone()) {
                    float x = tile.getX();
                    tile.getRotation();
                    addDragEffect(x);
                }
            }
        }

    }

    /**
     * Same agreement test as findLeftNeighbor, with hovered cells standing in by their mode. It
     * needs a hovered cell in the group, stores it in topNeighbor, and returns 0, 1 or 2 by the
     * priority right, top, left, or -1.
     */
    int findTopNeighbor(int[] group) {
        int rightMode;
        if (this.cells[group[0]].isHover()) {
            rightMode = this.cells[group[0]].getMode();
        } else {
            rightMode = this.cells[group[0]].getRightEdge();
        }

        int topMode;
        if (this.cells[group[0]].isHover()) {
            topMode = this.cells[group[0]].getMode();
        } else {
            topMode = this.cells[group[0]].getTopEdge();
        }

        int leftMode;
        if (this.cells[group[0]].isHover()) {
            leftMode = this.cells[group[0]].getMode();
        } else {
            leftMode = this.cells[group[0]].getLeftEdge();
        }

        if (rightMode == -1 && topMode == -1 && leftMode == -1) {
            return -1;
        } else {
            boolean hasRight = true;
            boolean hasTop = true;
            boolean hasLeft = true;

            for (int i = 1; i < group.length; ++i) {
                int index = group[i];
                int currentRight;
                if (this.cells[index].isHover()) {
                    currentRight = this.cells[index].getMode();
                } else {
                    currentRight = this.cells[index].getRightEdge();
                }

                int currentTop;
                if (this.cells[index].isHover()) {
                    currentTop = this.cells[index].getMode();
                } else {
                    currentTop = this.cells[index].getTopEdge();
                }

                int currentLeft;
                if (this.cells[index].isHover()) {
                    currentLeft = this.cells[index].getMode();
                } else {
                    currentLeft = this.cells[index].getLeftEdge();
                }

                if (currentRight != rightMode) {
                    hasRight = false;
                }

                if (currentTop != topMode) {
                    hasTop = false;
                }

                if (currentLeft != leftMode) {
                    hasLeft = false;
                }
            }

            // Agreement is not enough on its own: the group must also hold a hovered cell. The
            // first one found is stored in topNeighbor before returning.
            if (hasRight || hasTop || hasLeft) {
                for (int i = 0; i < group.length; ++i) {
                    int index = group[i];
                    if (this.cells[index].isHover()) {
                        this.topNeighbor = this.cells[index];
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
     * Mirrors appendColumnChecks over the corner squares. It uses hoveredShape and flipCount, and
     * the result is applied as locked mode instead of pressed mode.
     */
    private void appendDiagonalChecks(SequenceAction sequence) {
        RunnableAction swapAction = Actions.run(new Runnable() {
            public void run() {
                if (!isSolved) {
                    float startX = 0.0F;
                    float startY = 0.0F;

                    // Corner squares from ShapeTables are tried in table order; the first match
                    // wins.
                    for (int i = 0; i < ShapeTables.getCornerSquares().length; ++i) {
                        int[] square = ShapeTables.getCornerSquares()[i];
                        if (!isAnyRotating(square)) {
                            startX = cells[square[0]].getX();
                            startY = cells[square[0]].getY();
                            int matchType = findCommonAttribute(ShapeJoinBoard.this, square);
                            if (matchType == 0) {
                                hoveredShape = cells[square[0]];
                                flipCount = cells[square[0]].getRightEdge();
                                ShapePiece top = cells[square[1]];
                                dragSprites[0].setBottomIndex(top.getRightEdge());
                                SpriteSync.copyPieceToSprite(top, dragSprites[0], top.getX());
                                ShapePiece left = cells[square[2]];
                                dragSprites[1].setBottomIndex(left.getRightEdge());
                                SpriteSync.copyPieceToSprite(left, dragSprites[1], left.getX());
                                ShapePiece topLeft = cells[square[3]];
                                dragSprites[2].setBottomIndex(topLeft.getRightEdge());
                                SpriteSync.copyPieceToSprite(topLeft, dragSprites[2], topLeft.getX());
                            } else if (matchType == 1) {
                                hoveredShape = cells[square[0]];
                                flipCount = cells[square[0]].getTopEdge();
                                ShapePiece top = cells[square[1]];
                                dragSprites[0].setMiddleIndex(top.getTopEdge());
                                SpriteSync.copyPieceToSprite(top, dragSprites[0], top.getX());
                                ShapePiece left = cells[square[2]];
                                dragSprites[1].setMiddleIndex(left.getTopEdge());
                                SpriteSync.copyPieceToSprite(left, dragSprites[1], left.getX());
                                ShapePiece topLeft = cells[square[3]];
                                dragSprites[2].setMiddleIndex(topLeft.getTopEdge());
                                SpriteSync.copyPieceToSprite(topLeft, dragSprites[2], topLeft.getX());
                            } else if (matchType == 2) {
                                hoveredShape = cells[square[0]];
                                flipCount = cells[square[0]].getLeftEdge();
                                ShapePiece top = cells[square[1]];
                                dragSprites[0].setTopIndex(top.getLeftEdge());
                                SpriteSync.copyPieceToSprite(top, dragSprites[0], top.getX());
                                ShapePiece left = cells[square[2]];
                                dragSprites[1].setTopIndex(left.getLeftEdge());
                                SpriteSync.copyPieceToSprite(left, dragSprites[1], left.getX());
                                ShapePiece topLeft = cells[square[3]];
                                dragSprites[2].setTopIndex(topLeft.getLeftEdge());
                                SpriteSync.copyPieceToSprite(topLeft, dragSprites[2], topLeft.getX());
                            } else {
                                continue;
                            }
                            break;
                        }
                    }

                    if (hoveredShape != null) {
                        dragSprites[0].addAction(Actions.sequence(Actions.moveTo(startX, startY, 0.5F), Actions.moveTo(-300.0F, -300.0F)));
                        dragSprites[1].addAction(Actions.sequence(Actions.moveTo(startX, startY, 0.5F), Actions.moveTo(-300.0F, -300.0F)));
                        dragSprites[2].addAction(Actions.sequence(Actions.moveTo(startX, startY, 0.5F), Actions.moveTo(-300.0F, -300.0F)));
                    }

                    return;
                }
            }
        });
        RunnableAction textureAction = Actions.run(new Runnable() {
            public void run() {
                if (hoveredShape != null) {
                    hoveredShape.setLockedMode(flipCount);
                }

            }
        });
        RunnableAction endAction = Actions.run(new Runnable() {
            public void run() {
                if (hoveredShape != null) {
                    hoveredShape = null;
                    finishing = false;
                    if (canPlayEffects()) {
                        GameAssets.INSTANCE.getGameScreen().solvedSound.play();
                    }

                }
            }
        });
        sequence.addAction(Actions.after(swapAction));
        sequence.addAction(Actions.after(textureAction));
        sequence.addAction(Actions.after(endAction));
    }

    /**
     * Sends off the layer actor for a cell's drag type 1 to 5: the actor jumps onto the cell and
     * sinks to boardOriginY over 2 s, and the cell's drag type is cleared to -1. Any other drag
     * type leaves everything unchanged.
     */
    private void updateCellActor(ShapePiece cell) {
        byte actorIndex = -1;
        int dragType = cell.getDragType();
        if (dragType == 1) {
            actorIndex = 0;
        } else if (dragType == 2) {
            actorIndex = 1;
        } else if (dragType == 3) {
            actorIndex = 2;
        } else if (dragType == 4) {
            actorIndex = 3;
        } else if (dragType == 5) {
            actorIndex = 4;
        }

        Actor tile = null;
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
            tile.setPosition(cell.getX(), cell.getY());
            cell.setDragType(-1);
            tile.addAction(Actions.moveTo(cell.getX(), this.boardOriginY, 2.0F));
        }

    }

    /**
     * Same rule as findTopNeighbor, but pressed cells stand in with their mode, and the match is
     * recorded in hoveredCellTwo.
     */
    int processMatchPattern(int[] group) {
        int rightMode;
        // A pressed cell stands in with its mode for all three attributes.
        if (this.cells[group[0]].isPressed()) {
            rightMode = this.cells[group[0]].getMode();
        } else {
            rightMode = this.cells[group[0]].getRightEdge();
        }

        int topMode;
        if (this.cells[group[0]].isPressed()) {
            topMode = this.cells[group[0]].getMode();
        } else {
            topMode = this.cells[group[0]].getTopEdge();
        }

        int leftMode;
        if (this.cells[group[0]].isPressed()) {
            leftMode = this.cells[group[0]].getMode();
        } else {
            leftMode = this.cells[group[0]].getLeftEdge();
        }

        if (rightMode == -1 && topMode == -1 && leftMode == -1) {
            return -1;
        } else {
            boolean hasRight = true;
            boolean hasTop = true;
            boolean hasLeft = true;

            for (int i = 1; i < group.length; ++i) {
                int index = group[i];
                int currentRight;
                if (this.cells[index].isPressed()) {
                    currentRight = this.cells[index].getMode();
                } else {
                    currentRight = this.cells[index].getRightEdge();
                }

                int currentTop;
                if (this.cells[index].isPressed()) {
                    currentTop = this.cells[index].getMode();
                } else {
                    currentTop = this.cells[index].getTopEdge();
                }

                int currentLeft;
                if (this.cells[index].isPressed()) {
                    currentLeft = this.cells[index].getMode();
                } else {
                    currentLeft = this.cells[index].getLeftEdge();
                }

                if (currentRight != rightMode) {
                    hasRight = false;
                }

                if (currentTop != topMode) {
                    hasTop = false;
                }

                if (currentLeft != leftMode) {
                    hasLeft = false;
                }
            }

            if (hasRight || hasTop || hasLeft) {
                for (int i = 0; i < group.length; ++i) {
                    int index = group[i];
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
     * Same rule again for locked cells, with the match recorded in rightNeighbor.
     */
    int findRightNeighbor(int[] group) {
        ShapePiece cell = this.cells[group[0]];
        int rightMode = cell.getRightEdge();
        int topMode = cell.getTopEdge();
        int leftMode = cell.getLeftEdge();
        // A locked cell stands in with its mode for all three attributes.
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

            for (int i = 1; i < group.length; ++i) {
                int index = group[i];
                int currentRight;
                if (this.cells[index].isLocked()) {
                    currentRight = this.cells[index].getMode();
                } else {
                    currentRight = this.cells[index].getRightEdge();
                }

                int currentTop;
                if (this.cells[index].isLocked()) {
                    currentTop = this.cells[index].getMode();
                } else {
                    currentTop = this.cells[index].getTopEdge();
                }

                int currentLeft;
                if (this.cells[index].isLocked()) {
                    currentLeft = this.cells[index].getMode();
                } else {
                    currentLeft = this.cells[index].getLeftEdge();
                }

                if (currentRight != rightMode) {
                    hasRight = false;
                }

                if (currentTop != topMode) {
                    hasTop = false;
                }

                if (currentLeft != leftMode) {
                    hasLeft = false;
                }
            }

            if (hasRight || hasTop || hasLeft) {
                for (int i = 0; i < group.length; ++i) {
                    int index = group[i];
                    if (this.cells[index].isLocked()) {
                        this.rightNeighbor = this.cells[index];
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
     * True when the cell has any of the four special flags and its mode equals type; the int mode
     * is widened to float for the compare.
     */
    private boolean isCellOfType(ShapePiece cell, float type) {
        if (cell.isMarked() && cell.getMode() == type) {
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
        if (this.destroyCount == 0) {
            return 0;
        } else {
            // Example: destroyCount 10 on level 7 gives 10 + 3 = 13, then 13 + 6 = 19; an exact 19
            // becomes 38. With no clears the method returns 0 and leaves bonusTotal unchanged.
            this.bonusTotal = this.destroyCount + (int) (0.5F * (float) this.level);
            this.bonusTotal += 19 - this.bonusTotal % 19;
            return this.bonusTotal;
        }
    }

    /**
     * Builds the no-internet panel and its container at scale 0. showLevelScreen opens it and
     * showPauseScreen hides it.
     */
    private void createTopPanel() {
        Window.WindowStyle panelStyle = new Window.WindowStyle();
        panelStyle.titleFont = this.layout.getTitleFont();
        panelStyle.titleFontColor = this.game.getTitleColor();
        this.noInternetWindow = new NoInternetDialog(panelStyle, this.layout, this, this.game);
        this.noInternetWindow.setModal(false);
        this.noInternetWindow.setBounds(0.0F, 0.0F, this.screenWidth, this.screenHeight);
        this.noInternetTable = new Container<>(this.noInternetWindow);
        this.noInternetTable.setSize(this.screenWidth, this.screenHeight);
        this.noInternetTable.setPosition(0.0F, 0.0F);
        this.noInternetTable.setTransform(true);
        this.noInternetTable.setScale(0.0F, 0.0F);
        this.addActor(this.noInternetTable);
    }

    /**
     * Walks from index - 5 in steps of 5 while the cells are unused and returns the last unused
     * cell reached. Example: index 17 with cells 12 and 7 unused and 2 used returns 7. A used cell
     * at 12 gives null, as does index -1 or any index below 5.
     */
    final ShapePiece getCellAbove(int index) {
        ShapePiece result = null;
        if (index == -1) {
            return null;
        } else {
            int rows = index / 5;
            int row = 0;

            for (int above = index - 5; row < rows && this.cells[above].isUnused(); above -= 5, ++row) {
                result = this.cells[above];
            }

            return result;
        }
    }

    /**
     * Builds the shop panel and its container at scale 0; showIntro2 opens it and onRestart hides
     * it.
     */
    private void createCounterPanel() {
        Window.WindowStyle panelStyle = new Window.WindowStyle();
        panelStyle.titleFont = this.layout.getTitleFont();
        panelStyle.titleFontColor = this.game.getTitleColor();
        this.shopWindow = new ShopPanel(panelStyle, this.layout, this.game, this, this);
        this.shopWindow.setModal(false);
        this.shopWindow.setBounds(0.0F, 0.0F, this.screenWidth, this.screenHeight);
        this.shopTable = new Container<>(this.shopWindow);
        this.shopTable.setSize(this.screenWidth, this.screenHeight);
        this.shopTable.setPosition(0.0F, 0.0F);
        this.shopTable.setTransform(true);
        this.shopTable.setScale(0.0F, 0.0F);
        this.addActor(this.shopTable);
    }

    /**
     * Mode 1 picks arrowSprite, 2 dropBillboard, 3 comboPool, and any other mode dotSprite.
     */
    private ParticleEffectPool.PooledEffect obtainEffect(int mode) {
        ParticleEffectPool pool = mode == 1 ? this.arrowSprite : (mode == 2 ? this.dropBillboard : (mode == 3 ? this.comboPool : this.dotSprite));
        return pool.obtain();
    }

    /**
     * Wraps showIntro in a runnable action so it can be queued after other actions.
     */
    final RunnableAction makeRefreshAction() {
        return Actions.run(new Runnable() {
            public void run() {
                showIntro();
            }
        });
    }

    /**
     * Returns right, top and left values for a new cell or piece. Tutorial stages get one fixed
     * value. Other levels roll the slot count, under 50 one slot, under 90 two, otherwise three,
     * and pass it to pickSlotValues; a negative level outside the tutorial list is held to one
     * slot.
     */
    final int[] nextShapeLayout() {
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
            if (roll < 50) {
                slotCount = 1;
            } else if (roll < 90) {
                slotCount = 2;
            }

            if (this.level < 0) {
                slotCount = 1;
            }

            return this.pickSlotValues(slotCount);
        }
    }

    /**
     * Gives every cell in start's column with a lower index a fresh layout, one row at a time.
     * Example: start 17 fills 12, 7 and 2, and a start from 0 to 4 fills nothing. Level -2 only
     * sets cell 0's left edge to 1.
     */
    private void fillColumn(int start) {
        if (this.level == -2) {
            this.cells[0].setLeftEdge(1);
        } else {
            for (int row = 0; row < start / 5; ++row) {
                int[] values = this.nextShapeLayout();
                this.cells[start - (row + 1) * 5].setRightEdge(values[0]);
                this.cells[start - (row + 1) * 5].setTopEdge(values[1]);
                this.cells[start - (row + 1) * 5].setLeftEdge(values[2]);
            }
        }

    }

    private void layoutOverlays() {
        // Both values are half the height, negated. Example: screenHeight = 800 puts all five layer actors at
        // (-400, -400) at tile size.
        this.boardScale = -this.screenHeight * 0.5F;
        this.boardOriginY = -this.screenHeight * 0.5F;
        this.cellLayerOne.setBounds(this.boardScale, this.boardOriginY, this.layout.getTileSize(), this.layout.getTileSize());
        this.bottomBar.setBounds(this.boardScale, this.boardOriginY, this.layout.getTileSize(), this.layout.getTileSize());
        this.cellLayerThree.setBounds(this.boardScale, this.boardOriginY, this.layout.getTileSize(), this.layout.getTileSize());
        this.cellLayerFour.setBounds(this.boardScale, this.boardOriginY, this.layout.getTileSize(), this.layout.getTileSize());
        this.cellLayerFive.setBounds(this.boardScale, this.boardOriginY, this.layout.getTileSize(), this.layout.getTileSize());
    }

    /**
     * True while any of the seven panels is showing: shop, bonus, game-over, reward, help, paint
     * or hammer. render then hides the score, the marks and the rotate hint.
     */
    private boolean hasPendingWork() {
        return this.hasHorizontalMatch || this.hasPendingDrop || this.hasVerticalMatch || this.flashActive || this.pendingClear || this.pendingRefill || this.pendingReward;
    }

    /**
     * Returns every cell to a plain empty state: cleared, not flashing, unmarked, visible, glow
     * type -1 and no highlight.
     */
    final void resetCells() {
        for (ShapePiece cell : this.cells) {
            cell.clear();
            cell.stopFlashing();
            cell.setMarked(false);
            cell.setHidden(false);
            cell.setGlowType(-1);
            cell.setHighlight(false);
        }

    }

    /**
     * Places the label so the measured text ends layout.getMargin() left of nextButton's x, raised by
     * dims[1] above nextButton's y.
     */
    final void updateScoreLabel() {
        String scoreText = String.valueOf(game.getCoins());
        scoreLabel.setText(scoreText);
        float[] dims = layout.measureText(scoreText,
                layout.getFont());
        scoreLabel.setPosition(nextButton.getX() - dims[0] - layout.getMargin(), nextButton.getY() + dims[1]);
    }

    /**
     * Plays confetti at (leftX, boardLeft); the mode roll picks the pool through obtainEffect.
     */
    public void spawnLeftEffect() {
        GameAssets.INSTANCE.getGameScreen().eggConfettiSound.play();
        ParticleEffectPool.PooledEffect fx = obtainEffect(BaseScreen.randomInt(1, 5));
        fx.setPosition(leftX, boardLeft);
        activeEffects.add(fx);
    }

    /**
     * Same as spawnLeftEffect, placed at bombScale instead.
     */
    public void spawnRightEffect() {
        GameAssets.INSTANCE.getGameScreen().eggConfettiSound.play();
        ParticleEffectPool.PooledEffect fx = obtainEffect(BaseScreen.randomInt(1, 5));
        fx.setPosition(bombScale, boardLeft);
        activeEffects.add(fx);
    }

    /**
     * Releases the cell held in selectedRow: plays the release sound, starts an ice crack at its
     * centre, stops its flashing and empties the slot. Nothing happens when the slot holds -1.
     */
    public void releaseSlot1() {
        if (selectedRow != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.play();
            }
            // Center is getX() plus half of getWidth(), and getY() plus half of getHeight(). For example
            // getX()=100 and getWidth()=40 give x=120.
            float pieceX = cells[selectedRow].getX();
            float pieceCenterX = pieceX + 0.5f * cells[selectedRow].getWidth();
            float pieceY = cells[selectedRow].getY();
            float pieceCenterY = pieceY + 0.5f * cells[selectedRow].getHeight();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[selectedRow].stopFlashing();
            selectedRow = -1;
        }
    }

    /**
     * Same release for the cell held in selectedCol.
     */
    public void releaseSlot2() {
        if (selectedCol != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.play();
            }
            float pieceX = cells[selectedCol].getX();
            float pieceCenterX = pieceX + 0.5f * cells[selectedCol].getWidth();
            float pieceY = cells[selectedCol].getY();
            float pieceCenterY = pieceY + 0.5f * cells[selectedCol].getHeight();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[selectedCol].stopFlashing();
            selectedCol = -1;
        }
    }

    /**
     * Same release for the cell held in hoverRow.
     */
    public void releaseSlot3() {
        if (hoverRow != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.play();
            }
            float pieceX = cells[hoverRow].getX();
            float pieceCenterX = pieceX + 0.5f * cells[hoverRow].getWidth();
            float pieceY = cells[hoverRow].getY();
            float pieceCenterY = pieceY + 0.5f * cells[hoverRow].getHeight();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[hoverRow].stopFlashing();
            hoverRow = -1;
        }
    }

    /**
     * Same release for the cell held in hoverCol.
     */
    public void releaseSlot4() {
        if (hoverCol != -1) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.play();
            }
            float pieceX = cells[hoverCol].getX();
            float pieceCenterX = pieceX + 0.5f * cells[hoverCol].getWidth();
            float pieceY = cells[hoverCol].getY();
            float pieceCenterY = pieceY + 0.5f * cells[hoverCol].getHeight();
            addTouchEffect(pieceCenterX, pieceCenterY);
            cells[hoverCol].stopFlashing();
            hoverCol = -1;
        }
    }

    /**
     * Centre of the hammer button, leftPanel.
     */
    public float getLeftPanelCenterX() {
        float panelX = leftPanel.getX();
        return panelX + 0.5f * leftPanel.getWidth();
    }

    public float getLeftPanelCenterY() {
        float panelY = leftPanel.getY();
        return panelY + 0.5f * leftPanel.getHeight();
    }

    /**
     * Centre of the paint button.
     */
    public float getRightPanelCenterX() {
        float labelX = paintButton.getX();
        return labelX + 0.5f * paintButton.getWidth();
    }

    public float getRightPanelCenterY() {
        float labelY = paintButton.getY();
        return labelY + 0.5f * paintButton.getHeight();
    }

    /**
     * Closes the paint panel and drops its flag, so render draws its overlays again.
     */
    public void hideActionBar() {
        paintPanelTable.setVisible(false);
        pendingRefill = false;
    }

    /**
     * Closes the bonus dialog and drops its flag.
     */
    public void hideBonusDialog() {
        hasPendingDrop = false;
        bonusDialogTable.setVisible(false);
    }

    /**
     * Closes the game-over dialog and drops its flag.
     */
    public void stopBoard() {
        gameOverTable.setVisible(false);
        hasVerticalMatch = false;
    }

    /**
     * Closes the help panel and drops its flag.
     */
    public void hideHelp() {
        pendingClear = false;
        helpPanelTable.setVisible(false);
    }

    /**
     * Closes the hammer panel and drops its flag.
     */
    public void hideControlPanel() {
        hammerPanelTable.setVisible(false);
        pendingReward = false;
    }

    /**
     * Runs once for each edge cleared: counts the clear in destroyCount and against the HUD's
     * bonus, then clears pendingReset.
     */
    public void onTurnAdvanced() {
        destroyCount = destroyCount + 1;
        board.consumeBonus();
        pendingReset = false;
    }

    /**
     * Moves to the next stage and then clears the saved game. Example: after level 6 comes
     * tutorial stage -6, then 7. When level reaches 3926 it wraps back to 1.
     */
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
            } else if (level == 18) {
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
                    game.setLevel(level);
                }
            }
            // A level below zero or above game.getLevel() is always reported through setLevel, so every
            // negative stage takes this path.
            int levelLimit = game.getLevel();
            if (level < 0 || level > levelLimit) {
                game.setLevel(level);
            }
        } else {
            // While animating, only the tutorial stages cycle, -7 through -1 and back to -7; any
            // other value also goes to -7.
            if (level == -7) level = -6;
            else if (level == -6) level = -5;
            else if (level == -5) level = -4;
            else if (level == -4) level = -3;
            else if (level == -3) level = -2;
            else if (level == -2) level = -1;
            else level = -7;
        }

        // Both branches end by clearing the stored GameState and calling game.save().
        game.setGameState(null);
        game.save();

    }

    /**
     * Effects and their sounds follow the game's sound setting.
     */
    public boolean canPlayEffects() {
        return game.isSoundEnabled();
    }

    /**
     * Starts an ice crack from backgroundTexture at (x, y) and tracks it in cellSprites so render
     * draws and frees it.
     */
    public void addTouchEffect(float x, float y) {
        ParticleEffectPool.PooledEffect sprite = backgroundTexture.obtain();
        sprite.setPosition(x, y);
        cellSprites.add(sprite);
    }

    /**
     * Picks the bomb colour pool from the edge value, tileType 1 to 5. An empty edge (-1) or any
     * other value falls back to placementType, where 5 or anything else gives sparkTexture.
     * Example: tileType -1 with placementType 3 uses centerSprite.
     */
    public void addPieceEffect(int tileType, int placementType, float x, float y) {
        ParticleEffectPool pool;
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

        ParticleEffectPool.PooledEffect sprite = pool.obtain();
        sprite.setPosition(x, y);
        effectActors.add(sprite);
    }

    /**
     * Sets the level, the animating flag and whether show()'s timer opens the bonus dialog.
     */
    public void setStage(int level, boolean animating, boolean interactive) {
        this.level = level;
        this.animating = animating;
        this.isInteractive = interactive;
    }

    /**
     * Like releaseSlot1 for any piece, but it calls decTileDelay instead of stopFlashing; a null
     * piece is ignored.
     */
    public void finishPiece(ShapePiece piece) {
        if (piece != null) {
            if (canPlayEffects()) {
                GameAssets.INSTANCE.getGameScreen().releaseSound.play();
            }

            float pieceX = piece.getX();
            float pieceCenterX = pieceX + 0.5f * piece.getWidth();
            float pieceY = piece.getY();
            float pieceCenterY = pieceY + 0.5f * piece.getHeight();
            addTouchEffect(pieceCenterX, pieceCenterY);
            piece.decTileDelay();
        }
    }

    /**
     * The effect type is read before setTopEdge(-1) below. Keep that order so the effect is chosen from the
     * piece's state before the reset.
     */
    public void clearTopEdge(ShapePiece piece, int tileType) {
        // checkLinkedCells runs first, so goal tiles are scored on the piece's state before its
        // edge is cleared.
        checkLinkedCells(piece);
        int pieceType = piece.getTopEdge();
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.setTopEdge(-1);
        piece.clearSelected();
        piece.clearHover();
        piece.clearPressed();
        piece.clearLocked();
        onTurnAdvanced();
    }

    /**
     * Unlike clearTopEdge, this skips checkLinkedCells and the Z to c0 calls. It plays a
     * spark instead of a pooled piece effect and refreshes the cell actor at the end.
     */
    public void clearMatchedTopEdge(ShapePiece cell, boolean spawnEffect) {
        float x = cell.getX();
        float cx = x + 0.5f * cell.getWidth();
        float y = cell.getY();
        float cy = y + 0.5f * cell.getHeight();
        addSparkEffect(cx, cy, cell.getTopEdge());
        cell.setTopEdge(-1);
        onTurnAdvanced();
        // The pulse uses the cell's position and getWidth() as read after setTopEdge(-1).
        if (spawnEffect) {
            playPulse(cell.getX(), cell.getY(), cell.getWidth());
        }

        updateCellActor(cell);
    }

    /**
     * Loads req into the HUD, then marks its starting pair from slot, angle and group.
     */
    public void applyMove(PieceState req) {
        board.loadLevel(req);
        highlightPair(req.getSlot(), req.getAngle(), req.getGroup());
    }

    /**
     * Plays the purchase sound only when muted is true.
     */
    @Override
    public void setMuted(boolean muted) {
        if (muted) {
            game.playSound(GameAssets.INSTANCE.getGameScreen().iapSound);
        }
    }

    /**
     * Rule code 173 compares the right edge, 179 the top edge and 181 the left edge against config.getRotation(), and
     * isCellOfType can also satisfy each. The four flag checks below need both the config flag and
     * the matching cell flag, plus getRotation() equal to cell.getMode(). Anything else returns false.
     */
    public boolean matchesRule(ShapePiece cell, TileActor config) {
        if (config.getKind() == 173) {
            if (cell.getRightEdge() == config.getRotation() || isCellOfType(cell, config.getRotation())) {
                return true;
            }
        }
        if (config.getKind() == 179) {
            if (cell.getTopEdge() == config.getRotation() || isCellOfType(cell, config.getRotation())) {
                return true;
            }
        }
        if (config.getKind() == 181) {
            if (cell.getLeftEdge() == config.getRotation() || isCellOfType(cell, config.getRotation())) {
                return true;
            }
        }
        if (config.isKind193() && (cell.isMarked() && config.getRotation() == cell.getMode())) {
            return true;
        }
        if (config.isKind197() && (cell.isHover() && config.getRotation() == cell.getMode())) {
            return true;
        }
        if (config.isKind199() && (cell.isPressed() && config.getRotation() == cell.getMode())) {
            return true;
        }
        if (config.isKind191() && (cell.isLocked() && config.getRotation() == cell.getMode())) {
            return true;
        }
        return false;
    }

    /**
     * Six click sounds are used in rotation: the index wraps with % 6, so after slot 5 comes slot
     * 0. The index advances only when game.isSoundEnabled() allows sound.
     */
    public void advanceClickSound() {
        if (game.isSoundEnabled()) {
            clickSounds[clickIndex].play(0.6f);
            clickIndex = (clickIndex + 1) % 6;
        }
    }

    /**
     * Same sequence as clearTopEdge, but it uses the left edge.
     */
    public void clearLeftEdge(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.getLeftEdge();
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.setLeftEdge(-1);
        piece.clearSelected();
        piece.clearHover();
        piece.clearPressed();
        piece.clearLocked();
        onTurnAdvanced();
    }

    /**
     * Same steps as clearMatchedTopEdge, for the left edge.
     */
    public void clearMatchedLeftEdge(ShapePiece piece, boolean spawnEffect) {
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addSparkEffect(cx, cy, piece.getLeftEdge());
        piece.setLeftEdge(-1);
        onTurnAdvanced();
        if (spawnEffect) {
            playPulse(piece.getX(), piece.getY(), piece.getWidth());
        }

        updateCellActor(piece);
    }

    /**
     * Turns the buffer-ray overlay in render on or off.
     */
    public void setBufferRaysShown(boolean paused) {
        bufferRaysShown = paused;
    }

    /**
     * Each burst sprite gets free() before the array is emptied.
     */
    protected void clearPendingEffects() {
        for (int i = burstSprites.size - 1; i >= 0; i--) {
            burstSprites.get(i).free();
        }

        burstSprites.clear();
    }

    /**
     * Same sequence as clearTopEdge, but it uses the right edge.
     */
    public void clearRightEdge(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.getRightEdge();
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.setRightEdge(-1);
        piece.clearSelected();
        piece.clearHover();
        piece.clearPressed();
        piece.clearLocked();
        onTurnAdvanced();
    }

    /**
     * Same steps as clearMatchedTopEdge, for the right edge.
     */
    public void clearMatchedRightEdge(ShapePiece piece, boolean spawnEffect) {
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addSparkEffect(cx, cy, piece.getRightEdge());
        piece.setRightEdge(-1);
        onTurnAdvanced();
        if (spawnEffect) {
            playPulse(piece.getX(), piece.getY(), piece.getWidth());
        }

        updateCellActor(piece);
    }

    /**
     * Turns the particle-ray overlay in render on or off.
     */
    public void setParticleRaysShown(boolean locked) {
        this.particleRaysShown = locked;
    }

    /**
     * Calls startDelayTimer on all 25 cells.
     */
    public void updateAllPieces() {
        for (ShapePiece cell : cells) {
            cell.startDelayTimer();
        }
    }

    /**
     * Besides showing the effect, the drag position is queued in actionQueue at the shared
     * boardLeft.
     */
    public void addDragEffect(float x) {
        GameAssets.INSTANCE.getGameScreen().targetConfettiSound.play();
        ParticleEffectPool.PooledEffect fx = obtainEffect(BaseScreen.randomInt(1, 5));
        actionQueue.add(new Position(x, boardLeft));
        fx.setPosition(x, boardLeft);
        activeEffects.add(fx);
    }

    /**
     * Same steps as clearTopEdge, including the goal scoring and onTurnAdvanced.
     */
    public void areaClearTopEdge(ShapePiece cell, int tileType) {
        checkLinkedCells(cell);
        int pieceType = cell.getTopEdge();
        float x = cell.getX();
        float cx = x + 0.5f * cell.getWidth();
        float y = cell.getY();
        float cy = y + 0.5f * cell.getHeight();
        addPieceEffect(pieceType, tileType, cx, cy);
        cell.setTopEdge(-1);
        cell.clearSelected();
        cell.clearHover();
        cell.clearPressed();
        cell.clearLocked();
        onTurnAdvanced();
    }

    /**
     * Opens the bonus dialog and sets hasPendingDrop; startPulse runs before the scale-in.
     */
    public void showGameOver() {
        if (game.isSoundEnabled()) {
            GameAssets.INSTANCE.getGameScreen().dialogSound.play();
        }
        bonusWindow.startPulse();
        hasPendingDrop = true;
        bonusDialogTable.setScale(0, 0);
        bonusDialogTable.setVisible(true);
        // The dialog is centered on half of screenWidth and screenHeight.
        bonusDialogTable.setOrigin(0.5f * screenWidth, 0.5f * screenHeight);
        bonusDialogTable.toFront();
        bonusDialogTable.addAction(Actions.scaleTo(1, 1, 0.35f));
    }

    @Override
    public void dispose() {
    }

    /**
     * Loads effect c1 to c5 for tileType 1 to 5, with its images from the effects folder; any
     * other type returns an empty ParticleEffect.
     */
    protected ParticleEffect createParticleEffect(int tileType) {
                String path = "";
        ParticleEffect effect = new ParticleEffect();
        Files files = null;
        if (tileType == 1) {
            files = Gdx.files;
            path = "effects/particleeffectc1";
        } else if (tileType == 2) {
            files = Gdx.files;
            path = "effects/particleeffectc2";
        } else if (tileType == 3) {
            files = Gdx.files;
            path = "effects/particleeffectc3";
        } else if (tileType == 4) {
            files = Gdx.files;
            path = "effects/particleeffectc4";
        } else if (tileType == 5) {
            files = Gdx.files;
            path = "effects/particleeffectc5";
        } else {
            return effect;
        }

        effect.load(files.internal(path), files.internal("effects"));
        return effect;
    }

    /**
     * Sets the x that render uses for the special-slot mark.
     */
    public void setTouchStartY(float y) {
        touchStartY = y;
    }

    /**
     * Each change to the active answer board lowers the hammer count by one before the score label is
     * refreshed. No lower bound is applied here.
     */
    public void applyCellChange(int index, int value) {
        answerBoards[activeIndex].connect(index, value);
        int count = game.getHammerAmount();
        game.setHammerAmount(count - 1);
        refreshScoreLabel();
    }

    /**
     * Same steps as clearLeftEdge.
     */
    public void areaClearLeftEdge(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.getLeftEdge();
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.setLeftEdge(-1);
        piece.clearSelected();
        piece.clearHover();
        piece.clearPressed();
        piece.clearLocked();
        onTurnAdvanced();
    }

    /**
     * Opens the game-over dialog for this level, wiping the saved game first so it cannot be
     * resumed.
     */
    public void showSummary() {
        hasVerticalMatch = true;
        game.setGameState(null);
        game.save();


        gameOverWindow.setLevel(level);
        gameOverTable.setScale(0, 0);
        gameOverTable.setVisible(true);
        gameOverTable.setOrigin(0.5f * screenWidth, 0.5f * screenHeight);
        gameOverTable.toFront();
        gameOverTable.addAction(Actions.scaleTo(1, 1, 0.35f));

    }

    /**
     * Loads confetti effect 1 to 5; any other type returns an empty ParticleEffect.
     */
    protected ParticleEffect createConfettiEffect(int tileType) {
        String path = "";
        ParticleEffect effect = new ParticleEffect();
        Files files = null;
        if (tileType == 1) {
            files = Gdx.files;
            path = "effects/confettieffect1";
        } else if (tileType == 2) {
            files = Gdx.files;
            path = "effects/confettieffect2";
        } else if (tileType == 3) {
            files = Gdx.files;
            path = "effects/confettieffect3";
        } else if (tileType == 4) {
            files = Gdx.files;
            path = "effects/confettieffect4";
        } else if (tileType == 5) {
            files = Gdx.files;
            path = "effects/confettieffect5";
        } else {
            return effect;
        }

        effect.load(files.internal(path), files.internal("effects"));
        return effect;
    }


    /**
     * Sets the x at which spawnLeftEffect places confetti.
     */
    public void setLeftX(float x) {
        leftX = x;
    }


    /**
     * Same steps as clearRightEdge.
     */
    public void areaClearRightEdge(ShapePiece piece, int tileType) {
        checkLinkedCells(piece);
        int pieceType = piece.getRightEdge();
        float x = piece.getX();
        float cx = x + 0.5f * piece.getWidth();
        float y = piece.getY();
        float cy = y + 0.5f * piece.getHeight();
        addPieceEffect(pieceType, tileType, cx, cy);
        piece.setRightEdge(-1);
        piece.clearSelected();
        piece.clearHover();
        piece.clearPressed();
        piece.clearLocked();
        onTurnAdvanced();
    }

    /**
     * Opens the help panel and sets pendingClear.
     */
    public void showStats() {
        pendingClear = true;
        helpPanelTable.setScale(0, 0);
        helpPanelTable.setVisible(true);
        helpPanelTable.setOrigin(0.5f * screenWidth, 0.5f * screenHeight);
        helpPanelTable.toFront();
        helpPanelTable.addAction(Actions.scaleTo(1, 1, 0.35f));
    }

    /**
     * Type 1 and any unknown type load leaf1; images come from the leafs folder.
     */
    protected ParticleEffect createLeafEffect(int tileType) {
            String path = "effects/leafs/leaf1";
            ParticleEffect effect = new ParticleEffect();
            Files files = null;
            if (tileType == 1) {
                files = Gdx.files;
            } else if (tileType == 2) {
                files = Gdx.files;
                path = "effects/leafs/leaf2";
            } else if (tileType == 3) {
                files = Gdx.files;
                path = "effects/leafs/leaf3";
            } else if (tileType == 4) {
                files = Gdx.files;
                path = "effects/leafs/leaf4";
            } else if (tileType == 5) {
                files = Gdx.files;
                path = "effects/leafs/leaf5";
            } else {
                files = Gdx.files;
            }

            effect.load(files.internal(path), files.internal("effects/leafs"));
            return effect;
    }

    /**
     * Sets boardWidth, which render uses as the x of the bonus mark.
     */
    public void setZoom(float value) {
        boardWidth = value;
    }

    // Shows the shop panel when available, otherwise falls back to the no-internet panel.
    public void showIntro2()
    {
        if (game.isNetworkAvailable())
        {
            game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            shopWindow.refresh();
            shopTable.setScale(0.0f, 0.0f);
            shopTable.setVisible(true);
            // The arguments are half of screenWidth and screenHeight. For example, 720 by 1280 gives 360 by 640. The
            // no-internet and reward panels use the same halves.
            shopTable.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
            shopTable.toFront();
            // The no-internet and reward panels use the same scaleTo arguments, 1.0, 1.0 and 0.35, so
            // all three panels open alike.
            shopTable.addAction(Actions.scaleTo(1.0f, 1.0f, 0.35f));
            hasHorizontalMatch = true;
            // Clearing this lets the next onRestart open the reward panel. A later onHide stops
            // that.
            introDismissed = false;
        }
        else
        {
            // When the host is not ready, the intro is skipped without the click sound
            // and the no-internet panel opens instead.
            showLevelScreen();
        }
    }

    /**
     * Loads merged bomb 1 to 4; any other index returns an empty ParticleEffect.
     */
    protected ParticleEffect createMergedBombEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files;
        if (index == 1) {
            files = Gdx.files;
            String path = "effects/mergedbomb/bombmerged1";
            effect.load(files.internal(path), Gdx.files.internal("effects/mergedbomb"));
        } else if (index == 2) {
            files = Gdx.files;
            String path = "effects/mergedbomb/bombmerged2";
            effect.load(files.internal(path), Gdx.files.internal("effects/mergedbomb"));
        } else if (index == 3) {
            files = Gdx.files;
            String path = "effects/mergedbomb/bombmerged3";
            effect.load(files.internal(path), Gdx.files.internal("effects/mergedbomb"));
        } else if (index == 4) {
            files = Gdx.files;
            String path = "effects/mergedbomb/bombmerged4";
            effect.load(files.internal(path), Gdx.files.internal("effects/mergedbomb"));
        }

        return effect;
    }

    /**
     * Sets the x at which spawnRightEffect places confetti.
     */
    public void setBombScale(float value) {
        bombScale = value;
    }

    public void clearEffects() {
    }

    /**
     * Indexes 1 to 5 load the green, red, yellow, magenta and blue bombs; any other index returns
     * an empty ParticleEffect.
     */
    protected ParticleEffect createBombEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files;
        if (index == 1) {
            files = Gdx.files;
            String path = "effects/bomb/bombgreen";
            effect.load(files.internal(path), Gdx.files.internal("effects/bomb"));
        } else if (index == 2) {
            files = Gdx.files;
            String path = "effects/bomb/bombred";
            effect.load(files.internal(path), Gdx.files.internal("effects/bomb"));
        } else if (index == 3) {
            files = Gdx.files;
            String path = "effects/bomb/bombyellow";
            effect.load(files.internal(path), Gdx.files.internal("effects/bomb"));
        } else if (index == 4) {
            files = Gdx.files;
            String path = "effects/bomb/bombmagenta";
            effect.load(files.internal(path), Gdx.files.internal("effects/bomb"));
        } else if (index == 5) {
            files = Gdx.files;
            String path = "effects/bomb/bombblue";
            effect.load(files.internal(path), Gdx.files.internal("effects/bomb"));
        }

        return effect;
    }

    /**
     * X of the point the buffer rays start from.
     */
    public void setBufferRaysCenterX(float value) {
        bufferRaysCenterX = value;
    }

    /**
     * Shows the hammer count in hammerLabel.
     */
    public void refreshScoreLabel() {
        String text = String.valueOf(game.getHammerAmount());
        hammerLabel.setText(text);
    }

    /**
     * Loads effect s1 to s5; any other index returns an empty ParticleEffect.
     */
    protected ParticleEffect createParticleEffect2(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files;
        if (index == 1) {
            files = Gdx.files;
            String path = "effects/particleeffects1";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 2) {
            files = Gdx.files;
            String path = "effects/particleeffects2";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 3) {
            files = Gdx.files;
            String path = "effects/particleeffects3";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 4) {
            files = Gdx.files;
            String path = "effects/particleeffects4";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 5) {
            files = Gdx.files;
            String path = "effects/particleeffects5";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        }

        return effect;
    }

    /**
     * Plays the click sound.
     */
    @Override
    public void onPause() {
        game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
    }

    /**
     * Y of the point the buffer rays start from.
     */
    public void setBufferRaysCenterY(float value) {
        bufferRaysCenterY = value;
    }

    /**
     * Shows the paint count in paintLabel.
     */
    public void refreshMoveLabel() {
        String text = String.valueOf(game.getPaintAmount());
        paintLabel.setText(text);
    }

    // Any index other than 1-4 falls back to the blue trace.
    protected ParticleEffect createTraceEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files;
        if (index == 1) {
            files = Gdx.files;
            String path = "effects/trace/tracegreen";
            effect.load(files.internal(path), Gdx.files.internal("effects/trace"));
        } else if (index == 2) {
            files = Gdx.files;
            String path = "effects/trace/tracered";
            effect.load(files.internal(path), Gdx.files.internal("effects/trace"));
        } else if (index == 3) {
            files = Gdx.files;
            String path = "effects/trace/traceyellow";
            effect.load(files.internal(path), Gdx.files.internal("effects/trace"));
        } else if (index == 4) {
            files = Gdx.files;
            String path = "effects/trace/tracemagenta";
            effect.load(files.internal(path), Gdx.files.internal("effects/trace"));
        } else {
            files = Gdx.files;
            String path = "effects/trace/traceblue";
            effect.load(files.internal(path), Gdx.files.internal("effects/trace"));
        }

        return effect;
    }

    /**
     * Plays the click sound.
     */
    @Override
    public void onShow() {
        game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
    }

    /**
     * The x of the centre the particle rays start from.
     */
    public void setParticleRaysCenterX(float value) {
        particleRaysCenterX = value;
    }

    /**
     * Loads effect t1 to t5; any other index returns an empty ParticleEffect.
     */
    protected ParticleEffect createParticleTEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files;
        if (index == 1) {
            files = Gdx.files;
            String path = "effects/particleeffectt1";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 2) {
            files = Gdx.files;
            String path = "effects/particleeffectt2";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 3) {
            files = Gdx.files;
            String path = "effects/particleeffectt3";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 4) {
            files = Gdx.files;
            String path = "effects/particleeffectt4";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        } else if (index == 5) {
            files = Gdx.files;
            String path = "effects/particleeffectt5";
            effect.load(files.internal(path), Gdx.files.internal("effects"));
        }

        return effect;
    }

    /**
     * Closes the reward panel and drops flashActive.
     */
    @Override
    public void onContinue() {
        rewardTable.setVisible(false);
        flashActive = false;
    }

    /**
     * The y of the centre the particle rays start from.
     */
    public void setParticleRaysCenterY(float value) {
        particleRaysCenterY = value;
    }

    /**
     * Hides the no-internet panel.
     */
    @Override
    public void showPauseScreen() {
        noInternetTable.setVisible(false);
    }

    /**
     * Stops onRestart from opening the reward panel until showIntro2 runs again.
     */
    @Override
    public void onHide() {
        introDismissed = true;
    }

    /**
     * Opens the no-internet panel, with the dialog sound when sound is on; no panel flag is set
     * for it.
     */
    @Override
    public void showLevelScreen() {
        if (canPlayEffects()) {
            game.playSound(GameAssets.INSTANCE.getGameScreen().dialogSound);
        }

        noInternetTable.setScale(0.0f, 0.0f);
        noInternetTable.setVisible(true);
        noInternetTable.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
        noInternetTable.toFront();
        noInternetTable.addAction(Actions.scaleTo(1.0f, 1.0f, 0.35f));
    }

    /**
     * Opens the reward panel and sets flashActive, so render hides its overlays while the panel
     * shows.
     */
    @Override
    public void onGameOver() {
        flashActive = true;
        rewardTable.setScale(0.0f, 0.0f);
        rewardTable.setVisible(true);
        rewardTable.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
        rewardTable.toFront();
        rewardTable.addAction(Actions.scaleTo(1.0f, 1.0f, 0.35f));
    }

    // Closes the shop panel and, unless it was dismissed, shows the reward panel.
    @Override
    public void onRestart() {
        hasHorizontalMatch = false;
        shopTable.setVisible(false);
        // introDismissed is set true only by onHide and reset to false by showIntro2, so the reward
        // panel opens here only if onHide has not run since the intro was last shown.
        if (!introDismissed) {
            onGameOver();
        }

    }
}
