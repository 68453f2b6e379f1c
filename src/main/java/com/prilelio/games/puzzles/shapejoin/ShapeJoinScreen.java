/*
 * Presents a screen that spins two sun-ring sprites around the best score, counts a white score
 * label up to a target, slides two panels in from above and below, and opens overlay dialogs by
 * scaling them up from the centre. setup fills the target and step that show's counting timer
 * reads; with neither set, the counter stops at 0 on its first tick. Particle effects come from
 * pools built in the constructor. The spawn methods obtain effects into three lists, render draws
 * them every frame and frees each one once it is complete, and the clear methods free them all at
 * once. Timers started in show spawn effect rows until the screen is paused or finished, and hide
 * cancels the four stored tasks.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ShapeJoinScreen extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    /**
     * Drawn in render with a rotation opposite to innerRing. ringSize and ringY also centre the
     * best-score text and bound randomRingPoint.
     */
    Sprite outerRing;
    float ringSize;
    float ringY;
    /**
     * Drawn before outerRing each frame, so outerRing is painted over it.
     */
    private Sprite innerRing;

    /**
     * Starts below the bottom edge (negative y), and show slides it up to rowGap.
     */
    Actor leftPanel;
    private float leftWidth;
    private float leftHeight;
    private float leftX;
    private float leftY;
    /**
     * The tile gap serves as the bottom panel's resting y and as an offset added to the button
     * row's y.
     */
    private float rowGap;

    /**
     * Starts above the top edge, and show slides it down to rightHeight.
     */
    Actor rightPanel;
    private float rightWidth;
    /**
     * This is the top panel's height, taken as 236/2048 of its width. Doubling it gives both the
     * start height above the screen and the resting drop below the top.
     */
    private float rightPad;
    private float rightX;
    private float rightY;
    private float rightHeight;

    Button homeButton;
    Button replayButton;
    Button soundButton;
    private Button rateButton;
    Button shareButton;

    private NoInternetDialog noInternetDialog;
    /**
     * Each dialog sits in a Container scaled to 0, so it stays invisible until a show method
     * animates the scale to 1 around the screen centre.
     */
    private Container<NoInternetDialog> noInternetOverlay;

    private ShopPanel shopPanel;
    private Container<ShopPanel> shopOverlay;

    private RewardDialog rewardDialog;
    private Container<RewardDialog> rewardOverlay;

    private RateDialog rateDialog;
    private Container<RateDialog> rateOverlay;

    /**
     * Filled by spawnTrace. render draws these and frees each one when it completes, and
     * clearTrails frees them all at once.
     */
    protected Array<ParticleEffectPool.PooledEffect> trailEffects = new Array<ParticleEffectPool.PooledEffect>();
    /**
     * Each traceSetN pools createTraceEffect(N). spawnTrace maps part k to traceSet(k+1) for parts
     * 0 to 4, and any other part to traceSet6.
     */
    protected ParticleEffectPool traceSet1;
    protected ParticleEffectPool traceSet2;
    protected ParticleEffectPool traceSet3;
    protected ParticleEffectPool traceSet6;

    protected ParticleEffectPool traceSet4;
    protected ParticleEffectPool traceSet5;

    /**
     * Holds the second effect that spawnDust creates on each call, taken from a colour pool.
     */
    protected Array<ParticleEffectPool.PooledEffect> dustEffects = new Array<ParticleEffectPool.PooledEffect>();
    /**
     * dustSetN pools createDustEffect(N-1), so colour key 0 selects dustSet1 and key 6 selects
     * dustSet7.
     */
    protected ParticleEffectPool dustSet6;
    protected ParticleEffectPool dustSet2;
    protected ParticleEffectPool dustSet3;
    protected ParticleEffectPool dustSet4;
    protected ParticleEffectPool dustSet5;
    protected ParticleEffectPool dustSet1;
    protected ParticleEffectPool dustSet7;
    List<Integer> baseOrder = Arrays.asList(0, 1, 2, 3, 4, 5);
    int orderIndex = 0;
    /**
     * Shuffled once in the constructor. spawnDust steps through it cyclically, so any seven
     * consecutive calls use each dust pool exactly once.
     */
    private List<Integer> colorOrder = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
    private int colorIndex = 0;

    /**
     * Built once in the constructor and reused on every show. restartDustTasks schedules them and
     * hide cancels them.
     */
    private Timer.Task task1;
    private Timer.Task task2;
    private Timer.Task task3;
    private Timer.Task task4;

    /**
     * Set by showWin and cleared by show, onRestart and hide. Once it is true, the dust-row timer
     * cancels itself on its next tick.
     */
    boolean finished;
    boolean exiting;
    /**
     * Comes from setup. While it is true, show never sets dailyBonusDue.
     */
    private boolean bonusDisabled;
    /**
     * Computed in show and passed by addIntroActions to the next-level task.
     */
    private boolean dailyBonusDue;
    /**
     * Set by onHide and cleared by showWin. While it is true, onRestart skips opening the reward
     * overlay.
     */
    private boolean skipNext;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The long suffix makes the multiplication run in long
     * arithmetic.
     */
    private static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Reset to 0 in show, then raised by scoreStep every 0.1 s until it reaches maxScore.
     */
    private int score = 0;
    private float scoreY;
    private Label scoreLabel;
    int levelNumber;
    private int scoreStep;
    private int maxScore;
    /**
     * Confetti pools for spawnDust's first effect. Index 1 to 4 selects effectSet1 to effectSet4,
     * and any other index selects effectSet5.
     */
    private ParticleEffectPool effectSet1;
    private ParticleEffectPool effectSet2;
    private ParticleEffectPool effectSet3;
    private ParticleEffectPool effectSet4;
    private ParticleEffectPool effectSet5;
    /**
     * spinSpeed is in degrees per frame, not per second, because render adds it without delta. At
     * 60 frames a second that is 12 degrees a second.
     */
    private float angle = 0f;
    private float spinSpeed = 0.2f;
    /**
     * Defaults to the first success image until setup picks another.
     */
    TextureRegion backgroundRegion = GameAssets.INSTANCE.getGameScreen().success1;

    private Array<ParticleEffectPool.PooledEffect> confettiEffects = new Array<ParticleEffectPool.PooledEffect>();

    /**
     * Creates a pair of effects. The first is a confetti effect at (x, y) chosen by index. The
     * second is a dust effect below it, taken from the next colour in the shuffled order and
     * scaled to the tile size.
     */
    private void spawnDust(int index, float x, float y) {
        ParticleEffectPool.PooledEffect effect = null;
        if (index == 1) {
            effect = effectSet1.obtain();
        } else if (index == 2) {
            effect = effectSet2.obtain();
        } else if (index == 3) {
            effect = effectSet3.obtain();
        } else if (index == 4) {
            effect = effectSet4.obtain();
        } else {
            effect = effectSet5.obtain();
        }
        effect.setPosition(x, y);
        confettiEffects.add(effect);
        // The dust effect is placed a random distance of up to three tile sizes below the
        // confetti point.
        int dropDistance = BaseScreen.randomInt(0, (int) (layout.getTileSize() * 3));
        // Advances to the next slot of the shuffled colour order.
        int nextColorKey = (colorIndex + 1) % colorOrder.size();
        colorIndex = nextColorKey;
        // The same variable now holds the dust effect; the confetti effect is already stored in
        // confettiEffects.
        effect = null;
        int colorKey = colorOrder.get(colorIndex);
        if (colorKey == 0) {
            effect = dustSet1.obtain();
        } else if (colorKey == 1) {
            effect = dustSet2.obtain();
        } else if (colorKey == 2) {
            effect = dustSet3.obtain();
        } else if (colorKey == 3) {
            effect = dustSet4.obtain();
        } else if (colorKey == 4) {
            effect = dustSet5.obtain();
        } else if (colorKey == 5) {
            effect = dustSet6.obtain();
        } else {
            effect = dustSet7.obtain();
        }
        // reset(true) also undoes the scaling from an earlier use of this pooled effect, so the
        // scale applied below does not compound across reuses.
        effect.reset(true);
        effect.setPosition(x, y - dropDistance);
        // Same 2% of tile size for all three values as spawnTrace, e.g. 4 for a tile size of
        // 200.
        effect.scaleEffect(layout.getTileSize() * 0.02f, layout.getTileSize() * 0.02f, layout.getTileSize() * 0.02f);
        dustEffects.add(effect);
    }

    public ShapeJoinScreen(ShapeJoinGame game, LayoutMetrics metrics) {
        super(game, metrics);

        background = metrics.getBackground();
        // The outer ring is 4.5 tiles square and centred on screen. The inner ring built below is
        // larger, so the outer one draws inside it.
        outerRing = new Sprite(GameAssets.INSTANCE.getGameScreen().sunshine);
        // The ring's y is centred as (screenHeight − ringSize) / 2; with screenHeight = 1920 and ringSize = 900 that is
        // 510.
        ringSize = layout.getTileSize() * 4.5f;
        ringY = (screenHeight - ringSize) * 0.5f;
        outerRing.setPosition((screenWidth - ringSize) * 0.5f, ringY);
        outerRing.setSize(ringSize, ringSize);
        // The origin is set to the centre so that setRotation in render spins the sprite about its
        // middle and not its corner.
        outerRing.setOrigin(ringSize / 2f, ringSize / 2f);

        innerRing = new Sprite(GameAssets.INSTANCE.getGameScreen().sun);
        // 6 tile sizes, so innerRing is wider than outerRing's 4.5.
        float innerSize = layout.getTileSize() * 6f;
        float innerY = (screenHeight - innerSize) * 0.5f;
        innerRing.setPosition((screenWidth - innerSize) * 0.5f, innerY);
        innerRing.setSize(innerSize, innerSize);
        innerRing.setOrigin(innerSize / 2f, innerSize / 2f);

        // The bottom panel is 120% of the screen width and starts 10% to the left, so it overhangs
        // both edges equally. On a 1080 × 1920 screen it is 1296 wide at x −108, about 215.2 high,
        // and starts at y ≈ −407.2.
        leftPanel = new HintActor(this);
        leftWidth = layout.getScreenWidth() * 1.2f;
        leftHeight = leftWidth * (425f / 2560f);
        leftX = layout.getScreenWidth() * -0.1f;
        leftY = layout.getScreenHeight() * -0.10f - leftHeight;
        leftPanel.setBounds(leftX, leftY, leftWidth, leftHeight);
        addActor(leftPanel);
        rowGap = layout.getTileGap();
        // On a 1080 × 1920 screen the top panel is 756 wide at x 162 and about 87.1 high. It
        // starts at y ≈ 2094.2 and slides to rightHeight ≈ 1745.8.
        rightPanel = new ProgressActor(this);
        rightWidth = layout.getScreenWidth() * 0.7f;
        rightPad = rightWidth * (236f / 2048f);
        rightX = (layout.getScreenWidth() - rightWidth) * 0.5f;
        rightY = layout.getScreenHeight() + rightPad * 2f;
        rightPanel.setBounds(rightX, rightY, rightWidth, rightPad);
        addActor(rightPanel);
        rightHeight = screenHeight - rightPad * 2f;
        // The side margin is half a tile and each button is 0.6 of a tile. With a tile size of 200
        // that gives margin 100, button 120, and homeX = 1080 − 100 − 120 = 860.
        float side = layout.getTileSize() * 0.5f;
        float button = layout.getTileSize() * 0.60f;
        float homeX = layout.getScreenWidth() - side - button;
        // centred vertically on the bottom bar once it has slid into place
        float buttonY = (leftHeight - button) * 0.5f + rowGap;
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().home);
        homeButton = new Button(style);
        homeButton.setBounds(homeX, buttonY, button, button);
        // Each button's click behaviour comes entirely from the listener attached to it. The
        // texture and field name say nothing about what a click does.
        homeButton.addListener(new DismissListener(this));
        float replayX = (layout.getScreenWidth() - button) * 0.5f;
        Button.ButtonStyle replayStyle = new Button.ButtonStyle();
        replayStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().iapButton);
        replayButton = new Button(replayStyle);
        replayButton.setBounds(replayX, buttonY - (button - button) * 0.5f, button, button);
        replayButton.addListener(new RetryListener(this));

        Button.ButtonStyle soundStyle = new Button.ButtonStyle();
        soundStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().replay);
        soundButton = new Button(soundStyle);
        soundButton.setBounds(side, buttonY, button, button);
        soundButton.addListener(new HintListener(this));

        // The rate button is one tile square, at the right margin, 1.5 button heights above the
        // row: 180 higher with a tile size of 200.
        float rateSize = layout.getTileSize();
        float rateX = layout.getScreenWidth() - rateSize - side;
        float rateY = buttonY + button * 1.5f;
        Button.ButtonStyle rateStyle = new Button.ButtonStyle();
        rateStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().rate);
        rateButton = new Button(rateStyle);
        rateButton.setBounds(rateX, rateY, rateSize, rateSize);
        rateButton.addListener(new HelpListener(this));
        float shareSize = layout.getTileSize();
        // The sizes are equal, so the centring term is 0 and the share button sits at rateY, at
        // the left margin.
        float shareY = (rateSize - shareSize) * 0.5f + rateY;
        Button.ButtonStyle shareStyle = new Button.ButtonStyle();
        shareStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().share);
        shareButton = new Button(shareStyle);
        shareButton.setBounds(side, shareY, shareSize, shareSize);
        shareButton.addListener(new NextLevelListener(this));

        // Actors draw in the order they are added. The overlays added later therefore draw above
        // these buttons, and the show methods still call toFront.
        addActor(replayButton);
        addActor(homeButton);
        addActor(soundButton);
        addActor(rateButton);
        addActor(shareButton);

        // Every dialog gets the same setup: the medium font and the game's title colour,
        // non-modal, full screen, and wrapped in a transform-enabled Container.
        Window.WindowStyle noInternetDialogStyle = new Window.WindowStyle();
        noInternetDialogStyle.titleFont = layout.getFontMedium();
        noInternetDialogStyle.titleFontColor = game.getTitleColor();
        noInternetDialog = new NoInternetDialog(noInternetDialogStyle, layout, this, game);
        noInternetDialog.setModal(false);
        noInternetDialog.setBounds(0, 0, screenWidth, screenHeight);

        noInternetOverlay = new Container<NoInternetDialog>(noInternetDialog);
        noInternetOverlay.setSize(screenWidth, screenHeight);
        noInternetOverlay.setPosition(0, 0);
        // A scene2d Group applies its scale to its children only when transform is on. Without it,
        // the scale-to-0 hiding and the scale-in animation would have no visible effect.
        noInternetOverlay.setTransform(true);
        noInternetOverlay.setScale(0, 0);
        addActor(noInternetOverlay);

        Window.WindowStyle shopPanelStyle = new Window.WindowStyle();
        shopPanelStyle.titleFont = layout.getFontMedium();
        shopPanelStyle.titleFontColor = game.getTitleColor();
        // The screen is passed twice because it implements more than one of the callback
        // interfaces this panel takes.
        shopPanel = new ShopPanel(shopPanelStyle, layout, game, this, this);
        shopPanel.setModal(false);
        shopPanel.setBounds(0, 0, screenWidth, screenHeight);

        shopOverlay = new Container<ShopPanel>(shopPanel);
        shopOverlay.setSize(screenWidth, screenHeight);
        shopOverlay.setPosition(0, 0);
        shopOverlay.setTransform(true);
        shopOverlay.setScale(0, 0);
        addActor(shopOverlay);

        Window.WindowStyle rewardDialogStyle = new Window.WindowStyle();
        rewardDialogStyle.titleFont = layout.getFontMedium();
        rewardDialogStyle.titleFontColor = game.getTitleColor();
        rewardDialog = new RewardDialog(rewardDialogStyle, layout, this, game, this);
        rewardDialog.setModal(false);
        rewardDialog.setBounds(0, 0, screenWidth, screenHeight);

        rewardOverlay = new Container<RewardDialog>(rewardDialog);
        rewardOverlay.setSize(screenWidth, screenHeight);
        rewardOverlay.setPosition(0, 0);
        rewardOverlay.setTransform(true);
        rewardOverlay.setScale(0, 0);
        addActor(rewardOverlay);

        Window.WindowStyle rateDialogStyle = new Window.WindowStyle();
        rateDialogStyle.titleFont = layout.getFontMedium();
        rateDialogStyle.titleFontColor = game.getTitleColor();
        rateDialog = new RateDialog(rateDialogStyle, layout, this, game);
        rateDialog.setModal(false);
        rateDialog.setBounds(0, 0, screenWidth, screenHeight);

        rateOverlay = new Container<RateDialog>(rateDialog);
        rateOverlay.setSize(screenWidth, screenHeight);
        rateOverlay.setPosition(0, 0);
        rateOverlay.setTransform(true);
        rateOverlay.setScale(0, 0);
        addActor(rateOverlay);

        ParticleEffect trace1 = createTraceEffect(1);
        ParticleEffect trace2 = createTraceEffect(2);
        ParticleEffect trace3 = createTraceEffect(3);
        ParticleEffect trace4 = createTraceEffect(4);
        ParticleEffect trace5 = createTraceEffect(5);
        ParticleEffect trace6 = createTraceEffect(6);

        // ParticleEffectPool(prototype, initialCapacity, max). max limits how many freed effects
        // the pool keeps for reuse, not how many can be live at once.
        traceSet1 = new ParticleEffectPool(trace1, 2, 5);
        traceSet2 = new ParticleEffectPool(trace2, 2, 5);
        traceSet3 = new ParticleEffectPool(trace3, 2, 5);
        traceSet6 = new ParticleEffectPool(trace6, 2, 5);
        traceSet4 = new ParticleEffectPool(trace4, 2, 5);
        traceSet5 = new ParticleEffectPool(trace5, 2, 5);

        colorIndex = 0;
        // The shuffle happens once for each screen instance, not on each show, so the colour cycle
        // stays the same across visits.
        Collections.shuffle(colorOrder);

        ParticleEffect dust1 = createDustEffect(0);
        ParticleEffect dust2 = createDustEffect(1);
        ParticleEffect dust3 = createDustEffect(2);
        ParticleEffect dust4 = createDustEffect(3);
        ParticleEffect dust5 = createDustEffect(4);
        ParticleEffect dust6 = createDustEffect(5);
        ParticleEffect dust7 = createDustEffect(6);
        dustSet1 = new ParticleEffectPool(dust1, 3, 5);
        dustSet2 = new ParticleEffectPool(dust2, 3, 5);
        dustSet3 = new ParticleEffectPool(dust3, 3, 5);
        dustSet4 = new ParticleEffectPool(dust4, 3, 5);
        dustSet5 = new ParticleEffectPool(dust5, 3, 5);
        dustSet6 = new ParticleEffectPool(dust6, 3, 5);
        dustSet7 = new ParticleEffectPool(dust7, 3, 5);
        // These are created once here. restartDustTasks cancels them before scheduling, so reusing
        // them on every show never schedules one twice.
        task1 = new SpawnTimerTask(this);
        task2 = new SecondTraceSpawnTask(this);
        task3 = new ThirdTraceSpawnTask(this);
        task4 = new SpawnTask(this);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = layout.getFontMedium();
        labelStyle.fontColor = Color.valueOf("ffffff");
        String scoreText = String.valueOf(score);
        scoreLabel = new Label(scoreText, labelStyle);
        scoreLabel.setColor(Color.valueOf("ffffff"));
        float[] textSize = layout.measureText(scoreText, layout.getFontMedium());
        // The label is centred from its measured width at 75% of the screen height. scoreY keeps
        // that height so the timer can recentre the label as the digit count changes.
        scoreLabel.setPosition((screenWidth - textSize[0]) * 0.5f, screenHeight * 0.75f);
        scoreY = screenHeight * 0.75f;
        addActor(scoreLabel);
        ParticleEffect effect1 = createConfettiEffect(1);
        ParticleEffect effect2 = createConfettiEffect(2);
        ParticleEffect effect3 = createConfettiEffect(3);
        ParticleEffect effect4 = createConfettiEffect(4);
        ParticleEffect effect5 = createConfettiEffect(5);
        // Effects 2 and 5 get half the size of the others; a tile size of 200 gives 2 versus 4.
        float smallScale = layout.getTileSize() * 0.01f;
        float largeScale = smallScale * 2f;
        // The prototypes are scaled before they go into the pools that spawnDust draws from. Each
        // confetti pool keeps 1 effect at first and at most 2 freed ones.
        effect1.scaleEffect(largeScale, largeScale, largeScale);
        effect2.scaleEffect(smallScale, smallScale, smallScale);
        effect3.scaleEffect(largeScale, largeScale, largeScale);
        effect4.scaleEffect(largeScale, largeScale, largeScale);
        effect5.scaleEffect(smallScale, smallScale, smallScale);
        effectSet1 = new ParticleEffectPool(effect1, 1, 2);
        effectSet2 = new ParticleEffectPool(effect2, 1, 2);
        effectSet3 = new ParticleEffectPool(effect3, 1, 2);
        effectSet4 = new ParticleEffectPool(effect4, 1, 2);
        effectSet5 = new ParticleEffectPool(effect5, 1, 2);
    }

    /**
     * Has the same effect as setGameVisible, with the screen passed explicitly for callers that
     * hold a reference to it.
     */
    static void showPanels(ShapeJoinScreen screen, boolean visible) {
        screen.leftPanel.setVisible(visible);
        screen.rightPanel.setVisible(visible);
    }

    /**
     * Returns a point in ring-local coordinates between 30% and 70% of ringSize on each axis, with
     * no ring offset added. For ringSize 900 the bounds are 270 and 630.
     */
    static Position randomRingPoint(ShapeJoinScreen screen) {
        int pointX = BaseScreen.randomInt((int) (screen.ringSize * 0.3f), (int) (screen.ringSize * 0.7f));
        int pointY = BaseScreen.randomInt((int) (screen.ringSize * 0.3f), (int) (screen.ringSize * 0.7f));
        return new Position(pointX, pointY);
    }

    static boolean isReplayUnlocked(ShapeJoinScreen screen) {
        // The same level test setButtonsEnabled uses to decide whether the replay button is shown.
        return screen.game.getLevel() > 4;
    }

    /**
     * Cancelling first keeps each task from running on two schedules at once. The first runs fall
     * at 1, 3, 5 and 7 s, repeating every 4 s; show() calls this once.
     */
    static void restartDustTasks(ShapeJoinScreen screen) {
        screen.task1.cancel();
        screen.task2.cancel();
        screen.task3.cancel();
        screen.task4.cancel();
        Timer.schedule(screen.task1, 1f, 4f);
        Timer.schedule(screen.task2, 3f, 4f);
        Timer.schedule(screen.task3, 5f, 4f);
        Timer.schedule(screen.task4, 7f, 4f);
    }

    static void spawnDustRow(ShapeJoinScreen screen) {
        // Five spawns spaced 16% of screen width apart, from 16% to 80%. Math.random() is below 1,
        // so shift is always 0 to 4.
        float dustX = screen.layout.getScreenWidth() * 0.16f;
        // Effects start one tile above the top edge. shift rotates which confetti index falls in
        // each column, so every row uses all five confetti pools once; shift 2 gives 3, 4, 5, 1, 2
        // from left to right. Each row also advances colorIndex by five.
        float dustY = screen.screenHeight + screen.layout.getTileSize();
        int shift = (int) (Math.random() * 5);
        if (shift == 0) {
            screen.spawnDust(1, dustX, dustY);
            screen.spawnDust(2, screen.layout.getScreenWidth() * 0.32f, dustY);
            screen.spawnDust(3, screen.layout.getScreenWidth() * 0.48f, dustY);
            screen.spawnDust(4, screen.layout.getScreenWidth() * 0.64f, dustY);
            screen.spawnDust(5, screen.layout.getScreenWidth() * 0.80f, dustY);
        } else if (shift == 1) {
            screen.spawnDust(2, dustX, dustY);
            screen.spawnDust(3, screen.layout.getScreenWidth() * 0.32f, dustY);
            screen.spawnDust(4, screen.layout.getScreenWidth() * 0.48f, dustY);
            screen.spawnDust(5, screen.layout.getScreenWidth() * 0.64f, dustY);
            screen.spawnDust(1, screen.layout.getScreenWidth() * 0.80f, dustY);
        } else if (shift == 2) {
            screen.spawnDust(3, dustX, dustY);
            screen.spawnDust(4, screen.layout.getScreenWidth() * 0.32f, dustY);
            screen.spawnDust(5, screen.layout.getScreenWidth() * 0.48f, dustY);
            screen.spawnDust(1, screen.layout.getScreenWidth() * 0.64f, dustY);
            screen.spawnDust(2, screen.layout.getScreenWidth() * 0.80f, dustY);
        } else if (shift == 3) {
            screen.spawnDust(4, dustX, dustY);
            screen.spawnDust(5, screen.layout.getScreenWidth() * 0.32f, dustY);
            screen.spawnDust(1, screen.layout.getScreenWidth() * 0.48f, dustY);
            screen.spawnDust(2, screen.layout.getScreenWidth() * 0.64f, dustY);
            screen.spawnDust(3, screen.layout.getScreenWidth() * 0.80f, dustY);
        } else if (shift == 4) {
            screen.spawnDust(5, dustX, dustY);
            screen.spawnDust(1, screen.layout.getScreenWidth() * 0.32f, dustY);
            screen.spawnDust(2, screen.layout.getScreenWidth() * 0.48f, dustY);
            screen.spawnDust(3, screen.layout.getScreenWidth() * 0.64f, dustY);
            screen.spawnDust(4, screen.layout.getScreenWidth() * 0.80f, dustY);
        }
    }

    static void enableButtons(ShapeJoinScreen screen, boolean enabled) {
        screen.setButtonsEnabled(enabled);
    }

    public void addIntroActions() {
        // The two run actions play in order. The refresh task runs first, then the next-level task
        // gets dailyBonusDue as it stood when this method was called. This method must therefore
        // follow show's bonus check to see the current value.
        SequenceAction actions = new SequenceAction();
        actions.addAction(Actions.sequence(Actions.run(new ScreenRefreshTask(this))));
        boolean instantAnim = dailyBonusDue;
        actions.addAction(Actions.sequence(Actions.run(new NextLevelTask(this, instantAnim))));
        addAction(Actions.sequence(actions));
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this);
        // Catching BACK keeps the platform's default back handling from acting on this screen.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        paused = false;
        finished = false;
        score = 0;
        exiting = false;
        // Frees the trail and dust effects left over from the previous visit before any new
        // spawns.
        clearTrails();
        clearDust();
        onRestart();
        showPauseScreen();
        // Must follow onRestart. onRestart may open rewardOverlay through onGameOver, and this call
        // passes false to it again.
        onContinue();
        resetLayout();
        // Earlier calls in this method made the buttons visible; this hides them again while the
        // panels slide in over 1 s. A separate task is scheduled to run at 1.2 s.
        setButtonsEnabled(false);
        setGameVisible(true);
        // Puts both panels back at their off-screen starts so the slide-in plays again on each
        // show.
        rightPanel.setPosition(rightX, rightY);
        leftPanel.setPosition(leftX, leftY);
        // Once a day has passed since the last bonus, each qualifying show raises the counter: 0
        // to 1, then 1 to 2. On the show where it reads 2, the flag is set, the counter returns to
        // 0 and the timestamp restarts the wait. So the third qualifying show grants the bonus.
        boolean canGiveBonus = System.currentTimeMillis() - game.getLastBonusTime() >= DAY_IN_MILLIS;
        if (canGiveBonus && !bonusDisabled) {
            game.getBonusCounter();
            int counter = game.getBonusCounter();
            if (counter == 2) {
                game.setLastBonusTime(System.currentTimeMillis());
                game.setBonusCounter(0);
                dailyBonusDue = true;
            } else {
                dailyBonusDue = false;
                game.setBonusCounter(counter + 1);
            }
        } else {
            dailyBonusDue = false;
        }

        Timer.schedule(new PulseTask(this), 0.3f);
        rightPanel.addAction(Actions.moveTo(rightX, rightHeight, 1f));
        leftPanel.addAction(Actions.moveTo(leftX, rowGap, 1f));

        Timer.schedule(new ShowButtonsTask(this), 1.2f);
        restartDustTasks(this);
        // A new row task is created on each show and only stops by cancelling itself. It spawns a
        // row immediately and then every 2 s until paused or finished becomes true.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (!paused && !finished) {
                    spawnDustRow(ShapeJoinScreen.this);
                } else {
                    this.cancel();
                }
            }
        }, 0f, 2f);
        // Ticks every 0.1 s. With a target of 190 the step is 190 / 19 = 10, so the label reaches
        // 190 after 19 ticks, about 1.9 s, and the next tick cancels the task.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (score < maxScore) {
                    score = score + scoreStep;
                    scoreLabel.setText(String.valueOf(score));
                    float[] textSize = layout.measureText(String.valueOf(score), layout.getFontMedium());
                    scoreLabel.setPosition((screenWidth - textSize[0]) * 0.5f, scoreY);

                } else {
                    this.cancel();
                    // Forcing the final value makes the label end exactly on maxScore even when
                    // the steps do not divide it evenly.
                    score = maxScore;
                    scoreLabel.setText(String.valueOf(score));
                    float[] textSize = layout.measureText(String.valueOf(score), layout.getFontMedium());
                    scoreLabel.setPosition((screenWidth - textSize[0]) * 0.5f, scoreY);

                }
            }
        }, 0f, 0.1f);
    }

    @Override
    public void hide() {
        // Setting paused makes the anonymous dust-row task cancel itself on its next tick. The
        // four stored tasks are cancelled directly here.
        paused = true;
        finished = false;
        task1.cancel();
        task2.cancel();
        task3.cancel();
        task4.cancel();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The modulo keeps angle within 0 to 360. The outer ring gets the negative angle, so the
        // two rings turn in opposite directions.
        angle = (angle + spinSpeed) % 360f;
        outerRing.setRotation(-angle);
        innerRing.setRotation(angle);
        Batch batch = getBatch();
        batch.begin();
        innerRing.draw(batch);
        outerRing.draw(batch);

        String text = String.valueOf(game.getBestScore());
        BitmapFont font = layout.getFontLarge();
        float[] textSize = layout.measureText(text, font);
        float textX = (screenWidth - textSize[0]) * 0.5f;
        // text centred vertically inside the ring
        float[] textPosition = new float[]{textX, (ringSize - textSize[1]) * 0.5f + ringY + textSize[1]};
        font.draw(batch, text, textPosition[0], textPosition[1]);
        batch.end();

        // The three effect lists are processed after super.draw(), separately from the rings and
        // text.
        super.draw();
        batch.begin();
        int index = confettiEffects.size;
        // Walking backwards lets removeIndex drop a completed entry without skipping the one after
        // it. free returns the effect to its pool for reuse.
        while (--index >= 0) {
            ParticleEffectPool.PooledEffect effect = confettiEffects.get(index);
            effect.draw(batch, delta);
            if (effect.isComplete()) {
                effect.free();
                confettiEffects.removeIndex(index);
            }
        }
        index = trailEffects.size;
        while (--index >= 0) {
            ParticleEffectPool.PooledEffect effect = trailEffects.get(index);
            effect.draw(batch, delta);
            if (effect.isComplete()) {
                effect.free();
                trailEffects.removeIndex(index);
            }
        }

        index = dustEffects.size;
        while (--index >= 0) {
            ParticleEffectPool.PooledEffect effect = dustEffects.get(index);
            effect.draw(batch, delta);
            if (effect.isComplete()) {
                effect.free();
                dustEffects.removeIndex(index);
            }
        }
        batch.end();
    }

    /**
     * Part 0 to 4 uses traceSet1 to traceSet5, which hold trace files 1 to 5. Any other part falls
     * back to traceSet6. The effect is reset with its scaling cleared, scaled to 2% of the tile
     * size, and queued for render.
     */
    public void spawnTrace(float x, float y, int part) {
        ParticleEffectPool.PooledEffect trace = null;
        if (part == 0) {
            trace = traceSet1.obtain();
        } else if (part == 1) {
            trace = traceSet2.obtain();
        } else if (part == 2) {
            trace = traceSet3.obtain();
        } else if (part == 3) {
            trace = traceSet4.obtain();
        } else if (part == 4) {
            trace = traceSet5.obtain();
        } else {
            trace = traceSet6.obtain();
        }
        trace.reset(true);
        float scale = layout.getTileSize() * 0.02f;
        trace.scaleEffect(scale, scale, scale);
        trace.setPosition(x, y);
        trailEffects.add(trace);
    }

    private void setGameVisible(boolean visible) {
        Actor[] fields = new Actor[]{leftPanel, rightPanel};
        for (Actor field : fields) {
            field.setVisible(visible);
        }
    }

    /**
     * The replay button also requires a level above 4. rateButton is not touched here, so it keeps
     * the visibility it was created with.
     */
    private void setButtonsEnabled(boolean enabled) {
        replayButton.setVisible(enabled && (game.getLevel() > 4));
        homeButton.setVisible(enabled);
        soundButton.setVisible(enabled);
        shareButton.setVisible(enabled);
    }

    private ParticleEffect createConfettiEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files = Gdx.files;

        // Indices 1 to 5 each load their own file, with images looked up in the effects folder.
        // Any other index returns an effect with nothing loaded.
        if (index == 1)
            effect.load(files.internal("effects/confettieffect1"), files.internal("effects"));
        else if (index == 2)
            effect.load(files.internal("effects/confettieffect2"), files.internal("effects"));
        else if (index == 3)
            effect.load(files.internal("effects/confettieffect3"), files.internal("effects"));
        else if (index == 4)
            effect.load(files.internal("effects/confettieffect4"), files.internal("effects"));
        else if (index == 5)
            effect.load(files.internal("effects/confettieffect5"), files.internal("effects"));
        return effect;
    }

    protected void clearConfetti() {
        // Frees each effect back to its pool before clearing the list, so the pooled objects can
        // be reused and are not simply dropped.
        for (int i = confettiEffects.size - 1; i >= 0; --i) {
            ParticleEffectPool.PooledEffect effect = confettiEffects.get(i);
            effect.free();
        }
        confettiEffects.clear();
    }

    protected void clearDust() {
        for (int i = dustEffects.size - 1; i >= 0; --i) {
            ParticleEffectPool.PooledEffect effect = dustEffects.get(i);
            effect.free();
        }
        dustEffects.clear();
    }

    protected ParticleEffect createDustEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files = Gdx.files;

        // Indices 0 to 5 load their own dust file, and any other index loads the last one. Images
        // resolve from the effects/dust folder.
        if (index == 0)
            effect.load(files.internal("effects/dust/dustred"), files.internal("effects/dust"));
        else if (index == 1)
            effect.load(files.internal("effects/dust/dustgreen"), files.internal("effects/dust"));
        else if (index == 2)
            effect.load(files.internal("effects/dust/dustblue"), files.internal("effects/dust"));
        else if (index == 3)
            effect.load(files.internal("effects/dust/dustmagenta"), files.internal("effects/dust"));
        else if (index == 4)
            effect.load(files.internal("effects/dust/dustorange"), files.internal("effects/dust"));
        else if (index == 5)
            effect.load(files.internal("effects/dust/dustpink"), files.internal("effects/dust"));
        else
            effect.load(files.internal("effects/dust/dustyellow"), files.internal("effects/dust"));
        return effect;
    }

    protected ParticleEffect createTraceEffect(int index) {
        ParticleEffect effect = new ParticleEffect();
        Files files = Gdx.files;

        // Indices 1 to 5 load their own trace file, and any other index, including 6, loads the
        // last one.
        if (index == 1)
            effect.load(files.internal("effects/trace/tracered"), files.internal("effects/trace"));
        else if (index == 2)
            effect.load(files.internal("effects/trace/tracegreen"), files.internal("effects/trace"));
        else if (index == 3)
            effect.load(files.internal("effects/trace/traceblue"), files.internal("effects/trace"));
        else if (index == 4)
            effect.load(files.internal("effects/trace/tracemagenta"), files.internal("effects/trace"));
        else if (index == 5)
            effect.load(files.internal("effects/trace/traceorange"), files.internal("effects/trace"));
        else
            effect.load(files.internal("effects/trace/traceyellow"), files.internal("effects/trace"));
        return effect;
    }

    protected void clearTrails() {
        for (int i = trailEffects.size - 1; i >= 0; --i) {
            ParticleEffectPool.PooledEffect effect = trailEffects.get(i);
            effect.free();
        }
        trailEffects.clear();
    }


    /**
     * Stores the level and bonus inputs and the target score. The step is target / 19 using
     * integer division, so 100 gives a step of 5. A bonus table uses the new-best image; otherwise
     * pick values 1 to 5 choose the matching success image and any other pick gives success6.
     */
    public void setup(int targetScore, int quota, boolean isBonusTable, boolean disableToday, int levelNumber) {
        bonusDisabled = disableToday;
        this.levelNumber = levelNumber;
        maxScore = targetScore;
        // at least 1 so the score counter always reaches its target
        scoreStep = Math.max(1, targetScore / 19);
        if (isBonusTable) {
            backgroundRegion = GameAssets.INSTANCE.getGameScreen().newBest;
        } else {
            int pick = BaseScreen.randomInt(1, 6);
            backgroundRegion = pick == 1 ? GameAssets.INSTANCE.getGameScreen().success1 :
                    pick == 2 ? GameAssets.INSTANCE.getGameScreen().success2 :
                            pick == 3 ? GameAssets.INSTANCE.getGameScreen().success3 :
                                    pick == 4 ? GameAssets.INSTANCE.getGameScreen().success4 :
                                            pick == 5 ? GameAssets.INSTANCE.getGameScreen().success5 :
                                                    GameAssets.INSTANCE.getGameScreen().success6;
        }
    }

    @Override
    public void setMuted(boolean muted) {
        // Only plays one of two sounds: the purchase sound when muted is true, the click sound
        // otherwise. No mute state is stored in this class.
        if (muted) {
            game.playSound(GameAssets.INSTANCE.getGameScreen().iapSound);
        } else {
            game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
        }
    }

    public Sound getClickSound() {
        return GameAssets.INSTANCE.getOpening().clickSound;
    }

    public void resetLayout() {
        // Shows the buttons and panels and hides the rate overlay. show calls this and then hides
        // the buttons again.
        setButtonsEnabled(true);
        setGameVisible(true);

        // Passes false to rateOverlay, the opposite of what showLose passes.
        rateOverlay.setVisible(false);
    }


    @Override
    public void onPause() {
        game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
    }

    @Override
    public void onShow() {
        game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
    }

    @Override
    public void onHide() {
        // onRestart checks this flag, so the next onRestart call will not open the reward overlay.
        skipNext = true;
    }

    @Override
    public void onContinue() {
        rewardOverlay.setVisible(false);
    }

    @Override
    public void showPauseScreen() {
        // Shows the buttons and panels and hides the no-connection overlay.
        setButtonsEnabled(true);
        setGameVisible(true);

        noInternetOverlay.setVisible(false);
    }

    @Override
    public void showLevelScreen() {
        // Plays the dialog sound and grows the no-connection overlay from the screen centre over
        // 0.35 s. showWin and rateOrStore fall back to this when the game reports no network.
        game.playSound(GameAssets.INSTANCE.getGameScreen().dialogSound);
        // Resetting the scale to 0 before making the overlay visible makes every opening animate
        // from nothing, even if an earlier scale-in already reached 1.
        noInternetOverlay.setScale(0, 0);
        noInternetOverlay.setVisible(true);
        noInternetOverlay.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
        noInternetOverlay.toFront();
        noInternetOverlay.addAction(Actions.scaleTo(1f, 1f, 0.35f));
    }

    public void showWin() {
        // With a network, refreshes and scales in the shop overlay, marks the screen finished so
        // the dust-row timer stops, clears skipNext and frees the trail and dust effects. Without
        // a network, only the no-connection overlay opens and no state changes.
        if (game.isNetworkAvailable()) {
            shopPanel.refresh();
            shopOverlay.setScale(0, 0);
            shopOverlay.setVisible(true);
            shopOverlay.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
            shopOverlay.toFront();
            shopOverlay.addAction(Actions.scaleTo(1f, 1f, 0.35f));
            finished = true;
            skipNext = false;
            clearTrails();
            clearDust();

        } else {
            showLevelScreen();
        }
    }

    @Override
    public void onGameOver() {
        // Scales in the reward overlay the same way as the other dialogs, but without playing a
        // sound.
        rewardOverlay.setScale(0, 0);
        rewardOverlay.setVisible(true);
        rewardOverlay.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
        rewardOverlay.toFront();
        rewardOverlay.addAction(Actions.scaleTo(1f, 1f, 0.35f));
    }

    @Override
    public void onRestart() {
        // Hides the shop and clears finished. Unless onHide has set skipNext, it then opens the
        // reward overlay; show cancels that straight away through onContinue.
        finished = false;
        shopOverlay.setVisible(false);
        setButtonsEnabled(true);
        setGameVisible(true);
        if (!skipNext) {
            onGameOver();
        }
    }

    public void showLose() {
        // Plays the dialog sound and scales in the rate overlay from the screen centre over 0.35
        // s.
        game.playSound(GameAssets.INSTANCE.getGameScreen().dialogSound);
        rateOverlay.setScale(0, 0);
        rateOverlay.setVisible(true);
        rateOverlay.setOrigin(screenWidth * 0.5f, screenHeight * 0.5f);
        rateOverlay.toFront();
        rateOverlay.addAction(Actions.scaleTo(1f, 1f, 0.35f));
    }

    public void rateOrStore() {
        // With a network, plays the click sound, sets the game's leave-me-alone flag to true and
        // hands a store page address to the platform through Gdx.net.openURI. Without a network,
        // it opens the no-connection overlay instead.
        if (game.isNetworkAvailable()) {
            game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
            game.setLeaveMeAlone(true);
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
        } else {
            showLevelScreen();
        }
    }
}
