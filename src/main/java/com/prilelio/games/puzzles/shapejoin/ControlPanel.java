/*
 * Builds the pop-up control panel as a scene2d Dialog and holds the state its listeners read: the
 * game, the board and the two hint counters. The constructor sizes everything from the layout
 * metrics. It places the back and close buttons near the bottom, three shape buttons in an upper
 * row and five pack buttons below, and gives each button a listener that receives the panel. The
 * back and close listeners queue buildExitAction on the panel, and that action calls
 * board.hideControlPanel when it acts. build resets both counters to 1 and moves the two markers
 * under the first button of each row, while refresh reloads all eight button images.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Window holding back and info buttons, a row of three action buttons, a row of five pack buttons
 * and two slot markers. Every size comes from the screen width and the tile size.
 */
public class ControlPanel extends Dialog {
    private Button backButton;
    private Button closeButton;
    /**
     * Read by the back and close listeners to play the click sound.
     */
    ShapeJoinGame game;
    /**
     * Used by buildExitAction and by the back listener's applyCellChange call.
     */
    ShapeJoinBoard board;
    /**
     * build sets this and rightHintShown to 1, and the back listener passes both to
     * board.applyCellChange, right counter first.
     */
    int leftHintShown;
    Actor leftSlot;
    private LayoutMetrics layout;
    /**
     * The styles are kept as fields because the buttons draw from these same objects, so build and
     * refresh change a button's image by replacing up.
     */
    private Button.ButtonStyle shape3Style;
    int rightHintShown;
    Button shareButton;
    Button hintButton;
    private Button.ButtonStyle hintStyle;
    private Button.ButtonStyle shape2Style;
    /**
     * Set once in the constructor and reused by build to drop each marker below its button.
     */
    float rowOffset;
    Actor rightSlot;
    private Button.ButtonStyle tileStyle1;
    private Button.ButtonStyle tileStyle2;
    private Button.ButtonStyle tileStyle3;
    private Button.ButtonStyle tileStyle4;
    private Button.ButtonStyle tileStyle5;

