/*
 * Builds a rating prompt dialog sized from the screen width: a disabled title image above three
 * stacked text buttons. Rate Now and Ask me later hand off to RestartClickListener and
 * ResumeClickListener; Leave me alone uses LeaveAloneListener. All positions are worked out once
 * in the constructor.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Title image over three stacked buttons, all sized from getPrefWidth() and getPrefHeight().
 */
public class RateDialog extends Dialog {
    private LayoutMetrics metrics;
    ShapeJoinGame game;
    ShapeJoinScreen gameScreen;

    public RateDialog(Window.WindowStyle skin, LayoutMetrics metrics, ShapeJoinScreen gameScreen,
                      ShapeJoinGame game) {
        // metrics must be set before any getPrefWidth() or getPrefHeight() call, because both read it.
        super("", skin);
        this.metrics = metrics;
        this.game = game;
        this.gameScreen = gameScreen;
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().enjoyApp);
        Button titleImage = new Button(style);
        // It is disabled so the title image does not act as a button.
        titleImage.setDisabled(true);
        // The title is 60% of the dialog width, centred, with its top half a tile below the top
        // edge. With a 1080 px screen: getPrefWidth() 864, width 518.4, height about 177.
        float width = getPrefWidth() * 0.6f;
        float height = 0.34179688f * width;
        // With height 734.4 (864 × 0.85), the title's bottom edge sits at 734.4 - 177.2 - 101.9,
        // about 455.3.
        titleImage.setBounds((getPrefWidth() - width) * 0.5f,
                getPrefHeight() - height - this.metrics.getTileSize() * 0.5f,
                width, height);
        addActor(titleImage);
        Color color = Color.valueOf("320d00");
        float buttonWidth = getPrefWidth() * 0.7f;
        float buttonHeight = this.metrics.getTileSize() * 0.5f;
        float buttonX = (getPrefWidth() - buttonWidth) * 0.5f;
        float thirdY = metrics.getTileGap();
        float secondY = thirdY + buttonHeight + metrics.getTileGap() * 2;
        // The buttons stack upward from one tile gap above the bottom, each a button height plus
        // two gaps above the last. With a 203.81 tile: 20.38, 163.04 and 305.7.
        float firstY = secondY + buttonHeight + metrics.getTileGap() * 2;
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().textButtonUp);
        buttonStyle.font = this.metrics.getFontMedium();
        buttonStyle.fontColor = color;
        TextButton rateOk = new TextButton("Rate Now", buttonStyle);
        rateOk.setBounds(buttonX, firstY, buttonWidth, buttonHeight);
        rateOk.addListener(new RestartClickListener(this));
        rateOk.setBounds(buttonX, firstY, buttonWidth, buttonHeight);
        addActor(rateOk);
        TextButton rateAsk = new TextButton("Ask me later",
                buttonStyle);
        rateAsk.setBounds(buttonX, secondY, buttonWidth, buttonHeight);
        rateAsk.addListener(new ResumeClickListener(this));
        rateAsk.setBounds(buttonX, secondY, buttonWidth, buttonHeight);
        addActor(rateAsk);
        TextButton rateNever = new TextButton("Leave me alone",
                buttonStyle);
        rateNever.setBounds(buttonX, thirdY, buttonWidth, buttonHeight);
        // LeaveAloneListener sets the game's leave-me-alone flag.
        rateNever.addListener(new LeaveAloneListener(this));
        rateNever.setBounds(buttonX, thirdY, buttonWidth, buttonHeight);
        addActor(rateNever);
        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    @Override
    public float getPrefWidth() {
        return metrics.getScreenWidth() * 0.8f;
    }

    @Override
    public float getPrefHeight() {
        return getPrefWidth() * 0.85f;
    }
}
