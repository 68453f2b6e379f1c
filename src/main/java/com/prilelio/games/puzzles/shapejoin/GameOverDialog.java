/*
 * Builds a fixed-layout game-over dialog: home and retry buttons along the bottom and a centred
 * title above them, over the opening dialog background. The size comes from getPrefWidth and
 * getPrefHeight, both derived from the layout's board side. Every position in the constructor is
 * computed against that size. The click listeners read the game, gameScreen and level fields
 * directly, so setLevel must be called before retry is pressed.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GameOverDialog extends Dialog {
    /**
     * The level that retry restarts; it stays 0 until setLevel is called.
     */
    int level;
    /**
     * Package-private so HomeClickListener and RetryClickListener can reach the game and the
     * board.
     */
    ShapeJoinGame game;
    ShapeJoinBoard gameScreen;
    private LayoutMetrics styles;

    public GameOverDialog(Window.WindowStyle skin, LayoutMetrics styles, ShapeJoinGame game, ShapeJoinBoard gameScreen) {
        super("", skin);
        // styles must be set before getPrefWidth() or getPrefHeight() are called, because both read it.
        this.styles = styles;
        this.game = game;
        this.gameScreen = gameScreen;
        Button.ButtonStyle retryButtonStyle = new Button.ButtonStyle();
        retryButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().replay));
        Button retryButton = new Button(retryButtonStyle);
        retryButton.addListener(new RetryClickListener(this));

        Button.ButtonStyle homeButtonStyle = new Button.ButtonStyle();
        homeButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().home));
        Button homeButton = new Button(homeButtonStyle);
        homeButton.addListener(new HomeClickListener(this));

        float buttonSize = styles.getButtonSize();
        homeButton.setSize(buttonSize, buttonSize);
        retryButton.setSize(buttonSize, buttonSize);
        // Two buttons spaced evenly across the dialog width
        float horizontalPadding = (getPrefWidth() - (2.0f * buttonSize)) / 3.0f;
        // Both buttons share a bottom margin of 0.3 tile sizes; a tile size of 60 puts them 18 up.
        float verticalPadding = styles.getTileSize() * 0.3f;
        homeButton.setBounds(horizontalPadding, verticalPadding, buttonSize, buttonSize);
        addActor(homeButton);
        // Example: getPrefWidth() 400 and buttonSize 40 give a padding of 106.67. Home sits at 106.67, retry at
        // 253.33, and 106.67 is left on the right.
        retryButton.setBounds(horizontalPadding + buttonSize + horizontalPadding, verticalPadding, buttonSize, buttonSize);
        addActor(retryButton);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = styles.getFontLarge();
        labelStyle.fontColor = Color.valueOf("320d00");
        Label titleLabel = new Label(" Game Over! ", labelStyle);
        titleLabel.setColor(styles.getBorderColor());
        float[] textSize = styles.measureText(" Game Over! ", styles.getFontLarge());
        // The title is centred with the measured text width, and its bottom edge sits at 55% of
        // the preferred height. Example: width 400 and text width 200 give x 100.
        titleLabel.setPosition((getPrefWidth() - textSize[0]) * 0.5f, getPrefHeight() * 0.55f);
        addActor(titleLabel);
        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float getPrefWidth() {
        // 80% of the board side; a board side of 500 gives 400.
        return styles.getBoardSide() * 0.8f;
    }

    @Override
    public float getPrefHeight() {
        // Fixed height-to-width ratio; a width of 400 gives a height of about 276.9.
        return getPrefWidth() * 0.692228f;
    }
}
