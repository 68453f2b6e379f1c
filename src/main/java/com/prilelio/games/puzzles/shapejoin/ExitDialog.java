/*
 * Builds a yes/no confirmation dialog for leaving the game, sized from the screen width held in
 * LayoutMetrics. The constructor places every child once, at absolute positions inside the dialog:
 * a no button on the left, a yes button on the right, and two centred text lines above them. The
 * no button's ReplayListener calls levelScreen.hideExitDialog, and the yes button's
 * SettingsListener calls game.exitApp. The preferred height follows from the preferred width, so
 * both depend only on the screen width.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ExitDialog extends Dialog {
    private LayoutMetrics metrics;
    LevelScreen levelScreen;
    ShapeJoinGame game;
    private Button noButton;
    private Button yesButton;

    public ExitDialog(Window.WindowStyle skin, LayoutMetrics metrics, LevelScreen levelScreen,
                      ShapeJoinGame game) {
        super("", skin);
        this.metrics = metrics;
        this.game = game;
        this.levelScreen = levelScreen;

        // Buttons are two tiles wide, with three equal gaps: left, middle and right. At tileSize
        // 203.81 and getPrefWidth() 864: size 407.6, height about 131.4, gap about 16.3. The gap goes
        // negative once four tiles exceed getPrefWidth().
        float buttonSize = this.metrics.getTileSize() * 2.0f;
        float buttonHeight = 0.32226562f * buttonSize;
        float gap = (getPrefWidth() - buttonSize * 2) / 3f;
        // Both buttons share one bottom edge, a tile gap above the dialog's bottom (20.38 with a
        // 203.81 tile).
        float buttonY = metrics.getTileGap();
        float noX = gap;
        // The yes button mirrors the no button from the right edge: 864 - 407.6 - 16.3 gives about
        // 440.1.
        float yesX = getPrefWidth() - buttonSize - gap;
        Button.ButtonStyle noButtonStyle = new Button.ButtonStyle();
        noButtonStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().noButton);
        noButton = new Button(noButtonStyle);
        noButton.setBounds(noX, buttonY, buttonSize, buttonHeight);
        // The no button only asks the level screen to hide this dialog.
        noButton.addListener(new ReplayListener(this));
        addActor(noButton);
        Button.ButtonStyle yesButtonStyle = new Button.ButtonStyle();
        yesButtonStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().yesButton);
        yesButton = new Button(yesButtonStyle);
        yesButton.setBounds(yesX, buttonY, buttonSize, buttonHeight);
        // The yes button only asks the game to exit the app.
        yesButton.addListener(new SettingsListener(this));
        addActor(yesButton);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        Color color = Color.valueOf("320d00");
        labelStyle.font = metrics.getFontMedium();
        labelStyle.fontColor = color;
        Label confirmLabel = new Label(" Are you sure you want ",
                labelStyle);
        confirmLabel.setColor(color);
        // measureText returns its one shared array, so textSize is read for the x and the leftover
        // height before the second measurement overwrites it; textSize2 is that same array.
        float[] textSize = metrics.measureText(" Are you sure you want ",
                metrics.getFontMedium());
        float textX = (getPrefWidth() - textSize[0]) * 0.5f;
        // The first line sits half of the leftover height below the top. The leftover is getPrefHeight() minus
        // the button block and two text heights.
        float lineHeight = getPrefHeight() - buttonHeight - buttonY - 2 * textSize[1];
        float midpoint = getPrefHeight() - lineHeight * 0.5f;
        confirmLabel.setPosition(textX, midpoint);
        addActor(confirmLabel);
        Label confirmLabel2 = new Label(" to leave the game? ",
                labelStyle);
        confirmLabel2.setColor(color);
        float[] textSize2 = metrics.measureText(" to leave the game? ",
                metrics.getFontMedium());
        float textX2 = (getPrefWidth() - textSize2[0]) * 0.5f;
        // The second line sits below the first by its own height plus two tile gaps, so the
        // spacing scales with the tile size.
        float textY2 = midpoint - textSize2[1] - 2 * metrics.getTileGap();
        confirmLabel2.setPosition(textX2, textY2);
        addActor(confirmLabel2);
        // The background is set once all children are in place; it does not change any position
        // worked out above.
        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    /**
     * metrics must be set before getPrefWidth() or getPrefHeight() is called, because both read it.
     */
    @Override
    public float getPrefWidth() {
        return metrics.getScreenWidth() * 0.8f;
    }

    @Override
    public float getPrefHeight() {
        return getPrefWidth() * 0.5751953f;
    }
}
