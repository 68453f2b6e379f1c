/*
 * Builds a settings screen from scene2d actors: four icon buttons with text labels, a board
 * preview holding five randomly placed colour tiles, two pairs of arrow buttons, ok and close
 * buttons, and a position label. The constructor places every actor using LayoutMetrics sizes.
 * show then reads the stored shape set and board colour from the game, updates the sound and
 * colour blind icons and the preview textures, and routes input to this screen. updateShapeSet and
 * updateColorTexture map the shapeSet and colorIndex fields to textures and write "n / total"
 * through showPosition. The static helpers take a screen instance: cycleBackground steps the
 * game's background index, saveChoices writes the fields back to the game and loads the matching
 * assets, and slideOut moves the screen away before running SaveProgressTask.
 */
package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SettingsScreen extends BaseScreen {

    /**
     * Working copies of the game's theme set and board set. show reloads them from the game, and
     * saveChoices writes them back.
     */
    int shapeSet = 1;
    int colorIndex = 1;

    TextureRegion colorTexture = GameAssets.INSTANCE.getBoardSet().board;

    TextureRegion shapeTexture1 = GameAssets.INSTANCE.getPack().color1;
    TextureRegion shapeTexture2 = GameAssets.INSTANCE.getPack().color2;
    TextureRegion shapeTexture3 = GameAssets.INSTANCE.getPack().color3;
    TextureRegion shapeTexture4 = GameAssets.INSTANCE.getPack().color4;
    TextureRegion shapeTexture5 = GameAssets.INSTANCE.getPack().color5;

    private Button helpButton;
    /**
     * Kept as a field, like colorBlindButtonStyle, because show replaces its up drawable later;
     * the other button styles stay local to the constructor.
     */
    Button.ButtonStyle soundButtonStyle;

    private Button soundButton;

    private Button backgroundButton;
    private Button.ButtonStyle colorBlindButtonStyle;

    private Button colorBlindButton;

    private Actor boardPreview;

    private Actor previewTile1;
    private Actor previewTile2;
    private Actor previewTile3;
    private Actor previewTile4;
    private Actor previewTile5;

    private Button setLeftButton;
    private Button setRightButton;
    private Button colorLeftButton;
    private Button colorRightButton;

    private Button okButton;
    private Button closeButton;
    private Label positionLabel;

    /**
     * Order matters here: boardPreview must be placed before shuffleTiles, and setLeftButton must
     * have bounds before showPosition can centre text against it.
     */
    public SettingsScreen(ShapeJoinGame game, LayoutMetrics layout) {
        super(game, layout);
        Button.ButtonStyle helpButtonStyle = new Button.ButtonStyle();
        helpButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().help));
        helpButton = new Button(helpButtonStyle);
        helpButton.addListener(new MenuButtonListener(this));

        soundButtonStyle = new Button.ButtonStyle();
        soundButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOn));

        soundButton = new Button(soundButtonStyle);
        soundButton.addListener(new SoundToggleListener(this));

        Button.ButtonStyle backgroundButtonStyle = new Button.ButtonStyle();
        backgroundButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().bgButton));
        backgroundButton = new Button(backgroundButtonStyle);
        backgroundButton.addListener(new CloseClickListener(this));


        colorBlindButtonStyle = new Button.ButtonStyle();
        colorBlindButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().colorBlindOff));
        colorBlindButton = new Button(colorBlindButtonStyle);
        colorBlindButton.addListener(new ToggleViewListener(this));

        // Button side is 0.6 and margin 0.2 of the tile size, so a height of 100 gives 60-unit
        // buttons and 20-unit gaps.
        float buttonSide = layout.getTileSize() * 0.6f;
        float buttonMargin = layout.getTileSize() * 0.2f;

        // The top row sits one margin below the screen top; with screenHeight 800 this gives 800 -
        // 60 - 20 = 720.
        float firstRowY = screenHeight - buttonSide - (layout.getTileSize() * 0.2f);

        // This label is only measured for its width and is never added to the screen; the visible
        // "Background" label is created further down.
        Label label = this.createLabel("Background");
        // Right column start, so that its button, gap and "Background" label end one margin before
        // screenWidth: 480 - 20 - 100 - 5 - 60 = 295 for a 100-wide label.
        float rightColumnX = screenWidth - buttonMargin - label.getWidth() - layout.getTileGap() - buttonSide;

        // One button side plus one margin below the first row: 720 - 60 - 20 = 640.
        float secondRowY = firstRowY - buttonSide - buttonMargin;

        // The colour blind and sound buttons form the left column at x = buttonMargin (20); help
        // and background form the right column at rightColumnX.
        colorBlindButton.setBounds(buttonMargin, firstRowY, buttonSide, buttonSide);
        this.addActor(colorBlindButton);

        helpButton.setBounds(rightColumnX, firstRowY, buttonSide, buttonSide);
        this.addActor(helpButton);

        soundButton.setBounds(buttonMargin, secondRowY, buttonSide, buttonSide);
        this.addActor(soundButton);

        backgroundButton.setBounds(rightColumnX, secondRowY, buttonSide, buttonSide);
        this.addActor(backgroundButton);

        Label helpLabel = this.createLabel("Help");
        Label backgroundLabel = this.createLabel("Background");
        Label soundLabel = this.createLabel("Sound On/Off");
        Label colorBlindLabel = this.createLabel("Color Blind");


        // Right edge of the left column buttons, 20 + 60 = 80, so their labels start one tile gap
        // later at 85. For the right column, 295 + 60 + 5 = 360.
        float right = buttonMargin + buttonSide;
        // All four labels use helpLabel's value, so both columns line up whatever their text.
        colorBlindLabel.setPosition(right + layout.getTileGap(), helpLabel.getHeight() * 0.5f + firstRowY);
        soundLabel.setPosition(right + layout.getTileGap(), helpLabel.getHeight() * 0.5f + secondRowY);

        float right2 = rightColumnX + buttonSide;
        helpLabel.setPosition(right2 + layout.getTileGap(), helpLabel.getHeight() * 0.5f + firstRowY);
        backgroundLabel.setPosition(right2 + layout.getTileGap(), helpLabel.getHeight() * 0.5f + secondRowY);

        this.addActor(colorBlindLabel);
        this.addActor(soundLabel);
        this.addActor(backgroundLabel);
        this.addActor(helpLabel);


        boardPreview = new BoardPreviewActor(this);

        float left = layout.getBoardLeft();
        float boardSide = layout.getBoardSide();
        // The preview's top edge sits one margin below the sound row. With boardSide 400 its y is
        // 640 - 20 - 400 = 220.
        boardPreview.setBounds(left, soundButton.getY() - (layout.getTileSize() * 0.2f) - boardSide, boardSide, boardSide);

        this.addActor(boardPreview);



        // These actors get no bounds here; shuffleTiles below sets them.
        previewTile1 = new ThemeColor1Actor(this);
        previewTile2 = new ThemeColor2Actor(this);
        previewTile3 = new ThemeColor3Actor(this);
        previewTile4 = new ThemeColor4Actor(this);
        previewTile5 = new ThemeColor5Actor(this);

        // Must run after boardPreview is placed and the tiles exist, because the tile offset is
        // read from boardPreview.getY().
        shuffleTiles();

        // Added after boardPreview, so scene2d draws them on top of the board.
        this.addActor(previewTile1);
        this.addActor(previewTile2);
        this.addActor(previewTile3);
        this.addActor(previewTile4);
        this.addActor(previewTile5);


        Button.ButtonStyle leftArrowStyle = new Button.ButtonStyle();
        leftArrowStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().left));
        setLeftButton = new Button(leftArrowStyle);
        setLeftButton.addListener(new BackStepListener(this));

        Button.ButtonStyle rightArrowStyle = new Button.ButtonStyle();
        rightArrowStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().right));
        setRightButton = new Button(rightArrowStyle);
        setRightButton.addListener(new StepCycleListener(this));

        new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().left));
        // The colour's left arrow shares the shape set's left arrow style.
        colorLeftButton = new Button(leftArrowStyle);
        colorLeftButton.addListener(new PreviousBoardSetListener(this));

        // A new style object, so colorRightButton has its own style while setRightButton keeps the
        // first one.
        rightArrowStyle = new Button.ButtonStyle();
        rightArrowStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().right));
        colorRightButton = new Button(rightArrowStyle);
        colorRightButton.addListener(new NextStepListener(this));


        // Same sizes as buttonSide and buttonMargin, recomputed from the tile size.
        float arrowSide = layout.getTileSize() * 0.6f;
        float arrowMargin = layout.getTileSize() * 0.2f;

        // The arrow row sits one margin below the preview's bottom edge: 220 - 20 - 60 = 140.
        float arrowRowY = boardPreview.getY() - arrowMargin - arrowSide;

        // The shape set arrows start at the colour blind button's column; the colour's right arrow
        // is held one margin from screenWidth, and its left arrow sits one side plus one margin to its left.
        setLeftButton.setBounds(colorBlindButton.getX(), arrowRowY, arrowSide, arrowSide);
        setRightButton.setBounds(colorBlindButton.getX() + arrowSide + arrowMargin, arrowRowY, arrowSide, arrowSide);
        // With the sample numbers the arrows sit at x 20 and 100 on the left, and at 400 and 320
        // on the right.
        colorRightButton.setBounds(screenWidth - arrowMargin - arrowSide, arrowRowY, arrowSide, arrowSide);
        colorLeftButton.setBounds(colorRightButton.getX() - arrowSide - arrowMargin, arrowRowY, arrowSide, arrowSide);

        this.addActor(setLeftButton);
        this.addActor(setRightButton);
        this.addActor(colorLeftButton);
        this.addActor(colorRightButton);


        // Ok keeps a fixed 3.1030302 aspect; the spacing splits the leftover width into three
        // equal gaps around close and ok. Height 100 and screenWidth 480 give width 248.2 and gaps of
        // 43.9.
        float okButtonHeight = layout.getTileSize() * 0.8f;
        float okButtonWidth = 3.1030302f * okButtonHeight;
        float okButtonSpacing = (screenWidth - okButtonWidth - layout.getTileSize()) / 3f;

        Button.ButtonStyle okButtonStyle = new Button.ButtonStyle();
        okButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().ok));
        okButton = new Button(okButtonStyle);
        // Vertically centers the ok button in the bottom strip: 0.5 * 100 - 80 * 0.5 = 10.
        okButton.setBounds(((okButtonSpacing + layout.getTileSize()) + okButtonSpacing), 0.0f + 0.5f * layout.getTileSize() - okButtonHeight * 0.5f, okButtonWidth, okButtonHeight);
        okButton.addListener(new ClearClickListener(this));


        Button.ButtonStyle closeButtonStyle = new Button.ButtonStyle();
        closeButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().close));
        closeButton = new Button(closeButtonStyle);


        // Close is a full tile square on the bottom edge, starting after the first gap at 43.9. Ok
        // then runs from 43.9 + 100 + 43.9 = 187.8 to 436.1, which leaves 43.9 to the screen edge.
        closeButton.setBounds(okButtonSpacing, 0f, layout.getTileSize(), layout.getTileSize());

        closeButton.addListener(new SubmitClickListener(this));


        this.addActor(okButton);
        this.addActor(closeButton);
        // Starts empty; showPosition later sets its text and moves it.
        positionLabel = this.createLabel("");


        // Starting spot only: x = 480 - 50 = 430, and y = 220 + 10 + 400 = 630 for the sample
        // preview. Any showPosition call replaces it.
        float labelX = screenWidth - layout.getTileSize() * 0.5f;
        float previewTop = boardPreview.getY() + (layout.getTileGap() * 2f);
        float previewHeight = boardPreview.getHeight();
        positionLabel.setPosition(labelX, previewTop + previewHeight);
        this.addActor(positionLabel);
    }

    /**
     * Steps the mode through 0 to 3 and wraps; 3 becomes 0 and shows "1 / 4". The background is read
     * only after the new mode is stored.
     */
    static void cycleBackground(SettingsScreen screen) {
        int mode = (screen.game.getBgIndex() + 1) % 4;
        screen.game.setBgIndex(mode);
        // background is a field set by this assignment and read from the layout; cycleBackground
        // does not load anything itself.
        screen.background = screen.layout.getBackgroundTexture();
        screen.showPosition(mode + 1, 4);
    }

    /**
     * Stores the working choices in the game, then loads the pack for shapeSet and the board set
     * for colorIndex through GameAssets.
     */
    static void saveChoices(SettingsScreen screen) {
        screen.game.setThemeSet(screen.shapeSet);
        screen.game.setBoardSet(screen.colorIndex);
        GameAssets.INSTANCE.loadPack(screen.shapeSet);
        GameAssets.INSTANCE.loadBoardSet(screen.colorIndex);
    }

    // Slides the screen out to the left, then runs the follow-up callback.
    static void slideOut(SettingsScreen screen) {
        // Actions.sequence starts the run action only after the 0.5 second move has finished. The
        // move shifts the whole screen left by screenWidth, for example 480 units.
        screen.addAction(Actions.sequence(Actions.moveBy(-screen.screenWidth, 0.0f, 0.5f), Actions.run(new SaveProgressTask(screen))));
    }

    @Override
    public void show() {
        super.show();
        // These must be read before updateShapeSet and updateColorTexture, which work from these
        // fields.
        shapeSet = game.getThemeSet();
        colorIndex = game.getBoardSet();

        // soundButtonStyle is soundButton's style, so this changes that button's image.
        if (game.isSoundEnabled()) {
            soundButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOn));
        } else {
            soundButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().soundOff));
        }

        // Both calls write to positionLabel, and the second one wins, so at this point it shows
        // the colour position, for example "5 / 14". updateShapeSet also reshuffles the preview
        // tiles.
        updateShapeSet();
        updateColorTexture();


        shapeSet = game.getThemeSet();
        colorIndex = game.getBoardSet();

        // Sets the same shape textures as updateShapeSet, but does not touch the colour blind
        // icon, the label or the tile positions. Any value other than 0, 1, 3 or 8 keeps the
        // current textures.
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

        // Sets board textures for 1 to 14, as updateColorTexture does. Any other value takes the
        // else branch, which does the same final steps without a texture change.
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
            showPosition(-1, 0);
            Gdx.input.setInputProcessor(this);
            return;
        }
        // Position -1 gives empty text, so after show the position label is blank until an update
        // runs.
        showPosition(-1, 0);

        // Makes this screen receive touch and key events; this screen is passed as the input
        // processor.
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void hide() {
        // Only sets the flag. Actors and the input processor are left as they are.
        paused = true;
    }

    /**
     * Maps colorIndex 1 to 14 onto board1 to board14, and any other value keeps the previous
     * texture. Both branches then show colorIndex over 14: 5 shows "5 / 14", 0 or a negative value
     * clears the label, and 20 would show "20 / 14".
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
            showPosition(colorIndex, 14);
            return;
        }
        showPosition(colorIndex, 14);
    }

    /**
     * Set 0 swaps in the active icon on colorBlindButtonStyle, which colorBlindButton uses; the
     * others restore the plain one. Sets 0, 1, 3 and 8 show positions 1 to 4. Any other value keeps
     * the textures and the label, but the tiles are still reshuffled.
     */
    final void updateShapeSet() {
        if (shapeSet == 0) {
            colorBlindButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().colorBlindOn));
            shapeTexture1 = GameAssets.INSTANCE.getShared().colorBlindColor1;
            shapeTexture2 = GameAssets.INSTANCE.getShared().colorBlindColor2;
            shapeTexture3 = GameAssets.INSTANCE.getShared().colorBlindColor3;
            shapeTexture4 = GameAssets.INSTANCE.getShared().colorBlindColor4;
            shapeTexture5 = GameAssets.INSTANCE.getShared().colorBlindColor5;

            showPosition(1, 4);
        } else {
            colorBlindButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getShared().colorBlindOff));
            if (shapeSet == 1) {
                shapeTexture1 = GameAssets.INSTANCE.getShared().set1Color1;
                shapeTexture2 = GameAssets.INSTANCE.getShared().set1Color2;
                shapeTexture3 = GameAssets.INSTANCE.getShared().set1Color3;
                shapeTexture4 = GameAssets.INSTANCE.getShared().set1Color4;
                shapeTexture5 = GameAssets.INSTANCE.getShared().set1Color5;

                showPosition(2, 4);
            } else if (shapeSet == 3) {
                shapeTexture1 = GameAssets.INSTANCE.getShared().set3Color1;
                shapeTexture2 = GameAssets.INSTANCE.getShared().set3Color2;
                shapeTexture3 = GameAssets.INSTANCE.getShared().set3Color3;
                shapeTexture4 = GameAssets.INSTANCE.getShared().set3Color4;
                shapeTexture5 = GameAssets.INSTANCE.getShared().set3Color5;

                showPosition(3, 4);
            } else if (shapeSet == 8) {
                shapeTexture1 = GameAssets.INSTANCE.getShared().set8Color1;
                shapeTexture2 = GameAssets.INSTANCE.getShared().set8Color2;
                shapeTexture3 = GameAssets.INSTANCE.getShared().set8Color3;
                shapeTexture4 = GameAssets.INSTANCE.getShared().set8Color4;
                shapeTexture5 = GameAssets.INSTANCE.getShared().set8Color5;

                showPosition(4, 4);
            }
        }

        // Runs for every shapeSet value, so each call moves the five tiles to new random cells
        // even when the set is unchanged.
        shuffleTiles();
    }


    // Places the five tiles on five distinct random cells of the 25-cell board.
    private void shuffleTiles() {
        // A list holding each cell index from 0 to 24 exactly once.
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            indices.add(i);
        }
        // Shuffling all 25 indices and taking the first five gives five distinct cells;
        // layout.getTile must accept indices 0 to 24.
        Collections.shuffle(indices);

        int first = indices.get(0);
        int second = indices.get(1);
        int third = indices.get(2);
        int fourth = indices.get(3);
        int fifth = indices.get(4);

        float tileSize = layout.getTileSize();
        // Moves the tile coordinates from the layout's board top onto the preview group's position.
        float yOffset = boardPreview.getY() - layout.getBoardTop();

        // Only y is shifted; x comes from the layout unchanged, and boardPreview's x was set to
        // layout.getBoardLeft(). Example: if the preview y is 220 and the board top is 600,
        // yOffset is -380, so a tile at layout y 500 is placed at 120.
        previewTile1.setBounds(layout.getTile(first).getX(), layout.getTile(first).getY() + yOffset, tileSize, tileSize);
        previewTile2.setBounds(layout.getTile(second).getX(), layout.getTile(second).getY() + yOffset, tileSize, tileSize);
        previewTile3.setBounds(layout.getTile(third).getX(), layout.getTile(third).getY() + yOffset, tileSize, tileSize);
        previewTile4.setBounds(layout.getTile(fourth).getX(), layout.getTile(fourth).getY() + yOffset, tileSize, tileSize);
        previewTile5.setBounds(layout.getTile(fifth).getX(), layout.getTile(fifth).getY() + yOffset, tileSize, tileSize);
    }


    /**
     * Each call builds its own LabelStyle, so later changes to one label's style do not reach the
     * others. The same colour value is set on both the style and the actor.
     */
    private Label createLabel(String text) {
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = layout.getFontPlain();
        style.fontColor = Color.valueOf("320d00");
        Label label = new Label(text, style);
        label.setColor(Color.valueOf("320d00"));
        return label;
    }

    /**
     * Shows "current / goal", so (3, 4) becomes "3 / 4"; a value of 0 or less gives an empty
     * label. The text is centered on x: (480 - 40) * 0.5 = 220. This needs positionLabel and
     * setLeftButton, so calling it in the constructor before they exist throws
     * NullPointerException.
     */
    final void showPosition(int position, int count) {
        String text;
        if (position > 0) {
            text = position + " / " + count;
        } else {
            text = "";
        }
        positionLabel.setText(text);
        // The text is measured with the same font the labels use, so the measured size matches
        // what is drawn. Index 0 holds the width and index 1 the height.
        float[] textSize = layout.measureText(text, layout.getFontPlain());
        float width = textSize[0];
        float height = textSize[1];
        float arrowY = setLeftButton.getY();
        float arrowHeight = setLeftButton.getHeight();
        // Aligns the text box with the arrow row's vertical middle. With 60-unit arrows at y 140
        // and text 20 tall, centerY is 140 + 20 = 160, and the label is placed at y 170.
        float centerY = arrowY + (arrowHeight - height) * 0.5f;

        positionLabel.setPosition(((screenWidth - width) * 0.5f), centerY + height * 0.5f);
    }
}
