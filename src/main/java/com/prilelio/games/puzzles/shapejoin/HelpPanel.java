package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.ui.g;
import com.badlogic.gdx.scenes.scene2d.ui.s;
import com.badlogic.gdx.scenes.scene2d.ui.x;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Full-screen help dialog. A vertical scroll list holds one text section and five icon sections,
 * and a close button sits at the top right.
 */
public class HelpPanel extends g {
    ShapeJoinBoard game;

    private LayoutMetrics metrics;

    private s scrollPane;
    private c closeButton;

    private float panelWidth, panelHeight;
    private float panelX,panelY;

    public HelpPanel(com.badlogic.gdx.scenes.scene2d.ui.G.d style, LayoutMetrics metrics, ShapeJoinBoard game) {
        super("",style);
        this.metrics = metrics;
        this.game = game;

        // Panel spans the screen width; its height leaves room at the top for the close button
        panelWidth = metrics.getScreenWidth();
        // Example: preferred height 1280, board height 100 and gap 10 give 1280 - 100 - 20 = 1160.
        panelHeight = getPrefHeight() - metrics.getBoardHeight() - metrics.getTileGap() * 2;
        panelX = 0;
        panelY = 0;

        // Create scroll pane with vertical scrolling only
        x scrollContent = new x();
        scrollPane = new s(scrollContent);
        scrollPane.b(panelX, panelY, panelWidth, panelHeight);
        scrollPane.b(true, false);
        scrollPane.e(false);

        float sectionWidth = panelWidth - metrics.getTileGap() * 2;
        // Sections keep a 16:10 shape, spaced by half their height. For example, a width of 700
        // gives a height of 437.5 and padding of 218.75.
        float sectionHeight = sectionWidth * 0.625f;
        float padding = sectionHeight * 0.5f;

        x section1 = new x();
        // Each section box spans the full panel width, while its table cell is held to
        // sectionWidth.
        section1.e(panelWidth,sectionHeight);
        com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
        labelStyle.a = metrics.getFontRegular();
        labelStyle.b = com.badlogic.gdx.graphics.b_2.a("b3b3b3ff");

        com.badlogic.gdx.scenes.scene2d.ui.m helpLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(
                "QUICK HELP\n\n"+
                        "* Match three or more correct shape and color on vertical, horizontal or diagonal lines.\n\n"+
                        "* Construct bomb, star, lightning and paint to destroy in a mass.\n\n"+
                        "* Complete target shape challenge.\n", labelStyle);
        helpLabel.a(com.badlogic.gdx.graphics.b_2.a("b3b3b3ff"));  // Grey text for color
        helpLabel.d(true);
        section1.b(helpLabel);
        com.badlogic.gdx.scenes.scene2d.ui.d cellBuilder = scrollContent.d(section1);
        cellBuilder.a(sectionHeight);
        cellBuilder.f(sectionWidth);
        scrollContent.U().d(padding);

        x section2 = new x();
        section2.e(panelWidth, sectionHeight);
        section2.b(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryBomb));
        cellBuilder = scrollContent.d(section2);
        cellBuilder.a(sectionHeight);
        cellBuilder.f(sectionWidth);
        scrollContent.U().d(padding);

        x section3 = new x();
        section3.e(panelWidth, sectionHeight);
        section3.b(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryStar));
        cellBuilder = scrollContent.d(section3);
        cellBuilder.a(sectionHeight);
        cellBuilder.f(sectionWidth);
        scrollContent.U().d(padding);

        x section4 = new x();
        section4.e(panelWidth, sectionHeight);
        section4.b(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryLight));
        cellBuilder = scrollContent.d(section4);
        cellBuilder.a(sectionHeight);
        cellBuilder.f(sectionWidth);
        scrollContent.U().d(padding);

        x section5 = new x();
        section5.e(panelWidth, sectionHeight);
        section5.b(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryPaint));
        cellBuilder = scrollContent.d(section5);
        cellBuilder.a(sectionHeight);
        cellBuilder.f(sectionWidth);
        scrollContent.U().d(padding);

        x section6 = new x();
        section6.e(panelWidth, sectionHeight);
        section6.b(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryGems));
        cellBuilder = scrollContent.d(section6);
        cellBuilder.a(sectionHeight);
        cellBuilder.f(sectionWidth);
        scrollContent.U().d(padding);

        b(scrollPane);

        scrollPane.O();
        scrollPane.f(0);

        // Close button at top right, square
        float closeSize = metrics.getBoardHeight();
        // The close button is a board-height square, one gap in from the right and top edges. For
        // example, screen width 720, size 100 and gap 10 give x = 610.
        float closeX = metrics.getScreenWidth() - closeSize - metrics.getTileGap();
        float closeY = metrics.getScreenHeight() - closeSize - metrics.getTileGap();

        c.a_2 closeStyle = new c.a_2();
        closeStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(GameAssets.INSTANCE.getGameScreen().close);
        closeButton = new c(closeStyle);
        closeButton.b(closeX, closeY, closeSize, closeSize);
        closeButton.b(new ExitListener(this));
        b(closeButton);

        a(new com.badlogic.gdx.scenes.scene2d.utils.m(metrics.getBackground()));

    }

    /**
     * d() and e() return the screen size from metrics, so the dialog always matches the screen.
     */
    @Override
    public float d() {
        return metrics.getScreenWidth();
    }

    @Override
    public float e() {
        return metrics.getScreenHeight();
    }
}
