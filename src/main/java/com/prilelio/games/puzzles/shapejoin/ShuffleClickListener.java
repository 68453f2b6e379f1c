/*
 * Click handler for the shuffle tool: plays the click sound when sound is on, moves the marker
 * dragOffset below this button, brings it to the front and selects tool 2.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShuffleClickListener extends ClickListener {
	
	final ActionBar bar;
	final Button button;
	
	ShuffleClickListener(ActionBar bar, Button button) {
		this.bar = bar;
		this.button = button;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (bar.game.isSoundEnabled()) GameAssets.INSTANCE.getOpening().clickSound.play();
        bar.dragIcon.setPosition(button.getX(), button.getY()-bar.dragOffset);
        bar.dragIcon.toFront();
        bar.state = 2;
    }
	
}
