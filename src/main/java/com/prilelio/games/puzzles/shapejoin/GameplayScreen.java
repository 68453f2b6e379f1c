package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Screen for choosing shape set, board color and mode, with a randomly placed preview of the five
 * tiles.
 */
public class GameplayScreen extends BaseScreen {

    /**
     * Defaults until show() reloads both values from the game; the shape sets handled are 0, 1, 3
     * and 8, and the colors are 1 to 14.
     */
    int shapeSet = 1;
    int colorIndex = 1;

    TextureRegion colorTexture = GameAssets.INSTANCE.getBoardSet().board;

    TextureRegion shapeTexture1 = GameAssets.INSTANCE.getPack().color1;
    TextureRegion shapeTexture2 = GameAssets.INSTANCE.getPack().color2;
    TextureRegion shapeTexture3 = GameAssets.INSTANCE.getPack().color3;
    TextureRegion shapeTexture4 = GameAssets.INSTANCE.getPack().color4;
    TextureRegion shapeTexture5 = GameAssets.INSTANCE.getPack().color5;

    private Button soundButton;
    Button.ButtonStyle soundButtonStyle;

    private Button colorBlindButton;

    private Button helpButton;
    private Button.ButtonStyle helpButtonStyle;

    private Button backButton;

    private Actor shapeTileGroup;

    private Actor tileButton1;
    private Actor tileButton2;
    private Actor tileButton3;
    private Actor tileButton4;
    private Actor tileButton5;

    private Button leftArrowButton;
    private Button rightArrowButton;
    private Button upArrowButton;
    private Button downArrowButton;

    private Button nextButton;
    private Button resetButton;
    private Label moveCountLabel;

