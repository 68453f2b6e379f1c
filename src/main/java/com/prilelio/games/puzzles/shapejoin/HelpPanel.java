package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A full-screen dialog showing quick help. Its content is a vertically scrolling column of one
 * text section followed by five image sections, with a square close button at the top right. Every
 * size comes from LayoutMetrics: screen size, tile size and tile gap. The constructor builds all
 * the content, and a click on the close button reaches board.hideHelp through ExitListener.
 */
public class HelpPanel extends Dialog {
    /**
     * Package-visible so that ExitListener can call hideHelp through it.
     */
    ShapeJoinBoard board;

    private LayoutMetrics metrics;

    private ScrollPane scrollPane;
    private Button closeButton;

    private float panelWidth, panelHeight;
    private float panelX,panelY;

    public HelpPanel(Window.WindowStyle style, LayoutMetrics metrics, ShapeJoinBoard board) {
        super("",style);
        // metrics must be assigned before panelHeight is computed, because getPrefHeight reads it.
        this.metrics = metrics;
        this.board = board;

        // Panel spans the screen width; its height leaves room at the top for the close button
        panelWidth = metrics.getScreenWidth();
        // Example: preferred height 1280, tile size 100 and gap 10 give 1280 - 100 - 20 = 1160.
        panelHeight = getPrefHeight() - metrics.getTileSize() - metrics.getTileGap() * 2;
        panelX = 0;
        panelY = 0;

        // Create scroll pane with vertical scrolling only
        Table scrollContent = new Table();
        scrollPane = new ScrollPane(scrollContent);
        scrollPane.setBounds(panelX, panelY, panelWidth, panelHeight);
        // Horizontal scrolling is disabled and vertical scrolling is kept, and the scroll bars
        // stay visible instead of fading.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);

        // Example: a screen width of 720 and a gap of 10 give a section width of 700, a section
        // height of 437.5 and 218.75 of padding above each following row.
        float sectionWidth = panelWidth - metrics.getTileGap() * 2;
        float sectionHeight = sectionWidth * 0.625f;
        float padding = sectionHeight * 0.5f;

        Table section1 = new Table();
        // The section table is sized to the full panel width, but its cell below limits it to
        // sectionWidth.
        section1.setSize(panelWidth,sectionHeight);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = metrics.getFontRegular();
        labelStyle.fontColor = Color.valueOf("b3b3b3ff");

        Label helpLabel = new Label(
                "QUICK HELP\n\n"+
                        "* Match three or more correct shape and color on vertical, horizontal or diagonal lines.\n\n"+
                        "* Construct bomb, star, lightning and paint to destroy in a mass.\n\n"+
                        "* Complete target shape challenge.\n", labelStyle);
        helpLabel.setColor(Color.valueOf("b3b3b3ff"));  // Grey text for color
        helpLabel.setFillParent(true);
        section1.addActor(helpLabel);
        // Each add followed by row().padTop(padding) places the next section on a new row, so the
        // sections stack vertically.
        Cell cell = scrollContent.add(section1);
        cell.height(sectionHeight);
        cell.width(sectionWidth);
        scrollContent.row().padTop(padding);

        Table section2 = new Table();
        section2.setSize(panelWidth, sectionHeight);
        // The five image sections differ only in which helpSummary region their TextureActor
        // shows.
        section2.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryBomb));
        cell = scrollContent.add(section2);
        cell.height(sectionHeight);
        cell.width(sectionWidth);
        scrollContent.row().padTop(padding);

        Table section3 = new Table();
        section3.setSize(panelWidth, sectionHeight);
        section3.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryStar));
        cell = scrollContent.add(section3);
        cell.height(sectionHeight);
        cell.width(sectionWidth);
        scrollContent.row().padTop(padding);

        Table section4 = new Table();
        section4.setSize(panelWidth, sectionHeight);
        section4.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryLight));
        cell = scrollContent.add(section4);
        cell.height(sectionHeight);
        cell.width(sectionWidth);
        scrollContent.row().padTop(padding);

        Table section5 = new Table();
        section5.setSize(panelWidth, sectionHeight);
        section5.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryPaint));
        cell = scrollContent.add(section5);
        cell.height(sectionHeight);
        cell.width(sectionWidth);
        scrollContent.row().padTop(padding);

        Table section6 = new Table();
        section6.setSize(panelWidth, sectionHeight);
        section6.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().helpSummaryGems));
        cell = scrollContent.add(section6);
        cell.height(sectionHeight);
        cell.width(sectionWidth);
        scrollContent.row().padTop(padding);

        addActor(scrollPane);

        // Running layout first computes the scroll limits, so the scroll position set next takes
        // effect. A scrollY of 0 is the top of the content.
        scrollPane.layout();
        scrollPane.setScrollY(0);

        // Close button at top right, square
        float closeSize = metrics.getTileSize();
        // Example: a 720x1280 screen, tile size 100 and gap 10 put the 100-unit close button at
        // (610, 1170).
        float closeX = metrics.getScreenWidth() - closeSize - metrics.getTileGap();
        float closeY = metrics.getScreenHeight() - closeSize - metrics.getTileGap();

        Button.ButtonStyle closeStyle = new Button.ButtonStyle();
        closeStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().close);
        closeButton = new Button(closeStyle);
        closeButton.setBounds(closeX, closeY, closeSize, closeSize);
        closeButton.addListener(new ExitListener(this));
        addActor(closeButton);

        setBackground(new TextureRegionDrawable(metrics.getBackground()));

    }

    /**
     * getPrefWidth() and getPrefHeight() return the screen size from metrics, so the dialog always matches the screen.
     */
    @Override
    public float getPrefWidth() {
        return metrics.getScreenWidth();
    }

    @Override
    public float getPrefHeight() {
        return metrics.getScreenHeight();
    }
}
