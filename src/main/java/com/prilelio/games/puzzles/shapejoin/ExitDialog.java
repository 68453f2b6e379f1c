package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Confirmation dialog with two image buttons and a two-line centred message.
 */
public class ExitDialog extends com.badlogic.gdx.scenes.scene2d.ui.g {
    private LayoutMetrics metrics;
    LevelScreen navigator;
    ShapeJoinGame menuScreen;
    private com.badlogic.gdx.scenes.scene2d.ui.c confirmButton;
    private com.badlogic.gdx.scenes.scene2d.ui.c cancelButton;

    public ExitDialog(com.badlogic.gdx.scenes.scene2d.ui.G.d skin, LayoutMetrics metrics, LevelScreen navigator,
                      ShapeJoinGame menuScreen) {
        super("", skin);
        this.metrics = metrics;
        this.menuScreen = menuScreen;
        this.navigator = navigator;

        // Buttons are two tiles wide, with three equal gaps: left, middle and right. At tileSize
        // 203.81 and d() 864: size 407.6, height about 131.4, gap about 16.3. The gap goes
        // negative once four tiles exceed d().
        float buttonSize = this.metrics.getBoardHeight() * 2.0f;
        float buttonHeight = 0.32226562f * buttonSize;
        float gap = (d() - buttonSize * 2) / 3f;
        float buttonY = metrics.getTileGap();
        float restartX = gap;
        float exitX = d() - buttonSize - gap;
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 imageButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        imageButtonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().noButton);
        confirmButton = new com.badlogic.gdx.scenes.scene2d.ui.c(imageButtonStyle);
        confirmButton.b(restartX, buttonY, buttonSize, buttonHeight);
        confirmButton.b(new ReplayListener(this));
        b(confirmButton);
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 imageButtonStyle2 = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        imageButtonStyle2.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().yesButton);
        cancelButton = new com.badlogic.gdx.scenes.scene2d.ui.c(imageButtonStyle2);
        cancelButton.b(exitX, buttonY, buttonSize, buttonHeight);
        cancelButton.b(new SettingsListener(this));
        b(cancelButton);
        com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
        Color color = Color.valueOf("320d00");
        labelStyle.a = metrics.getFontMedium();
        labelStyle.b = color;
        com.badlogic.gdx.scenes.scene2d.ui.m confirmLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(" Are you sure you want ",
                labelStyle);
        confirmLabel.setColor(color);
        // measureText reuses one array, so textSize is fully read here before the second call
        // overwrites it.
        float[] textSize = metrics.measureText(" Are you sure you want ",
                metrics.getFontMedium());
        float textX = (d() - textSize[0]) * 0.5f;
        // The first line sits half of the leftover height below the top. The leftover is e() minus
        // the button block and two text heights.
        float lineHeight = e() - buttonHeight - buttonY - 2 * textSize[1];
        float midpoint = e() - lineHeight * 0.5f;
        confirmLabel.c(textX, midpoint);
        b(confirmLabel);
        com.badlogic.gdx.scenes.scene2d.ui.m confirmLabel2 = new com.badlogic.gdx.scenes.scene2d.ui.m(" to leave the game? ",
                labelStyle);
        confirmLabel2.setColor(color);
        float[] textSize2 = metrics.measureText(" to leave the game? ",
                metrics.getFontMedium());
        float textX2 = (d() - textSize2[0]) * 0.5f;
        // The second line sits one text height plus two tile gaps below the first.
        float textY2 = midpoint - textSize2[1] - 2 * metrics.getTileGap();
        confirmLabel2.c(textX2, textY2);
        b(confirmLabel2);
        a(new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    /**
     * metrics must be set before d() or e() is called, because both read it.
     */
    @Override
    public float d() {
        return metrics.getScreenWidth() * 0.8f;
    }

    @Override
    public float e() {
        return d() * 0.5751953f;
    }
}