    public GameplayScreen(ShapeJoinGame game, LayoutMetrics layout) {
        super(game, layout);
        Button.ButtonStyle soundButtonStyle2 = new Button.ButtonStyle();
        soundButtonStyle2.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().help));
        soundButton = new Button(soundButtonStyle2);
        soundButton.addListener(new MenuButtonListener(this));

        soundButtonStyle = new Button.ButtonStyle();
        soundButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOn));

        colorBlindButton = new Button(soundButtonStyle);
        colorBlindButton.addListener(new SoundToggleListener(this));

        Button.ButtonStyle helpButtonStyle2 = new Button.ButtonStyle();
        helpButtonStyle2.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().bgButton));
        helpButton = new Button(helpButtonStyle2);
        helpButton.addListener(new CloseClickListener(this));


        helpButtonStyle = new Button.ButtonStyle();
        helpButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().colorBlindOff));
        backButton = new Button(helpButtonStyle);
        backButton.addListener(new ToggleViewListener(this));

        // Button side is 0.6 and margin 0.2 of the board height, so a height of 100 gives 60-unit
        // buttons and 20-unit gaps.
        float dimension = assets.getBoardHeight() * 0.6f;
        float dimension2 = assets.getBoardHeight() * 0.2f;

        float bottom = y - dimension - (assets.getBoardHeight() * 0.2f);

        Label label = this.createLabel("Background");
        // Right column start, so that its button, gap and "Background" label end one margin before
        // x: 480 - 20 - 100 - 5 - 60 = 295 for a 100-wide label.
        float solvedX = x - dimension2 - label.getWidth() - assets.getTileGap() - dimension;

        // The second row sits one button side plus one margin below the first.
        float bottom2 = bottom - dimension - dimension2;

        backButton.setBounds(dimension2, bottom, dimension, dimension);
        this.addActor(backButton);

        soundButton.setBounds(solvedX, bottom, dimension, dimension);
        this.addActor(soundButton);

        colorBlindButton.setBounds(dimension2, bottom2, dimension, dimension);
        this.addActor(colorBlindButton);

        helpButton.setBounds(solvedX, bottom2, dimension, dimension);
        this.addActor(helpButton);

        Label label2 = this.createLabel("Help");
        Label label3 = this.createLabel("Background");
        Label label4 = this.createLabel("Sound On/Off");
        Label label5 = this.createLabel("Color Blind");


        float right = dimension2 + dimension;
        // All four labels use label2's value, so both columns line up whatever their text.
        label5.setPosition(right + assets.getTileGap(), label2.getHeight() * 0.5f + bottom);
        label4.setPosition(right + assets.getTileGap(), label2.getHeight() * 0.5f + bottom2);

        float right2 = solvedX + dimension;
        label2.setPosition(right2 + assets.getTileGap(), label2.getHeight() * 0.5f + bottom);
        label3.setPosition(right2 + assets.getTileGap(), label2.getHeight() * 0.5f + bottom2);

        this.addActor(label5);
        this.addActor(label4);
        this.addActor(label3);
        this.addActor(label2);


        shapeTileGroup = new RegionActorP(this);

        float left = assets.getBoardLeft();
        float boardSide = assets.getBoardSide();
        shapeTileGroup.setBounds(left, colorBlindButton.getY() - (assets.getBoardHeight() * 0.2f) - boardSide, boardSide, boardSide);

        this.addActor(shapeTileGroup);



        tileButton1 = new RegionActorV(this);
        tileButton2 = new RegionActorW(this);
        tileButton3 = new RegionActorX(this);
        tileButton4 = new RegionActorY(this);
        tileButton5 = new RegionActorZ(this);

        // Must run after shapeTileGroup is placed and the tiles exist, because the tile offset is
        // read from shapeTileGroup.C().
        shuffleTiles();

        this.addActor(tileButton1);
        this.addActor(tileButton2);
        this.addActor(tileButton3);
        this.addActor(tileButton4);
        this.addActor(tileButton5);


        Button.ButtonStyle upArrowStyle = new Button.ButtonStyle();
        upArrowStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().left));
        leftArrowButton = new Button(upArrowStyle);
        leftArrowButton.addListener(new BackStepListener(this));

        Button.ButtonStyle downArrowStyle = new Button.ButtonStyle();
        downArrowStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().right));
        rightArrowButton = new Button(downArrowStyle);
        rightArrowButton.addListener(new StepCycleListener(this));

        new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().left));
        // The up arrow shares the left arrow's style.
        upArrowButton = new Button(upArrowStyle);
        upArrowButton.addListener(new HintClickListener4(this));

        // A fresh style object, so changing the right arrow's style never touches the down
        // arrow's.
        downArrowStyle = new Button.ButtonStyle();
        downArrowStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().right));
        downArrowButton = new Button(downArrowStyle);
        downArrowButton.addListener(new NextStepListener(this));


        float dimension3 = assets.getBoardHeight() * 0.6f;
        float dimension4 = assets.getBoardHeight() * 0.2f;

        float shapeTileBottom = shapeTileGroup.getY() - dimension4 - dimension3;

        // Left and right arrows start at the back button's column; down is held one margin from x,
        // and up sits one side plus one margin to its left.
        leftArrowButton.setBounds(backButton.getX(), shapeTileBottom, dimension3, dimension3);
        rightArrowButton.setBounds(backButton.getX() + dimension3 + dimension4, shapeTileBottom, dimension3, dimension3);
        downArrowButton.setBounds(x - dimension4 - dimension3, shapeTileBottom, dimension3, dimension3);
        upArrowButton.setBounds(downArrowButton.getX() - dimension3 - dimension4, shapeTileBottom, dimension3, dimension3);

        this.addActor(leftArrowButton);
        this.addActor(rightArrowButton);
        this.addActor(upArrowButton);
        this.addActor(downArrowButton);


        // Next keeps a fixed 3.1030302 aspect; the spacing splits the leftover width into three
        // equal gaps around reset and next. Height 100 and x 480 give width 248.2 and gaps of
        // 43.9.
        float nextButtonHeight = assets.getBoardHeight() * 0.8f;
        float nextButtonWidth = 3.1030302f * nextButtonHeight;
        float nextButtonSpacing = (x - nextButtonWidth - assets.getBoardHeight()) / 3f;

        Button.ButtonStyle breakpointStyle = new Button.ButtonStyle();
        breakpointStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().ok));
        nextButton = new Button(breakpointStyle);
        // Vertically centers next in the bottom strip: 0.5 * 100 - 80 * 0.5 = 10.
        nextButton.setBounds(((nextButtonSpacing + assets.getBoardHeight()) + nextButtonSpacing), 0.0f + 0.5f * assets.getBoardHeight() - nextButtonHeight * 0.5f, nextButtonWidth, nextButtonHeight);
        nextButton.addListener(new ClearClickListener(this));


        Button.ButtonStyle resetButtonStyle = new Button.ButtonStyle();
        resetButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().close));
        resetButton = new Button(resetButtonStyle);


        resetButton.setBounds(nextButtonSpacing, 0f, assets.getBoardHeight(), assets.getBoardHeight());

        resetButton.addListener(new SubmitClickListener(this));


        this.addActor(nextButton);
        this.addActor(resetButton);
        // Starts empty; updateMoveCount later sets its text and moves it.
        moveCountLabel = this.createLabel("");


        float right3 = x - assets.getBoardHeight() * 0.5f;
        float bottom3 = shapeTileGroup.getY() + (assets.getTileGap() * 2f);
        float left3 = shapeTileGroup.getHeight();
        moveCountLabel.setPosition(right3, bottom3 + left3);
        this.addActor(moveCountLabel);
    }

    /**
     * Steps the mode through 0 to 3 and wraps; 3 becomes 0 and shows "1 / 4". The background is read
     * only after the new mode is stored.
     */
    static void access$000(GameplayScreen screen) {
        int mode = (screen.game.getBgIndex() + 1) % 4;
        screen.game.setBgIndex(mode);
        screen.background = screen.assets.getBackgroundTexture();
        screen.updateMoveCount(mode + 1, 4);
    }

    /**
     * Saves the current choices to the game and applies them to the shared assets as well.
     */
    static void access$100(GameplayScreen screen) {
        screen.game.setThemeSet(screen.shapeSet);
        screen.game.setBoardSet(screen.colorIndex);
        GameAssets.INSTANCE.loadPack(screen.shapeSet);
        GameAssets.INSTANCE.loadBoardSet(screen.colorIndex);
    }

    // Slides the screen out to the left, then runs the follow-up callback.
    static void access$200(GameplayScreen screen) {
        screen.addAction(Actions.sequence(Actions.moveBy(-screen.x, 0.0f, 0.5f), Actions.run(new SaveProgressTask(screen))));
    }

    /**
     * Reloads choices from the game on every show, refreshes icons and textures, and reshuffles
     * the tiles.
     */
    @Override
    public void show() {
        super.show();
        shapeSet = game.getThemeSet();
        colorIndex = game.getBoardSet();

        // soundButtonStyle is also colorBlindButton's style, so this changes that button's image.
        TextureRegionDrawable temp;
        if (game.isSoundEnabled()) {
            temp = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOn));
            soundButtonStyle.up = temp;
        } else {
            temp = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOff));
            soundButtonStyle.up = temp;
        }

        // Both calls write counters to the label, but every path below ends by clearing it.
        updateShapeSet();
        updateColorTexture();


        shapeSet = game.getThemeSet();
        colorIndex = game.getBoardSet();

        if (shapeSet == 0) {
            shapeSet = 0;
            shapeTexture1 = GameAssets.INSTANCE.getShared().colorBlindColor1;
            shapeTexture2 = GameAssets.INSTANCE.getShared().colorBlindColor2;
            shapeTexture3 = GameAssets.INSTANCE.getShared().colorBlindColor3;
            shapeTexture4 = GameAssets.INSTANCE.getShared().colorBlindColor4;
            shapeTexture5 = GameAssets.INSTANCE.getShared().colorBlindColor5;
        } else if (shapeSet == 1) {
            shapeSet = 1;
            shapeTexture1 = GameAssets.INSTANCE.getShared().set1Color1;
            shapeTexture2 = GameAssets.INSTANCE.getShared().set1Color2;
            shapeTexture3 = GameAssets.INSTANCE.getShared().set1Color3;
            shapeTexture4 = GameAssets.INSTANCE.getShared().set1Color4;
            shapeTexture5 = GameAssets.INSTANCE.getShared().set1Color5;
        } else if (shapeSet == 3) {
            shapeSet = 3;
            shapeTexture1 = GameAssets.INSTANCE.getShared().set3Color1;
            shapeTexture2 = GameAssets.INSTANCE.getShared().set3Color2;
            shapeTexture3 = GameAssets.INSTANCE.getShared().set3Color3;
            shapeTexture4 = GameAssets.INSTANCE.getShared().set3Color4;
            shapeTexture5 = GameAssets.INSTANCE.getShared().set3Color5;
        } else if (shapeSet == 8) {
            shapeSet = 8;
            shapeTexture1 = GameAssets.INSTANCE.getShared().set8Color1;
            shapeTexture2 = GameAssets.INSTANCE.getShared().set8Color2;
            shapeTexture3 = GameAssets.INSTANCE.getShared().set8Color3;
            shapeTexture4 = GameAssets.INSTANCE.getShared().set8Color4;
            shapeTexture5 = GameAssets.INSTANCE.getShared().set8Color5;
        }

        // A value outside 1 to 14 keeps the current colorTexture.
        if (colorIndex == 1) {
            colorIndex = 1;
            colorTexture = GameAssets.INSTANCE.getShared().board1;
        } else if (colorIndex == 2) {
            colorIndex = 2;
            colorTexture = GameAssets.INSTANCE.getShared().board2;
        } else if (colorIndex == 3) {
            colorIndex = 3;
            colorTexture = GameAssets.INSTANCE.getShared().board3;
        } else if (colorIndex == 4) {
            colorIndex = 4;
            colorTexture = GameAssets.INSTANCE.getShared().board4;
        } else if (colorIndex == 5) {
            colorIndex = 5;
            colorTexture = GameAssets.INSTANCE.getShared().board5;
        } else if (colorIndex == 6) {
            colorIndex = 6;
            colorTexture = GameAssets.INSTANCE.getShared().board6;
        } else if (colorIndex == 7) {
            colorIndex = 7;
            colorTexture = GameAssets.INSTANCE.getShared().board7;
        } else if (colorIndex == 8) {
            colorIndex = 8;
            colorTexture = GameAssets.INSTANCE.getShared().board8;
        } else if (colorIndex == 9) {
            colorIndex = 9;
            colorTexture = GameAssets.INSTANCE.getShared().board9;
        } else if (colorIndex == 10) {
            colorIndex = 10;
            colorTexture = GameAssets.INSTANCE.getShared().board10;
        } else if (colorIndex == 11) {
            colorIndex = 11;
            colorTexture = GameAssets.INSTANCE.getShared().board11;
        } else if (colorIndex == 12) {
            colorIndex = 12;
            colorTexture = GameAssets.INSTANCE.getShared().board12;
        } else if (colorIndex == 13) {
            colorIndex = 13;
            colorTexture = GameAssets.INSTANCE.getShared().board13;
        } else if (colorIndex == 14) {
            colorIndex = 14;
            colorTexture = GameAssets.INSTANCE.getShared().board14;
        } else {
            updateMoveCount(-1, 0);
            Gdx.input.setInputProcessor(this);
            return;
        }
        updateMoveCount(-1, 0);

        Gdx.input.setInputProcessor(this);
    }

    /**
     * Only sets paused; nothing is released here.
     */
    @Override
    public void hide() {
        paused = true;
    }

    /**
     * Maps colorIndex 1 to 14 onto its texture and shows "colorIndex / 14". Other values keep the
     * old texture, and a value of 0 or less leaves the label empty.
     */
    final void updateColorTexture() {
        if (colorIndex == 1) {
            colorTexture = GameAssets.INSTANCE.getShared().board1;
        } else if (colorIndex == 2) {
            colorTexture = GameAssets.INSTANCE.getShared().board2;
        } else if (colorIndex == 3) {
            colorTexture = GameAssets.INSTANCE.getShared().board3;
        } else if (colorIndex == 4) {
            colorTexture = GameAssets.INSTANCE.getShared().board4;
        } else if (colorIndex == 5) {
            colorTexture = GameAssets.INSTANCE.getShared().board5;
        } else if (colorIndex == 6) {
            colorTexture = GameAssets.INSTANCE.getShared().board6;
        } else if (colorIndex == 7) {
            colorTexture = GameAssets.INSTANCE.getShared().board7;
        } else if (colorIndex == 8) {
            colorTexture = GameAssets.INSTANCE.getShared().board8;
        } else if (colorIndex == 9) {
            colorTexture = GameAssets.INSTANCE.getShared().board9;
        } else if (colorIndex == 10) {
            colorTexture = GameAssets.INSTANCE.getShared().board10;
        } else if (colorIndex == 11) {
            colorTexture = GameAssets.INSTANCE.getShared().board11;
        } else if (colorIndex == 12) {
            colorTexture = GameAssets.INSTANCE.getShared().board12;
        } else if (colorIndex == 13) {
            colorTexture = GameAssets.INSTANCE.getShared().board13;
        } else if (colorIndex == 14) {
            colorTexture = GameAssets.INSTANCE.getShared().board14;
        } else {
            updateMoveCount(colorIndex, 14);
            return;
        }
        updateMoveCount(colorIndex, 14);
    }

    /**
     * Set 0 swaps in the active icon on helpButtonStyle, which backButton uses; the others restore
     * the plain one. Sets 0, 1, 3 and 8 show positions 1 to 4. Any other value keeps the textures
     * and the label, but the tiles are still reshuffled.
     */
    final void updateShapeSet() {
        if (shapeSet == 0) {
            helpButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().colorBlindOn));
            shapeTexture1 = GameAssets.INSTANCE.getShared().colorBlindColor1;
            shapeTexture2 = GameAssets.INSTANCE.getShared().colorBlindColor2;
            shapeTexture3 = GameAssets.INSTANCE.getShared().colorBlindColor3;
            shapeTexture4 = GameAssets.INSTANCE.getShared().colorBlindColor4;
            shapeTexture5 = GameAssets.INSTANCE.getShared().colorBlindColor5;

            updateMoveCount(1, 4);
        } else {
            helpButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().colorBlindOff));
            if (shapeSet == 1) {
                shapeTexture1 = GameAssets.INSTANCE.getShared().set1Color1;
                shapeTexture2 = GameAssets.INSTANCE.getShared().set1Color2;
                shapeTexture3 = GameAssets.INSTANCE.getShared().set1Color3;
                shapeTexture4 = GameAssets.INSTANCE.getShared().set1Color4;
                shapeTexture5 = GameAssets.INSTANCE.getShared().set1Color5;

                updateMoveCount(2, 4);
            } else if (shapeSet == 3) {
                shapeTexture1 = GameAssets.INSTANCE.getShared().set3Color1;
                shapeTexture2 = GameAssets.INSTANCE.getShared().set3Color2;
                shapeTexture3 = GameAssets.INSTANCE.getShared().set3Color3;
                shapeTexture4 = GameAssets.INSTANCE.getShared().set3Color4;
                shapeTexture5 = GameAssets.INSTANCE.getShared().set3Color5;

                updateMoveCount(3, 4);
            } else if (shapeSet == 8) {
                shapeTexture1 = GameAssets.INSTANCE.getShared().set8Color1;
                shapeTexture2 = GameAssets.INSTANCE.getShared().set8Color2;
                shapeTexture3 = GameAssets.INSTANCE.getShared().set8Color3;
                shapeTexture4 = GameAssets.INSTANCE.getShared().set8Color4;
                shapeTexture5 = GameAssets.INSTANCE.getShared().set8Color5;

                updateMoveCount(4, 4);
            }
        }

        shuffleTiles();
    }


    // Places the five tiles on five distinct random cells of the 25-cell board.
    private void shuffleTiles() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            indices.add(i);
        }
        // Shuffling all 25 indices and taking the first five gives five distinct cells;
        // assets.getTile must accept indices 0 to 24.
        Collections.shuffle(indices);

        int first = indices.get(0);
        int second = indices.get(1);
        int third = indices.get(2);
        int fourth = indices.get(3);
        int fifth = indices.get(4);

        float tileSize = assets.getBoardHeight();
        // Moves the tile coordinates from the assets' board top onto the preview group's position.
        float yOffset = shapeTileGroup.getY() - assets.getBoardTop();

        tileButton1.setBounds(assets.getTile(first).getX(), assets.getTile(first).getY() + yOffset, tileSize, tileSize);
        tileButton2.setBounds(assets.getTile(second).getX(), assets.getTile(second).getY() + yOffset, tileSize, tileSize);
        tileButton3.setBounds(assets.getTile(third).getX(), assets.getTile(third).getY() + yOffset, tileSize, tileSize);
        tileButton4.setBounds(assets.getTile(fourth).getX(), assets.getTile(fourth).getY() + yOffset, tileSize, tileSize);
        tileButton5.setBounds(assets.getTile(fifth).getX(), assets.getTile(fifth).getY() + yOffset, tileSize, tileSize);
    }


    /**
     * Each label gets its own style object, so restyling one never affects the others.
     */
    private Label createLabel(String text) {
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFontPlain();
        style.fontColor = Color.valueOf("320d00");
        Label label = new Label(text, style);
        label.setColor(Color.valueOf("320d00"));
        return label;
    }

    /**
     * Shows "current / goal", so (3, 4) becomes "3 / 4"; a value of 0 or less gives an empty
     * label. The text is centered on x: (480 - 40) * 0.5 = 220. This needs moveCountLabel and
     * leftArrowButton, so calling it in the constructor before they exist throws
     * NullPointerException.
     */
    final void updateMoveCount(int currentMoves, int goalMoves) {
        String text;
        if (currentMoves > 0) {
            text = currentMoves + " / " + goalMoves;
        } else {
            text = "";
        }
        moveCountLabel.setText(text);
        float[] glyphs = assets.measureText(text, assets.getFontPlain());
        float width = glyphs[0];
        float height = glyphs[1];
        float cellHeight = leftArrowButton.getY();
        float top = leftArrowButton.getHeight();
        float centerY = cellHeight + (top - height) * 0.5f;

        moveCountLabel.setPosition(((x - width) * 0.5f), centerY + height * 0.5f);
    }
}
