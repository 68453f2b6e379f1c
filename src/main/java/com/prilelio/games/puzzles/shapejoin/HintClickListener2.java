package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class HintClickListener2 extends e {
	
	final ActionBar owner;
	
    HintClickListener2(ActionBar owner) {
		this.owner = owner;
	}

	@Override
    public void b(InputEvent event, float x, float y) {
        if (owner.inventory.isSoundEnabled()) GameAssets.INSTANCE.getOpening().clickSound.play();
        owner.dragIcon.c(owner.hintButton.B(), owner.hintButton.C()-owner.dragOffset);
        owner.dragIcon.G();
        owner.state = 1;
    }
}
