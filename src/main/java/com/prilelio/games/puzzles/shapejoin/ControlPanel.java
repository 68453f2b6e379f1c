package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.h.j;
import com.badlogic.gdx.scenes.scene2d.ui.G.d;
import com.badlogic.gdx.scenes.scene2d.ui.g;
import com.badlogic.gdx.scenes.scene2d.utils.m;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Window holding back and info buttons, a row of three action buttons, a row of five pack buttons
 * and two slot markers. Every size comes from the screen width and the board height.
 */
public class ControlPanel extends g {
    private com.badlogic.gdx.scenes.scene2d.ui.c backButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c infoButton;
    ShapeJoinGame soundManager;
    ShapeJoinBoard game;
    int leftHintShown;
    com.badlogic.gdx.scenes.scene2d.b_2 leftSlot;
    private LayoutMetrics layout;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 menuStyle;
    int rightHintShown;
    com.badlogic.gdx.scenes.scene2d.ui.c shareButton;
    com.badlogic.gdx.scenes.scene2d.ui.c hintButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hintStyle;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 pauseStyle;
    float rowOffset;
    com.badlogic.gdx.scenes.scene2d.b_2 rightSlot;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 tileStyle1;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 tileStyle2;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 tileStyle3;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 tileStyle4;
    private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 tileStyle5;

