/*
 * Builds a dialog-style tool bar with a menu button and a close button near the bottom, a row of
 * five colored tool buttons near the top, and a small marker actor that sits just under the
 * selected tool. Click listeners such as the shuffle and rotate ones read this object's
 * package-visible fields, move the marker under their button and write a tool number into the
 * shared state field. build() resets that selection to tool 1, and both build() and refresh()
 * reload the five button textures from the current asset pack.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ActionBar extends Dialog {
	
	/**
	 * Supplies the tile, button and screen sizes from which every button position and the
	 * preferred size are derived.
	 */
	private LayoutMetrics layout;
	
	ShapeJoinGame game;
	
    private Button menuButton, closeButton;
    ShapeJoinBoard board;
	
	/**
	 * Gap between a selected button's bottom edge and the marker: a quarter tile, so a 64 tile
	 * gives 16.
	 */
	float dragOffset;
	
	/**
	 * The five styles are kept as fields so build() and refresh() can swap their up drawables
	 * after the buttons exist.
	 */
	private Button.ButtonStyle hintStyle;
	
	/**
	 * Kept as a field because build() places the marker relative to this button.
	 */
	Button hintButton;
	
	private Button.ButtonStyle shuffleStyle;
	
	private Button.ButtonStyle rotateStyle;
	
	private Button.ButtonStyle swapStyle;
	
	private Button.ButtonStyle lockStyle;
	
	/**
	 * Marker that listeners and build() move under the chosen button.
	 */
	Actor dragIcon;

	/**
	 * Selected tool number: build() sets 1, the shuffle listener 2 and the rotate listener 3.
	 */
	int state;
	
    public ActionBar(Window.WindowStyle style, LayoutMetrics layout, ShapeJoinBoard board, ShapeJoinGame game) {
        super("", style);

        this.layout = layout;
        this.board = board;
        this.game = game;

        float buttonSize = this.layout.getButtonSize();
        // Places the menu button so its right edge is one tile in from the bar's right edge,
        // raised 0.3 tile from the bottom.
        float x = getPrefWidth() - this.layout.getTileSize() - buttonSize;
        float y = this.layout.getTileSize()*0.3f;
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();

        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().menuIcon));
        menuButton = new Button(buttonStyle);
        menuButton.setBounds(x, y, buttonSize, buttonSize);
        menuButton.addListener(new PlayClickListener(this));

        x = this.layout.getTileSize();
        float width = this.layout.getTileSize();
        buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().close));
        closeButton = new Button(buttonStyle);
        // The close button is a one-tile square centered vertically on the menu button: its center
        // y + buttonSize/2 minus half its width gives its bottom.
        closeButton.setBounds(x, buttonSize*0.5f+y-width*0.5f, width, width);
        closeButton.addListener(new PaintCloseListener(this));

        addActor(menuButton);
        addActor(closeButton);

        dragOffset = this.layout.getTileSize()*0.25f;

        hintStyle = new Button.ButtonStyle();
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));

        hintButton = new Button(hintStyle);
        hintButton.addListener(new PaintColor1Listener(this));

        shuffleStyle = new Button.ButtonStyle();
        shuffleStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        final Button shuffleButton = new Button(shuffleStyle);
        shuffleButton.addListener(new ShuffleClickListener(this, shuffleButton));

        rotateStyle = new Button.ButtonStyle();
        rotateStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        final Button rotateButton = new Button(rotateStyle);
        rotateButton.addListener(new RotateClickListener(this, rotateButton));

        swapStyle = new Button.ButtonStyle();
        swapStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        final Button swapButton = new Button(swapStyle);
        swapButton.addListener(new ModeFourClickListener(this, swapButton));

        lockStyle = new Button.ButtonStyle();
        lockStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
        final Button lockButton = new Button(lockStyle);
        lockButton.addListener(new ModeFiveClickListener(this, lockButton));

        // Spaces the five icons evenly: each icon is 2 margins wide with a 1-margin gap, so 5*2 +
        // 6*1 = 16 margins fills the width; at width 640 the margin is 40, icons are 80 wide at x
        // 40, 160, 280, 400, 520, and the last ends at 600.
        float margin = getPrefWidth()/16;
        float iconSize = 2*margin;
        // The row's top edge sits one tile below the bar's top edge.
        float rowY = getPrefHeight()-iconSize-this.layout.getTileSize();
        hintButton.setBounds(margin, rowY, iconSize, iconSize);
        addActor(hintButton);
        shuffleButton.setBounds(margin+iconSize+margin, rowY, iconSize, iconSize);
        addActor(shuffleButton);
        rotateButton.setBounds(margin+iconSize+margin+iconSize+margin, rowY, iconSize, iconSize);
        addActor(rotateButton);
        swapButton.setBounds(margin+iconSize+margin+iconSize+margin+iconSize+margin, rowY, iconSize, iconSize);
        addActor(swapButton);
        lockButton.setBounds(margin+iconSize+margin+iconSize+margin+iconSize+margin+iconSize+margin, rowY, iconSize, iconSize);
        addActor(lockButton);

        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));

        dragIcon = new RegionActor(this);
        // Starts far off the visible area at -1000,-1000 until build() or a listener moves it.
        dragIcon.setBounds(-1000, -1000, this.layout.getTileSize()*0.5f, this.layout.getTileSize()*0.5f);
        addActor(dragIcon);
    }

    /**
     * Wraps board.hideActionBar() in a RunnableAction so it can be chained in an action sequence;
     * the hiding happens when the action runs, not when it is created.
     */
    final RunnableAction createRestartAction() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                board.hideActionBar();
            }
        });
    }

    /**
     * Resets the selection to tool 1; toFront keeps the marker drawn above the buttons it
     * overlaps.
     */
    public void build() {
        state = 1;
        dragIcon.setPosition(hintButton.getX(), hintButton.getY()-dragOffset);
        dragIcon.toFront();
        // The buttons were built with these same style objects, so replacing up changes what they
        // draw without rebuilding them.
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        shuffleStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        rotateStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        swapStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        lockStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
    }

    /**
     * Same texture reload as build() but leaves state and the marker where they are.
     */
    public void refresh() {
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        shuffleStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        rotateStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        swapStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        lockStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
    }

    @Override
    public float getPrefWidth() {
        // 80% of the screen width, so a screen 800 wide gives 640.
        return layout.getScreenWidth()*0.8f;
    }
    @Override
    public float getPrefHeight() {
        // Height is a fixed ratio of the width: 640 gives about 468.75.
        return getPrefWidth()*0.7324219f;
    }
}