    public ControlPanel(Window.WindowStyle windowStyle, LayoutMetrics metrics, ShapeJoinBoard board, ShapeJoinGame game) {
        super("", windowStyle);
        // layout must be assigned before the getPrefWidth calls below, since that method reads it.
        layout = metrics;
        this.board = board;
        this.game = game;
        float backSize = layout.getButtonSize();
        // Places the back button one tile size plus one gap left of the panel's right edge.
        float startX = (getPrefWidth() - layout.getTileSize()) - backSize;
        // This puts the button 0.3 tile sizes above the panel's bottom edge, which is 30 for a
        // tile size of 100.
        float startY = layout.getTileSize() * 0.3f;

        Button.ButtonStyle backStyle = new Button.ButtonStyle();
        backStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().menuIcon));
        backButton = new Button(backStyle);
        // The back button is a square whose side equals the button size.
        backButton.setBounds(startX, startY, backSize, backSize);
        backButton.addListener(new BackClickListener(this));

        // The close icon is one tile size square and starts one tile size from the left edge; with
        // the numbers above, its y is 30 + 40 - 50 = 20.
        float iconSize = layout.getTileSize();
        float nextX = layout.getTileSize();
        Button.ButtonStyle closeStyle = new Button.ButtonStyle();
        closeStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().close));
        closeButton = new Button(closeStyle);
        // Centres the close icon on the back button's vertical middle, startY + backSize / 2.
        closeButton.setBounds(nextX, startY + (backSize * 0.5f) - (iconSize * 0.5f), iconSize, iconSize);
        closeButton.addListener(new HintClickListener(this));

        addActor(backButton);
        addActor(closeButton);

        // Slot markers sit a quarter tile size below the button they mark.
        rowOffset = layout.getTileSize() * 0.25f;

        // Top row: the second and third listeners also receive their own button, while the first
        // receives only the panel.
        hintStyle = new Button.ButtonStyle();
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().shape1));
        hintButton = new Button(hintStyle);
        hintButton.addListener(new HammerShape1Listener(this));

        shape2Style = new Button.ButtonStyle();
        shape2Style.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().shape2));
        Button shape2Button = new Button(shape2Style);
        shape2Button.addListener(new HammerShape2Listener(this, shape2Button));

        shape3Style = new Button.ButtonStyle();
        shape3Style.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().shape3));
        Button shape3Button = new Button(shape3Style);
        shape3Button.addListener(new HammerShape3Listener(this, shape3Button));

        // These five styles use pack images. build reloads only these, while refresh reloads them
        // along with the three shape styles.
        tileStyle1 = new Button.ButtonStyle();
        tileStyle1.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        shareButton = new Button(tileStyle1);
        shareButton.addListener(new HammerColor1Listener(this));

        tileStyle2 = new Button.ButtonStyle();
        tileStyle2.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        Button modeButton2 = new Button(tileStyle2);
        modeButton2.addListener(new ModeTwoListener(this, modeButton2));

        tileStyle3 = new Button.ButtonStyle();
        tileStyle3.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        Button modeButton3 = new Button(tileStyle3);
        modeButton3.addListener(new ModeThreeListener(this, modeButton3));

        tileStyle4 = new Button.ButtonStyle();
        tileStyle4.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        Button modeButton4 = new Button(tileStyle4);
        modeButton4.addListener(new ModeFourListener(this, modeButton4));

        tileStyle5 = new Button.ButtonStyle();
        tileStyle5.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
        Button modeButton5 = new Button(tileStyle5);
        modeButton5.addListener(new ModeFiveListener(this, modeButton5));

        // With a screen width of 1000: getPrefWidth() = 800, margin 50, size 100, getPrefHeight() ≈
        // 585.94, row1Y ≈ 435.94 and row2Y ≈ 260.94. The rows are 75 apart.
        float buttonMargin = getPrefWidth() / 16.0f;
        float buttonSize = buttonMargin * 2.0f;
        // row1Y leaves one margin above the top row, and row2Y drops a further 1.5 margins plus
        // one button size.
        float row1Y = (getPrefHeight() - buttonSize) - buttonMargin;
        float row2Y = (row1Y - (buttonMargin * 1.5f)) - buttonSize;

        // Row one skips the first column: at a width of 1000 its buttons start at x 200, 350 and
        // 500, directly above the second to fourth pack buttons.
        float xPos = buttonMargin + buttonSize + buttonMargin;
        hintButton.setBounds(xPos, row1Y, buttonSize, buttonSize);
        addActor(hintButton);

        xPos = (xPos + buttonSize) + buttonMargin;
        shape2Button.setBounds(xPos, row1Y, buttonSize, buttonSize);
        addActor(shape2Button);

        xPos = (xPos + buttonSize) + buttonMargin;
        shape3Button.setBounds(xPos, row1Y, buttonSize, buttonSize);
        addActor(shape3Button);

        // Row two fills five columns starting at x 50, 200, 350, 500 and 650; the last button ends
        // at 750, one margin inside the 800 width.
        shareButton.setBounds(buttonMargin, row2Y, buttonSize, buttonSize);
        addActor(shareButton);

        // xPos restarts at the second column because the row-one steps advanced it.
        xPos = buttonMargin + buttonSize + buttonMargin;
        modeButton2.setBounds(xPos, row2Y, buttonSize, buttonSize);
        addActor(modeButton2);

        xPos = (xPos + buttonSize) + buttonMargin;
        modeButton3.setBounds(xPos, row2Y, buttonSize, buttonSize);
        addActor(modeButton3);

        xPos = (xPos + buttonSize) + buttonMargin;
        modeButton4.setBounds(xPos, row2Y, buttonSize, buttonSize);
        addActor(modeButton4);

        xPos = (xPos + buttonSize) + buttonMargin;
        modeButton5.setBounds(xPos, row2Y, buttonSize, buttonSize);
        addActor(modeButton5);

        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));

        // Slot markers start off screen until build() places them
        leftSlot = new ImageDrawActor(this);
        // Parked at -1000 so the markers stay out of view until build moves them. Each marker
        // is half a tile size square.
        leftSlot.setBounds(-1000.0f, -1000.0f, layout.getTileSize() * 0.5f, layout.getTileSize() * 0.5f);
        addActor(leftSlot);

        // rightSlot draws the hammer image stretched to these same half-tile bounds.
        rightSlot = new HammerShapeMarker(this);
        rightSlot.setBounds(-1000.0f, -1000.0f, layout.getTileSize() * 0.5f, layout.getTileSize() * 0.5f);
        addActor(rightSlot);
    }

    /**
     * Builds a fresh run action on every call. It calls hideControlPanel when whoever queued it acts.
     */
    final RunnableAction buildExitAction() {
        // The back and close listeners add this action to the panel itself, so hideControlPanel
        // runs in a later act of the panel rather than inside the click handler.
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                board.hideControlPanel();
            }
        });
    }

    public void build() {
        // Both counters restart at 1 each time build runs.
        leftHintShown = 1;
        // At a width of 1000 and a tile size of 100, this puts leftSlot at (50, 235.94) and
        // rightSlot at (200, 410.94); toFront draws each marker over its siblings.
        leftSlot.setPosition(shareButton.getX(), shareButton.getY() - rowOffset);
        leftSlot.toFront();
        rightHintShown = 1;
        rightSlot.setPosition(hintButton.getX(), hintButton.getY() - rowOffset);
        rightSlot.toFront();
        // Replacing up on the shared styles swaps the pack images without rebuilding the buttons.
        tileStyle1.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        tileStyle2.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        tileStyle3.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        tileStyle4.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        tileStyle5.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
    }

    public void refresh() {
        // Unlike build, this leaves the counters and markers untouched and also reloads the three
        // shape images.
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().shape1));
        shape2Style.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().shape2));
        shape3Style.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().shape3));
        tileStyle1.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        tileStyle2.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        tileStyle3.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        tileStyle4.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        tileStyle5.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
    }

    @Override
    public float getPrefWidth() {
        return layout.getScreenWidth() * 0.8f;
    }

    @Override
    public float getPrefHeight() {
        // The two button rows are laid out from these values, so they scale with screen width
        // while the fixed ratio keeps the panel's shape.
        return getPrefWidth() * 0.7324219f;
    }
}
