package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Dialog with a watch button, a reward button and two centred text lines over the opening dialog
 * background.
 */
public class RewardDialog extends com.badlogic.gdx.scenes.scene2d.ui.g {
    ShapeJoinGame navigator;
    GameEventCallback callback;
    PuzzleCallback videoAdHelper;
    private LayoutMetrics styles;
    private com.badlogic.gdx.scenes.scene2d.ui.c watchButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c rewardButton;
    private com.badlogic.gdx.scenes.scene2d.ui.m watchLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.m rewardLabel;

    public RewardDialog(com.badlogic.gdx.scenes.scene2d.ui.G.d skin, LayoutMetrics styles, GameEventCallback callback, ShapeJoinGame navigator, PuzzleCallback videoAdHelper) {
        super("", skin);
        // styles must be set before any call to d() or e(), because both read it.
        this.styles = styles;
        this.navigator = navigator;
        this.callback = callback;
        this.videoAdHelper = videoAdHelper;
        float smallGap = styles.getButtonSize();
        // Example: boardSide 500 gives d() 400. With boardHeight 60 and smallGap 40, xPos is 400 -
        // 60 - 40 = 300.
        float xPos = (d() - styles.getBoardHeight()) - smallGap;
        float yPos = styles.getBoardHeight() * 0.3f;
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 watchButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        watchButtonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getGameScreen().watch);
        watchButton = new com.badlogic.gdx.scenes.scene2d.ui.c(watchButtonStyle);
        // The watch button is a square of side smallGap.
        watchButton.b(xPos, yPos, smallGap, smallGap);
        watchButton.b(new MenuToggleListener(this));
        b(watchButton);
        float buttonSize = styles.getBoardHeight();
        float rewardButtonX = styles.getBoardHeight();
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 rewardButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        rewardButtonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getGameScreen().close);
        rewardButton = new com.badlogic.gdx.scenes.scene2d.ui.c(rewardButtonStyle);
        // The reward button's centre is level with the watch button's centre at yPos + smallGap/2.
        rewardButton.b(rewardButtonX, (smallGap * 0.5f) + yPos - (buttonSize * 0.5f), buttonSize, buttonSize);
        rewardButton.b(new ResetListener(this));
        b(rewardButton);
        com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
        labelStyle.a = styles.getFontMedium();
        labelStyle.b = com.badlogic.gdx.graphics.b_2.a("320d00");
        watchLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(" Watch a video and ", labelStyle);
        watchLabel.a(com.badlogic.gdx.graphics.b_2.a("320d00"));
        LayoutMetrics layoutMetrics = this.styles;
        float[] measurements = layoutMetrics.measureText(" Watch a video and ", layoutMetrics.getFontMedium());
        // Centred horizontally using the measured text width, with the first line at 75% of the
        // dialog height.
        float xPos2 = (d() - measurements[0]) * 0.5f;
        float yPos2 = e() * 0.75f;
        watchLabel.c(xPos2, yPos2);
        b(watchLabel);
        rewardLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(" get rewards! ", labelStyle);
        rewardLabel.a(com.badlogic.gdx.graphics.b_2.a("320d00"));
        LayoutMetrics layoutMetrics2 = this.styles;
        float[] rewardMeasurements = layoutMetrics2.measureText(" get rewards! ", layoutMetrics2.getFontMedium());
        // The second line sits below the first by its own measured height plus two tile gaps.
        rewardLabel.c((d() - rewardMeasurements[0]) * 0.5f, (yPos2 - rewardMeasurements[1]) - (this.styles.getTileGap() * 2.0f));
        b(rewardLabel);
        a(new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    /**
     * Width is 80% of the board side and height is a fixed 0.692228 of the width. GameOverDialog
     * uses the same sizing.
     */
    @Override
    public float d() {
        return styles.getBoardSide() * 0.8f;
    }

    @Override
    public float e() {
        return d() * 0.692228f;
    }
}