    public ControlPanel(d windowStyle, LayoutMetrics metrics, ShapeJoinBoard gameView, ShapeJoinGame sound) {
        // The window has an empty title.
        super("", windowStyle);
        layout = metrics;
        game = gameView;
        soundManager = sound;
        float padding = layout.getButtonSize();
        // Places the back button one board height plus one gap left of the panel's right edge.
        float startX = (d() - layout.getBoardHeight()) - padding;
        float startY = layout.getBoardHeight() * 0.3f;

        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 style1 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        style1.a = new m(new n(GameAssets.INSTANCE.getGameScreen().menuIcon));
        backButton = new com.badlogic.gdx.scenes.scene2d.ui.c(style1);
        // The back button is a square whose side equals the small gap.
        backButton.b(startX, startY, padding, padding);
        backButton.b(new BackClickListener(this));

        float iconSize = layout.getBoardHeight();
        float nextX = layout.getBoardHeight();
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 infoStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        infoStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().close));
        infoButton = new com.badlogic.gdx.scenes.scene2d.ui.c(infoStyle);
        // Centres the info icon on the back button's vertical middle, startY + padding / 2.
        infoButton.b(nextX, startY + (padding * 0.5f) - (iconSize * 0.5f), iconSize, iconSize);
        infoButton.b(new HintClickListener(this));

        b(backButton);
        b(infoButton);

        // Slot markers sit a quarter board height below the button they mark.
        rowOffset = layout.getBoardHeight() * 0.25f;

        hintStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        hintStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().shape1));
        hintButton = new com.badlogic.gdx.scenes.scene2d.ui.c(hintStyle);
        hintButton.b(new ShapeSlotListener1(this));

        pauseStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        pauseStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().shape2));
        com.badlogic.gdx.scenes.scene2d.ui.c pauseButton = new com.badlogic.gdx.scenes.scene2d.ui.c(pauseStyle);
        pauseButton.b(new BoardSlotListener2(this, pauseButton));

        menuStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        menuStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().shape3));
        com.badlogic.gdx.scenes.scene2d.ui.c menuButton = new com.badlogic.gdx.scenes.scene2d.ui.c(menuStyle);
        menuButton.b(new BoardSlotListener3(this, menuButton));

        tileStyle1 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        tileStyle1.a = new m(new n(GameAssets.INSTANCE.getPack().shareTexture));
        shareButton = new com.badlogic.gdx.scenes.scene2d.ui.c(tileStyle1);
        shareButton.b(new SlotClickListener2(this));

        tileStyle2 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        tileStyle2.a = new m(new n(GameAssets.INSTANCE.getPack().modeTwoTexture));
        com.badlogic.gdx.scenes.scene2d.ui.c modeButton2 = new com.badlogic.gdx.scenes.scene2d.ui.c(tileStyle2);
        modeButton2.b(new ModeTwoListener(this, modeButton2));

        tileStyle3 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        tileStyle3.a = new m(new n(GameAssets.INSTANCE.getPack().modeThreeTexture));
        com.badlogic.gdx.scenes.scene2d.ui.c modeButton3 = new com.badlogic.gdx.scenes.scene2d.ui.c(tileStyle3);
        modeButton3.b(new ModeThreeListener(this, modeButton3));

        tileStyle4 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        tileStyle4.a = new m(new n(GameAssets.INSTANCE.getPack().modeFourTexture));
        com.badlogic.gdx.scenes.scene2d.ui.c modeButton4 = new com.badlogic.gdx.scenes.scene2d.ui.c(tileStyle4);
        modeButton4.b(new ModeFourListener(this, modeButton4));

        tileStyle5 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        tileStyle5.a = new m(new n(GameAssets.INSTANCE.getPack().modeFiveTexture));
        com.badlogic.gdx.scenes.scene2d.ui.c modeButton5 = new com.badlogic.gdx.scenes.scene2d.ui.c(tileStyle5);
        modeButton5.b(new ModeFiveListener(this, modeButton5));

        // With a screen width of 1000: d() = 800, margin 50, size 100, e() ≈ 585.94, row1Y ≈
        // 435.94 and row2Y ≈ 260.94. The rows are 75 apart.
        float buttonMargin = d() / 16.0f;
        float buttonSize = buttonMargin * 2.0f;
        float row1Y = (e() - buttonSize) - buttonMargin;
        float row2Y = (row1Y - (buttonMargin * 1.5f)) - buttonSize;

        // Row 1 starts in the second column at x = 200, level with modeButton2. Columns step 150,
        // so the buttons sit at 200, 350 and 500.
        float xPos = buttonMargin + buttonSize + buttonMargin;
        hintButton.b(xPos, row1Y, buttonSize, buttonSize);
        b(hintButton);

        xPos = (xPos + buttonSize) + buttonMargin;
        pauseButton.b(xPos, row1Y, buttonSize, buttonSize);
        b(pauseButton);

        xPos = (xPos + buttonSize) + buttonMargin;
        menuButton.b(xPos, row1Y, buttonSize, buttonSize);
        b(menuButton);

        // Row 2 uses all five columns, 50 to 650. The last one ends at 750, leaving one margin to
        // the 800-wide edge.
        shareButton.b(buttonMargin, row2Y, buttonSize, buttonSize);
        b(shareButton);

        xPos = buttonMargin + buttonSize + buttonMargin;
        modeButton2.b(xPos, row2Y, buttonSize, buttonSize);
        b(modeButton2);

        xPos = (xPos + buttonSize) + buttonMargin;
        modeButton3.b(xPos, row2Y, buttonSize, buttonSize);
        b(modeButton3);

        xPos = (xPos + buttonSize) + buttonMargin;
        modeButton4.b(xPos, row2Y, buttonSize, buttonSize);
        b(modeButton4);

        xPos = (xPos + buttonSize) + buttonMargin;
        modeButton5.b(xPos, row2Y, buttonSize, buttonSize);
        b(modeButton5);

        a(new m(GameAssets.INSTANCE.getOpening().dialogBackground));

        // Slot markers start off screen until build() places them
        leftSlot = new ImageDrawActor(this);
        // Parked at -1000 so the markers stay out of view until build moves them. Each marker
        // is half a board height square.
        leftSlot.b(-1000.0f, -1000.0f, layout.getBoardHeight() * 0.5f, layout.getBoardHeight() * 0.5f);
        b(leftSlot);

        rightSlot = new ImageDrawActor2(this);
        rightSlot.b(-1000.0f, -1000.0f, layout.getBoardHeight() * 0.5f, layout.getBoardHeight() * 0.5f);
        b(rightSlot);
    }

    /**
     * Builds a fresh run action on every call. It calls hideControlPanel when whoever queued it acts.
     */
    final j buildExitAction() {
        return a.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                game.hideControlPanel();
            }
        });
    }

    /**
     * Sets both hint flags to 1. The left marker goes under shareButton and the right marker under
     * hintButton.
     */
    public void build() {
        leftHintShown = 1;
        leftSlot.c(shareButton.B(), shareButton.C() - rowOffset);
        leftSlot.G();
        rightHintShown = 1;
        rightSlot.c(hintButton.B(), hintButton.C() - rowOffset);
        rightSlot.G();
        tileStyle1.a = new m(new n(GameAssets.INSTANCE.getPack().shareTexture));
        tileStyle2.a = new m(new n(GameAssets.INSTANCE.getPack().modeTwoTexture));
        tileStyle3.a = new m(new n(GameAssets.INSTANCE.getPack().modeThreeTexture));
        tileStyle4.a = new m(new n(GameAssets.INSTANCE.getPack().modeFourTexture));
        tileStyle5.a = new m(new n(GameAssets.INSTANCE.getPack().modeFiveTexture));
    }

    /**
     * Replaces the drawable inside each kept style object rather than the object itself, so
     * buttons holding these objects show the current assets without being rebuilt.
     */
    public void refresh() {
        hintStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().shape1));
        pauseStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().shape2));
        menuStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().shape3));
        tileStyle1.a = new m(new n(GameAssets.INSTANCE.getPack().shareTexture));
        tileStyle2.a = new m(new n(GameAssets.INSTANCE.getPack().modeTwoTexture));
        tileStyle3.a = new m(new n(GameAssets.INSTANCE.getPack().modeThreeTexture));
        tileStyle4.a = new m(new n(GameAssets.INSTANCE.getPack().modeFourTexture));
        tileStyle5.a = new m(new n(GameAssets.INSTANCE.getPack().modeFiveTexture));
    }

    @Override
    public float d() {
        return layout.getScreenWidth() * 0.8f;
    }

    @Override
    public float e() {
        // Height follows width: a width of 800 gives about 585.94.
        return d() * 0.7324219f;
    }
}
