package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.G;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.ui.g;
import com.badlogic.gdx.scenes.scene2d.ui.m;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

public class NoInternetDialog extends g{

    PuzzleCallback handler;
    private LayoutMetrics metrics;
    private c closeButton;
    public NoInternetDialog(G.d style, LayoutMetrics metrics, PuzzleCallback handler, ShapeJoinGame shapeJoinGame) {
        super("", style);
        // Assigned before any layout below, because the overridden d() and e() read metrics.
        this.metrics = metrics;
        this.handler = handler;

        float closeBtnSize = this.metrics.getBoardHeight();
        // Centres the square close button horizontally on the bottom edge; its side equals the
        // board height.
        float xPos = (d() - closeBtnSize) * 0.5f;
        c.a_2 closeStyle = new c.a_2();
        closeStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getGameScreen().close);
        closeButton = new c(closeStyle);
        closeButton.b(xPos, 0, closeBtnSize, closeBtnSize);
        closeButton.b(new ResetClickListener(this));
        b(closeButton);

        m.a_2 labelStyle = new m.a_2();
        Color color = Color.valueOf("320d00");
        labelStyle.a = this.metrics.getFontMedium();
        labelStyle.b = color;
        String text = " Please connect to the ";
        m textLabel = new m(text, labelStyle);
        textLabel.a(color);

        float[] fLoc = this.metrics.measureText(text, this.metrics.getFontMedium());
        xPos = (d() - fLoc[0]) * 0.5f;
        // The first line sits one board height below the dialog's top edge.
        float yPos = (e() - fLoc[1] - this.metrics.getBoardHeight());
        textLabel.c(xPos, yPos);
        b(textLabel);


        text = " internet and try again ";
        textLabel = new m(text, labelStyle);
        textLabel.a(color);

        fLoc = this.metrics.measureText(text, this.metrics.getFontMedium());
        xPos = (d() - fLoc[0]) * 0.5f;
        // The second line goes below the first by its measured height plus two tile gaps.
        yPos = yPos - fLoc[1] - this.metrics.getTileGap() * 2;
        textLabel.c(xPos, yPos);
        b(textLabel);

        a(new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getOpening().dialogBackground));


    }

    @Override
    public float d() {
        return this.metrics.getScreenWidth() * 0.8f;
    }

    @Override
    public float e() {
        return d() * 0.73242187f;
    }
}
