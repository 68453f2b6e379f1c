/*
 * On click, plays the click sound when sound is enabled, moves the owner's drag icon to the hint
 * button, raises it above its siblings and sets the owner's state to 1.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PaintColor1Listener extends ClickListener {
	
	final ActionBar owner;
	
    PaintColor1Listener(ActionBar owner) {
		this.owner = owner;
	}

	@Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.game.isSoundEnabled()) GameAssets.INSTANCE.getOpening().clickSound.play();
        // The icon takes the hint button's x and sits dragOffset lower than its y.
        owner.dragIcon.setPosition(owner.hintButton.getX(), owner.hintButton.getY()-owner.dragOffset);
        owner.dragIcon.toFront();
        owner.state = 1;
    }
}
