/*
 * Lays out a fixed-size dialog whose size is derived from the board side. The watch button sits
 * bottom right and the close button bottom left, level with it. The watch button gets a
 * MenuToggleListener and the close button a ResetListener. Both listeners receive the dialog
 * itself, whose package-private fields hold the game, callback and noInternetHandler.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Dialog with a watch button, a close button and two centred text lines over the opening dialog
 * background.
 */
public class RewardDialog extends Dialog {
    ShapeJoinGame game;
    GameEventCallback callback;
    PuzzleCallback noInternetHandler;
    private LayoutMetrics styles;
    private Button watchButton;
    private Button closeButton;
    private Label watchLabel;
    private Label rewardLabel;

    public RewardDialog(Window.WindowStyle skin, LayoutMetrics styles, GameEventCallback callback, ShapeJoinGame game, PuzzleCallback noInternetHandler) {
        super("", skin);
        // styles must be set before any call to getPrefWidth() or getPrefHeight(), because both read it.
        this.styles = styles;
        this.game = game;
        this.callback = callback;
        this.noInternetHandler = noInternetHandler;
        // The watch button's side is the button size, while the close button uses the tile size,
        // so the two buttons can differ in size.
        float watchButtonSize = styles.getButtonSize();
        // Example: boardSide 500 gives getPrefWidth() 400. With boardHeight 60 and watchButtonSize 40, xPos is 400 -
        // 60 - 40 = 300.
        float xPos = (getPrefWidth() - styles.getTileSize()) - watchButtonSize;
        // Both buttons share this bottom margin of 0.3 tile sizes; a tile size of 60 gives 18.
        float yPos = styles.getTileSize() * 0.3f;
        Button.ButtonStyle watchButtonStyle = new Button.ButtonStyle();
        watchButtonStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().watch);
        watchButton = new Button(watchButtonStyle);
        // The watch button is a square of side watchButtonSize.
        watchButton.setBounds(xPos, yPos, watchButtonSize, watchButtonSize);
        watchButton.addListener(new MenuToggleListener(this));
        addActor(watchButton);
        // The close button's side is the tile size. With tile 60, watch size 40 and yPos 18, its y
        // is 20 + 18 - 30 = 8.
        float buttonSize = styles.getTileSize();
        // An x of one tile size mirrors the watch button, whose right edge sits one tile size in
        // from the dialog's right edge.
        float closeButtonX = styles.getTileSize();
        Button.ButtonStyle closeButtonStyle = new Button.ButtonStyle();
        closeButtonStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().close);
        closeButton = new Button(closeButtonStyle);
        // The close button's centre is level with the watch button's centre at yPos + watchButtonSize/2.
        closeButton.setBounds(closeButtonX, (watchButtonSize * 0.5f) + yPos - (buttonSize * 0.5f), buttonSize, buttonSize);
        closeButton.addListener(new ResetListener(this));
        addActor(closeButton);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = styles.getFontMedium();
        labelStyle.fontColor = Color.valueOf("320d00");
        watchLabel = new Label(" Watch a video and ", labelStyle);
        watchLabel.setColor(Color.valueOf("320d00"));
        float[] measurements = styles.measureText(" Watch a video and ", styles.getFontMedium());
        // Centred by the measured width: a preferred width of 400 and a text width of 180 give x
        // 110.
        float xPos2 = (getPrefWidth() - measurements[0]) * 0.5f;
        // The first line's bottom edge sits at 75% of the preferred height; a width of 400 gives
        // about 207.7.
        float yPos2 = getPrefHeight() * 0.75f;
        watchLabel.setPosition(xPos2, yPos2);
        addActor(watchLabel);
        rewardLabel = new Label(" get rewards! ", labelStyle);
        rewardLabel.setColor(Color.valueOf("320d00"));
        float[] rewardMeasurements = styles.measureText(" get rewards! ", styles.getFontMedium());
        // measureText returns the width at index 0 and the height at index 1. The second line
        // drops below the first by its own height plus two tile gaps. Example: 207.7 - 20 - 2 × 5
        // = 177.7.
        rewardLabel.setPosition((getPrefWidth() - rewardMeasurements[0]) * 0.5f, (yPos2 - rewardMeasurements[1]) - (this.styles.getTileGap() * 2.0f));
        addActor(rewardLabel);
        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    @Override
    public float getPrefWidth() {
        return styles.getBoardSide() * 0.8f;
    }

    @Override
    public float getPrefHeight() {
        // Same height-to-width ratio as GameOverDialog, so both dialogs have the same size for the
        // same board side.
        return getPrefWidth() * 0.692228f;
    }
}
