/*
 * Builds a dialog that shows a level's goal: a centred title, up to five target tiles each with a
 * count label under it, and a pulsing start button at the bottom. All actors are created once in
 * the constructor; setLevel and then showQuestion refill and reposition them for each level, and
 * that order matters because the tile row is placed below the title's current y. Its size follows
 * the screen width through getPrefWidth and getPrefHeight, and the start button's listener reads
 * the package-visible fields directly.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * 目标面板：显示关卡标题、各目标图块及其数量，以及开始按钮。
 */

public class ObjectivePanel extends Dialog {

    /**
     * 标题标签。
     */

    private Label titleLabel;
    /**
     * 目标图块。
     */

    private TileActor[] pieceViews;
    /**
     * 目标数量标签。
     */

    private Label[] optionLabels;
    /**
     * 布局尺寸与字体
     */

    private LayoutMetrics layout;
    /**
     * 游戏状态
     */

    ShapeJoinGame game;
    /**
     * 棋盘
     */

    ShapeJoinBoard board;
    /**
     * 所有者屏幕
     */

    GamePlayScreen owner;
    /**
     * 关卡编号
     */

    int levelIndex;

    /**
     * Set by setLevel and passed unchanged to showGameScreen when the start button is clicked.
     */
    boolean helpMode;

    /**
     * Like helpMode, stored by setLevel and read by the start button's listener.
     */
    boolean retryMode;
    /**
     * 当前关卡目标
     */

    PieceState question;
    /**
     * 开始按钮
     */

    PulsingButton startButton;

    /**
     * 构建目标面板。
     * @param style 面板样式
     * @param config 布局尺寸与字体
     * @param game 游戏状态
     * @param board 棋盘
     * @param owner 所有者屏幕
     */

    public ObjectivePanel(final Window.WindowStyle style, final LayoutMetrics config, final ShapeJoinGame game, final ShapeJoinBoard board, final GamePlayScreen owner){
        super("", style);
        this.layout = config;
        this.game = game;
        this.board = board;
        this.owner = owner;

        //determine offset
        float cellSize = layout.getButtonSize();
        // getPrefWidth reads layout, so layout must already be assigned. This centres a
        // cellSize-wide button: with a preferred width of 800 and a button size of 100, spaceX is
        // 350.
        float spaceX = (getPrefWidth() - cellSize) * 0.5f;
        // A fifth of the tile size, e.g. 20 for a tileSize of 100.
        final float spaceY = layout.getTileSize() * 0.2f;
        // start button
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().menuIcon));
        startButton = new PulsingButton(buttonStyle, spaceX, spaceY, cellSize, cellSize);
        startButton.addListener(new StartButtonListener(this));
        addActor(startButton);
        // The pulse begins as soon as the panel is built; StartButtonListener clears the button's
        // actions when it is clicked.
        startButton.animatePulse();
        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));

        //title label
        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = layout.getFontLarge();
        titleStyle.fontColor = Color.valueOf("320d00");
        titleLabel = new Label("title", titleStyle);
        addActor(titleLabel);

        //images
        pieceViews = new TileActor[5];
        // Five slots are always created; showQuestion shows as many as the question has cells and
        // hides the rest.
        for(int i=0; i < 5; i++) {
            pieceViews[i] = new TileActor();
            addActor(pieceViews[i]);
        }

        //labels
        optionLabels = new Label[5];
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = layout.getFontPlain();
        labelStyle.fontColor = Color.valueOf("320d00");
        for(int i=0; i < 5; i++) {
            optionLabels[i] = new Label("0", labelStyle);
            optionLabels[i].setColor(Color.valueOf("320d00"));
            addActor(optionLabels[i]);
        }
    }

    /**
     * 设置关卡编号与标志，并更新居中的标题；关卡编号小于 0 时显示帮助标题。
     * @param levelIndex 关卡编号
     */

    public void setLevel(final int levelIndex, boolean help, boolean retry) {
        helpMode = help;
        retryMode = retry;
        this.levelIndex = levelIndex;
        String text = " Level "+levelIndex +" objectives ";
        // Negative indices map to 9 plus the index, so level -3 gives the title " Help 6
        // objectives ".
        if(levelIndex < 0){
            text = " Help "+(9+levelIndex) +" objectives ";
        }
        titleLabel.setText(text);
        // The result is used as the text width at index 0 and the text height at index 1.
        float[] metrics = layout.measureText(text, layout.getFontLarge());
        // Centres the title and places its top 0.3 unit heights below the panel height getPrefHeight().
        titleLabel.setPosition((getPrefWidth() - metrics[0]) * 0.5f, getPrefHeight() - layout.getTileSize() * 0.3f  - metrics[1]);
    }



    /**
     * Shows the objective tiles and their counts, evenly spaced below the title.
     * @param question The problem data.
     */

    public void showQuestion(final PieceState question) {
        this.question = question;
        float cellSize = layout.getTileSize() * 0.5f;
        int pieceCount = question.getCells().length;
        // Tiles are half a tile size wide, and the leftover width is split into pieceCount + 1
        // equal gaps. With width 800, tileSize 100 and three cells: cell 50, spaceX (800 - 150) /
        // 4 = 162.5, tiles at x 162.5, 375 and 587.5.
        float spaceX = (getPrefWidth() - pieceCount * cellSize) / (pieceCount + 1);
        // Depends on the title's y, so setLevel must run before this method.
        float imageY = titleLabel.getY() - 1.5f * cellSize;
        float pieceX = spaceX;
        // All five slots are visited, so views left over from a previous level with more cells are
        // hidden.
        for(int i=0; i < 5; i++) {
            if(i < pieceCount) {
                //displays
                pieceViews[i].setVisible(true);
                optionLabels[i].setVisible(true);
                final CellPoint cell = question.getCells()[i];
                // A cell's row and column give the tile kind and rotation; its colour value is the
                // target hit count, which is also the label text, and hits start at 0.
                pieceViews[i].setKindAndRotation(cell.getRow(), cell.getColumn());
                pieceViews[i].setTargetHits(cell.getColor());
                pieceViews[i].setHitCount(0);
                pieceViews[i].setBounds(pieceX, imageY, cellSize, cellSize);
                //text
                String text = String.valueOf(cell.getColor());
                float[] metrics = layout.measureText(text, layout.getFontPlain());
                optionLabels[i].setText(text);
                // Centres the label under its tile and drops it two text heights below the tile's
                // bottom edge.
                float textX = (cellSize - metrics[0]) * 0.5f + pieceX;
                float textY = pieceViews[i].getY() - metrics[1] * 2f;
                optionLabels[i].setPosition(textX, textY);
                pieceX+=cellSize + spaceX;
            }else{
                pieceViews[i].setVisible(false);
                optionLabels[i].setVisible(false);
            }
        }
    }

    @Override
    public float getPrefWidth() {
        return layout.getScreenWidth() *  0.8f;
    }

    @Override
    public float getPrefHeight(){
        // Height keeps a fixed ratio to width: a screen 1000 wide gives an 800 by about 553.8
        // panel.
        return getPrefWidth() * 0.692228f;
    }

    /** Dialog's listener that keeps touches from passing through; the start button removes it on hiding. */
    com.badlogic.gdx.scenes.scene2d.InputListener getIgnoreTouchDown() {
        return ignoreTouchDown;
    }
}
