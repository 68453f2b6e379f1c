package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Dialog with home and retry buttons and a "Game Over!" title.
 */
public class GameOverDialog extends com.badlogic.gdx.scenes.scene2d.ui.g {
    int level;
    ShapeJoinGame navigator;
    ShapeJoinBoard gameScreen;
    private LayoutMetrics styles;

    public GameOverDialog(com.badlogic.gdx.scenes.scene2d.ui.G.d skin, LayoutMetrics styles, ShapeJoinGame navigator, ShapeJoinBoard gameScreen) {
        super("", skin);
        // styles must be set before d() or e() are called, because both read it.
        this.styles = styles;
        this.navigator = navigator;
        this.gameScreen = gameScreen;
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 retryButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        // Each button gets its own new region built from the shared texture.
        retryButtonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getGameScreen().replay));
        com.badlogic.gdx.scenes.scene2d.ui.c retryButton = new com.badlogic.gdx.scenes.scene2d.ui.c(retryButtonStyle);
        retryButton.b(new RetryClickListener(this));

        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 homeButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        homeButtonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getGameScreen().home));
        com.badlogic.gdx.scenes.scene2d.ui.c homeButton = new com.badlogic.gdx.scenes.scene2d.ui.c(homeButtonStyle);
        homeButton.b(new HomeClickListener(this));

        float smallGap = styles.getButtonSize();
        homeButton.e(smallGap, smallGap);
        retryButton.e(smallGap, smallGap);
        // Two buttons spaced evenly across the dialog width
        float horizontalPadding = (d() - (2.0f * smallGap)) / 3.0f;
        float verticalPadding = styles.getBoardHeight() * 0.3f;
        homeButton.b(horizontalPadding, verticalPadding, smallGap, smallGap);
        b(homeButton);
        // Example: d() 400 and smallGap 40 give a padding of 106.67. Home sits at 106.67, retry at
        // 253.33, and 106.67 is left on the right.
        retryButton.b(horizontalPadding + smallGap + horizontalPadding, verticalPadding, smallGap, smallGap);
        b(retryButton);
        com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
        labelStyle.a = styles.getFontLarge();
        labelStyle.b = com.badlogic.gdx.graphics.b_2.a("320d00");
        com.badlogic.gdx.scenes.scene2d.ui.m titleLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(" Game Over! ", labelStyle);
        titleLabel.a(styles.getBorderColor());
        LayoutMetrics layoutMetrics = this.styles;
        float[] textSize = layoutMetrics.measureText(" Game Over! ", layoutMetrics.getFontLarge());
        // The title is centred horizontally at 55% of the dialog height.
        titleLabel.c((d() - textSize[0]) * 0.5f, e() * 0.55f);
        b(titleLabel);
        a(new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    /**
     * Must be set before retry is pressed, because RetryClickListener restarts this level.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float d() {
        // Width is 80% of the board side and height is 0.692228 of the width, the same as
        // RewardDialog.
        return styles.getBoardSide() * 0.8f;
    }

    @Override
    public float e() {
        return d() * 0.692228f;
    }
}
