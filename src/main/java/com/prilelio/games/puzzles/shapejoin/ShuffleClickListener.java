package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ShuffleClickListener extends e {
	
	final ActionBar bar;
	final c button;
	
	ShuffleClickListener(ActionBar bar, c button) {
		this.bar = bar;
		this.button = button;
	}
	
	@Override
	public void b(InputEvent event, float x, float y) {
		if (bar.inventory.isSoundEnabled()) GameAssets.INSTANCE.getOpening().clickSound.play();
        bar.dragIcon.c(button.B(), button.C()-bar.dragOffset);
        bar.dragIcon.G();
        bar.state = 2;
    }
	
}
