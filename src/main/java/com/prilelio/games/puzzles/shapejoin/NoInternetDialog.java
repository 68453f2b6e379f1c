/*
 * Builds a fixed-size dialog that asks the player to connect to the internet and try again,
 * placing every child at absolute coordinates. The constructor adds a close button along the
 * bottom edge, then two centred text lines, then the background. All positions derive from
 * getPrefWidth and getPrefHeight, which scale with the screen width from LayoutMetrics.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class NoInternetDialog extends Dialog{

    PuzzleCallback handler;
    private LayoutMetrics metrics;
    private Button closeButton;
    public NoInternetDialog(Window.WindowStyle style, LayoutMetrics metrics, PuzzleCallback handler, ShapeJoinGame shapeJoinGame) {
        super("", style);
        // Assigned before any layout below, because the overridden getPrefWidth() and getPrefHeight() read metrics.
        this.metrics = metrics;
        this.handler = handler;

        float closeBtnSize = this.metrics.getTileSize();
        // Centres the square close button horizontally on the bottom edge; its side equals the
        // tile size.
        float xPos = (getPrefWidth() - closeBtnSize) * 0.5f;
        Button.ButtonStyle closeStyle = new Button.ButtonStyle();
        closeStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().close);
        closeButton = new Button(closeStyle);
        closeButton.setBounds(xPos, 0, closeBtnSize, closeBtnSize);
        // The listener receives this dialog itself, so a click can act on the dialog that owns the
        // button.
        closeButton.addListener(new ResetClickListener(this));
        addActor(closeButton);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        Color color = Color.valueOf("320d00");
        labelStyle.font = this.metrics.getFontMedium();
        labelStyle.fontColor = color;
        String text = " Please connect to the ";
        Label textLabel = new Label(text, labelStyle);
        textLabel.setColor(color);

        // The returned array holds the width at index 0 and the height at index 1, as the centring
        // and vertical offsets use them.
        float[] textSize = this.metrics.measureText(text, this.metrics.getFontMedium());
        xPos = (getPrefWidth() - textSize[0]) * 0.5f;
        // The first line sits one tile size below the dialog's top edge.
        float yPos = (getPrefHeight() - textSize[1] - this.metrics.getTileSize());
        textLabel.setPosition(xPos, yPos);
        addActor(textLabel);


        text = " internet and try again ";
        textLabel = new Label(text, labelStyle);
        textLabel.setColor(color);

        textSize = this.metrics.measureText(text, this.metrics.getFontMedium());
        xPos = (getPrefWidth() - textSize[0]) * 0.5f;
        // The second line sits below the first by its own height plus twice the tile gap, so its
        // spacing follows the layout metrics.
        yPos = yPos - textSize[1] - this.metrics.getTileGap() * 2;
        textLabel.setPosition(xPos, yPos);
        addActor(textLabel);

        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));


    }

    @Override
    public float getPrefWidth() {
        return this.metrics.getScreenWidth() * 0.8f;
    }

    @Override
    public float getPrefHeight() {
        // Keeps a fixed aspect ratio; for example, a 1000-pixel screen gives a width of 800 and a
        // height of about 585.9.
        return getPrefWidth() * 0.73242187f;
    }
}
