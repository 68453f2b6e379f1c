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
	
	private LayoutMetrics layout;
	
	ShapeJoinGame inventory;
	
    private Button menuButton, pauseButton;
    ShapeJoinBoard game;
	
	float dragOffset;
	
	private Button.ButtonStyle hintStyle;
	
	Button hintButton;
	
	private Button.ButtonStyle shuffleStyle;
	
	private Button.ButtonStyle rotateStyle;
	
	private Button.ButtonStyle swapStyle;
	
	private Button.ButtonStyle lockStyle;
	
	Actor dragIcon;

	int state;
	
    public ActionBar(Window.WindowStyle style, LayoutMetrics layout, ShapeJoinBoard game, ShapeJoinGame inventory) {
        super("", style);

        this.layout = layout;
        this.game = game;
        this.inventory = inventory;

        float set = this.layout.getButtonSize();
        float x = getPrefWidth() - this.layout.getBoardHeight() - set;
        float y = this.layout.getBoardHeight()*0.3f;
        Button.ButtonStyle myImageButtonStyle = new Button.ButtonStyle();

        myImageButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().menuIcon));
        menuButton = new Button(myImageButtonStyle);
        menuButton.setBounds(x, y, set, set);
        menuButton.addListener(new PlayClickListener(this));

        x = this.layout.getBoardHeight();
        float width = this.layout.getBoardHeight();
        myImageButtonStyle = new Button.ButtonStyle();
        myImageButtonStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getGameScreen().close));
        pauseButton = new Button(myImageButtonStyle);
        pauseButton.setBounds(x, set*0.5f+y-width*0.5f, width, width);
        pauseButton.addListener(new MenuClickListener2(this));

        addActor(menuButton);
        addActor(pauseButton);

        dragOffset = this.layout.getBoardHeight()*0.25f;

        hintStyle = new Button.ButtonStyle();
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));

        hintButton = new Button(hintStyle);
        hintButton.addListener(new HintClickListener2(this));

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

        float dist = getPrefWidth()/16;
        float width2 = 2*dist;
        float y2 = getPrefHeight()-width2-this.layout.getBoardHeight();
        hintButton.setBounds(dist, y2, width2, width2);
        addActor(hintButton);
        shuffleButton.setBounds(dist+width2+dist, y2, width2, width2);
        addActor(shuffleButton);
        rotateButton.setBounds(dist+width2+dist+width2+dist, y2, width2, width2);
        addActor(rotateButton);
        swapButton.setBounds(dist+width2+dist+width2+dist+width2+dist, y2, width2, width2);
        addActor(swapButton);
        lockButton.setBounds(dist+width2+dist+width2+dist+width2+dist+width2+dist, y2, width2, width2);
        addActor(lockButton);

        setBackground(new TextureRegionDrawable(GameAssets.INSTANCE.getOpening().dialogBackground));

        dragIcon = new RegionActor(this);
        dragIcon.setBounds(-1000, -1000, this.layout.getBoardHeight()*0.5f, this.layout.getBoardHeight()*0.5f);
        addActor(dragIcon);
    }

    final RunnableAction createRestartAction() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                game.hideActionBar();
            }
        });
    }

    public void build() {
        state = 1;
        dragIcon.setPosition(hintButton.getX(), hintButton.getY()-dragOffset);
        dragIcon.toFront();
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        shuffleStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        rotateStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        swapStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        lockStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
    }

    public void refresh() {
        hintStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color1));
        shuffleStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color2));
        rotateStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color3));
        swapStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color4));
        lockStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getPack().color5));
    }

    @Override
    public float getPrefWidth() {
        return layout.getScreenWidth()*0.8f;
    }
    @Override
    public float getPrefHeight() {
        return getPrefWidth()*0.7324219f;
    }
}
