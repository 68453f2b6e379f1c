package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.m;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * 目标面板：显示关卡标题、各目标图块及其数量，以及开始按钮。
 */

public class ObjectivePanel extends com.badlogic.gdx.scenes.scene2d.ui.g {

    /**
     * 标题标签。
     */

    private m titleLabel;
    /**
     * 目标图块。
     */

    private TileActor[] pieceViews;
    /**
     * 目标数量标签。
     */

    private m[] optionLabels;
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
     * Handed to startLevel by the start button together with retryMode; setLevel sets both.
     */
    boolean helpMode;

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

    public ObjectivePanel(final com.badlogic.gdx.scenes.scene2d.ui.G.d style, final LayoutMetrics config, final ShapeJoinGame game, final ShapeJoinBoard board, final GamePlayScreen owner){
        super("", style);
        this.layout = config;
        this.game = game;
        this.board = board;
        this.owner = owner;

        //determine offset
        float cellSize = layout.getButtonSize();
        // Centres the start button horizontally. With a width of 400 and a button of 80, spaceX is
        // 160.
        float spaceX = (d() - cellSize) * 0.5f;
        // The button sits a fifth of a unit height above the panel's bottom edge.
        final float spaceY = layout.getBoardHeight() * 0.2f;
        // start button
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 buttonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        buttonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getGameScreen().menuIcon));
        startButton = new PulsingButton(buttonStyle, spaceX, spaceY, cellSize, cellSize);
        startButton.b(new StartButtonListener(this));
        b(startButton);
        startButton.animatePulse();
        a(new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().dialogBackground));

        //title label
        m.a_2 titleStyle = new m.a_2();
        titleStyle.a = layout.getFontLarge();
        titleStyle.b = Color.valueOf("320d00");
        titleLabel = new m("title", titleStyle);
        b(titleLabel);

        //images
        pieceViews = new TileActor[5];
        for(int i=0; i < 5; i++) {
            pieceViews[i] = new TileActor();
            b(pieceViews[i]);
        }

        //labels
        optionLabels = new m[5];
        m.a_2 labelStyle = new m.a_2();
        labelStyle.a = layout.getFontPlain();
        labelStyle.b = Color.valueOf("320d00");
        for(int i=0; i < 5; i++) {
            optionLabels[i] = new m("0", labelStyle);
            optionLabels[i].a(Color.valueOf("320d00"));
            b(optionLabels[i]);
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
        if(levelIndex < 0){
            // Help levels use negative indices. For example, index -3 shows as "Help 6".
            text = " Help "+(9+levelIndex) +" objectives ";
        }
        titleLabel.a(text);
        float[] metrics = layout.measureText(text, layout.getFontLarge());
        // Centres the title and places its top 0.3 unit heights below the panel height e().
        titleLabel.c((d() - metrics[0]) * 0.5f, e() - layout.getBoardHeight() * 0.3f  - metrics[1]);
    }



    /**
     * Shows the objective tiles and their counts, evenly spaced below the title.
     * @param question The problem data.
     */

    public void showQuestion(final PieceState question) {
        this.question = question;
        float cellSize = layout.getBoardHeight() * 0.5f;
        int pieceCount = question.getCells().length;
        // Equal gaps around and between tiles. With a width of 400 and 3 tiles of 50, each gap is
        // (400 - 150) / 4 = 62.5.
        float spaceX = (d() - pieceCount * cellSize) / (pieceCount + 1);
        // Taken from the title label that setLevel positions, so setLevel must run before
        // showQuestion.
        float imageY = titleLabel.C() - 1.5f * cellSize;
        float pieceX = spaceX;
        for(int i=0; i < 5; i++) {
            if(i < pieceCount) {
                //displays
                pieceViews[i].b(true);
                optionLabels[i].b(true);
                final CellPoint cell = question.getCells()[i];
                pieceViews[i].setKindAndRotation(cell.getRow(), cell.getColumn());
                pieceViews[i].setTargetHits(cell.getColor());
                // Progress restarts at 0 each time a question is shown, including one filled from
                // a save.
                pieceViews[i].setHitCount(0);
                pieceViews[i].b(pieceX, imageY, cellSize, cellSize);
                //text
                String text = String.valueOf(cell.getColor());
                float[] metrics = layout.measureText(text, layout.getFontPlain());
                optionLabels[i].a(text);
                // Centres the count text under its tile.
                float textX = (cellSize - metrics[0]) * 0.5f + pieceX;
                // The count sits two text heights below the tile's y.
                float textY = pieceViews[i].C() - metrics[1] * 2f;
                optionLabels[i].c(textX, textY);
                pieceX+=cellSize + spaceX;
            }else{
                pieceViews[i].b(false);
                optionLabels[i].b(false);
            }
        }
    }

    @Override
    public float d() {
        // Width is 80% of the view width. GamePlayScreen computes panelX with the same 0.8, so
        // change both together.
        return layout.getScreenWidth() *  0.8f;
    }

    @Override
    public float e(){
        // Height keeps a fixed ratio to the width. For example, a width of 500 gives about 346.
        return d() * 0.692228f;
    }
}
