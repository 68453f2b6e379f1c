package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.ui.G;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.ui.g;
import com.badlogic.gdx.scenes.scene2d.utils.m;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

public class ActionBar extends g {
	
	private LayoutMetrics layout;
	
	ShapeJoinGame inventory;
	
    private c menuButton, pauseButton;
    ShapeJoinBoard game;
	
	float dragOffset;
	
	private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 hintStyle;
	
	com.badlogic.gdx.scenes.scene2d.ui.c hintButton;
	
	private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 shuffleStyle;
	
	private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 rotateStyle;
	
	private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 swapStyle;
	
	private com.badlogic.gdx.scenes.scene2d.ui.c.a_2 lockStyle;
	
	com.badlogic.gdx.scenes.scene2d.b_2 dragIcon;

	int state;
	
    public ActionBar(G.d style, LayoutMetrics layout, ShapeJoinBoard game, ShapeJoinGame inventory) {
        super("", style);

        this.layout = layout;
        this.game = game;
        this.inventory = inventory;

        float set = this.layout.getButtonSize();
        float x = d() - this.layout.getBoardHeight() - set;
        float y = this.layout.getBoardHeight()*0.3f;
        com.badlogic.gdx.scenes.scene2d.ui.c.a_2 myImageButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();

        myImageButtonStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().menuIcon));
        menuButton = new c(myImageButtonStyle);
        menuButton.b(x, y, set, set);
        menuButton.b(new PlayClickListener(this));

        x = this.layout.getBoardHeight();
        float width = this.layout.getBoardHeight();
        myImageButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        myImageButtonStyle.a = new m(new n(GameAssets.INSTANCE.getGameScreen().close));
        pauseButton = new c(myImageButtonStyle);
        pauseButton.b(x, set*0.5f+y-width*0.5f, width, width);
        pauseButton.b(new MenuClickListener2(this));

        b(menuButton);
        b(pauseButton);

        dragOffset = this.layout.getBoardHeight()*0.25f;

        hintStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        hintStyle.a = new m(new n(GameAssets.INSTANCE.getPack().shareTexture));

        hintButton = new c(hintStyle);
        hintButton.b(new HintClickListener2(this));

        shuffleStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        shuffleStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeTwoTexture));
        final c shuffleButton = new c(shuffleStyle);
        shuffleButton.b(new ShuffleClickListener(this, shuffleButton));

        rotateStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        rotateStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeThreeTexture));
        final c rotateButton = new c(rotateStyle);
        rotateButton.b(new RotateClickListener(this, rotateButton));

        swapStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        swapStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeFourTexture));
        final c swapButton = new c(swapStyle);
        swapButton.b(new ModeFourClickListener(this, swapButton));

        lockStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
        lockStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeFiveTexture));
        final c lockButton = new c(lockStyle);
        lockButton.b(new ModeFiveClickListener(this, lockButton));

        float dist = d()/16;
        float width2 = 2*dist;
        float y2 = e()-width2-this.layout.getBoardHeight();
        hintButton.b(dist, y2, width2, width2);
        b(hintButton);
        shuffleButton.b(dist+width2+dist, y2, width2, width2);
        b(shuffleButton);
        rotateButton.b(dist+width2+dist+width2+dist, y2, width2, width2);
        b(rotateButton);
        swapButton.b(dist+width2+dist+width2+dist+width2+dist, y2, width2, width2);
        b(swapButton);
        lockButton.b(dist+width2+dist+width2+dist+width2+dist+width2+dist, y2, width2, width2);
        b(lockButton);

        a(new m(GameAssets.INSTANCE.getOpening().dialogBackground));

        dragIcon = new RegionActor(this);
        dragIcon.b(-1000, -1000, this.layout.getBoardHeight()*0.5f, this.layout.getBoardHeight()*0.5f);
        b(dragIcon);
    }

    final com.badlogic.gdx.scenes.scene2d.h.j createRestartAction() {
        return a.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                game.hideActionBar();
            }
        });
    }

    public void build() {
        state = 1;
        dragIcon.c(hintButton.B(), hintButton.C()-dragOffset);
        dragIcon.G();
        hintStyle.a = new m(new n(GameAssets.INSTANCE.getPack().shareTexture));
        shuffleStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeTwoTexture));
        rotateStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeThreeTexture));
        swapStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeFourTexture));
        lockStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeFiveTexture));
    }

    public void refresh() {
        hintStyle.a = new m(new n(GameAssets.INSTANCE.getPack().shareTexture));
        shuffleStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeTwoTexture));
        rotateStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeThreeTexture));
        swapStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeFourTexture));
        lockStyle.a = new m(new n(GameAssets.INSTANCE.getPack().modeFiveTexture));
    }

    @Override
    public float d() {
        return layout.getScreenWidth()*0.8f;
    }
    @Override
    public float e() {
        return d()*0.7324219f;
    }
}
