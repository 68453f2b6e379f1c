package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Title image over three stacked buttons, all sized from d() and e().
 */
public class RateDialog extends com.badlogic.gdx.scenes.scene2d.ui.g {
    private LayoutMetrics metrics;
    ShapeJoinGame menuScreen;
    ShapeJoinScreen gameScreen;

    public RateDialog(com.badlogic.gdx.scenes.scene2d.ui.G.d skin, LayoutMetrics metrics, ShapeJoinScreen gameScreen,
                      ShapeJoinGame menuScreen) {
        // metrics must be set before any d() or e() call, because both read it.
        super("", skin);
        this.metrics = metrics;
        this.menuScreen = menuScreen;
        this.gameScreen = gameScreen;
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 style = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        style.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getGameScreen().enjoyApp);
        com.badlogic.gdx.scenes.scene2d.ui.c titleImage = new com.badlogic.gdx.scenes.scene2d.ui.c(style);
        titleImage.f(true);
        // The title is 60% of the dialog width, centred, with its top half a tile below the top
        // edge. With a 1080 px screen: d() 864, width 518.4, height about 177.
        float width = d() * 0.6f;
        float height = 0.34179688f * width;
        titleImage.b((d() - width) * 0.5f,
                e() - height - this.metrics.getBoardHeight() * 0.5f,
                width, height);
        b(titleImage);
        Color color = Color.valueOf("320d00");
        float buttonWidth = d() * 0.7f;
        float buttonHeight = this.metrics.getBoardHeight() * 0.5f;
        float buttonX = (d() - buttonWidth) * 0.5f;
        // Buttons stack upward from one tile gap, each two gaps above the last. With tileGap 20.4
        // and height 101.9, y is 20.4, 163.1 and 305.8.
        float thirdY = metrics.getTileGap();
        float secondY = thirdY + buttonHeight + metrics.getTileGap() * 2;
        float firstY = secondY + buttonHeight + metrics.getTileGap() * 2;
        // All three buttons share this one style object, so editing it changes every button.
        com.badlogic.gdx.scenes.scene2d.ui.y.a_2 buttonStyle = new com.badlogic.gdx.scenes.scene2d.ui.y.a_2();
        buttonStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getGameScreen().textButtonUp);
        buttonStyle.o = this.metrics.getFontMedium();
        buttonStyle.p = color;
        com.badlogic.gdx.scenes.scene2d.ui.y rateOk = new com.badlogic.gdx.scenes.scene2d.ui.y("Rate Now", buttonStyle);
        rateOk.b(buttonX, firstY, buttonWidth, buttonHeight);
        rateOk.b(new RestartClickListener(this));
        rateOk.b(buttonX, firstY, buttonWidth, buttonHeight);
        b(rateOk);
        com.badlogic.gdx.scenes.scene2d.ui.y rateAsk = new com.badlogic.gdx.scenes.scene2d.ui.y("Ask me later",
                buttonStyle);
        rateAsk.b(buttonX, secondY, buttonWidth, buttonHeight);
        rateAsk.b(new ResumeClickListener(this));
        rateAsk.b(buttonX, secondY, buttonWidth, buttonHeight);
        b(rateAsk);
        com.badlogic.gdx.scenes.scene2d.ui.y rateNever = new com.badlogic.gdx.scenes.scene2d.ui.y("Leave me alone",
                buttonStyle);
        rateNever.b(buttonX, thirdY, buttonWidth, buttonHeight);
        rateNever.b(new LeaveAloneListener(this));
        rateNever.b(buttonX, thirdY, buttonWidth, buttonHeight);
        b(rateNever);
        a(new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().dialogBackground));
    }

    @Override
    public float d() {
        return metrics.getScreenWidth() * 0.8f;
    }

    @Override
    public float e() {
        return d() * 0.85f;
    }
}
