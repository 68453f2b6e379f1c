/*
 * On click, plays the click sound, resets the screen layout, and sets the game's leave-me-alone
 * flag to false so the rate dialog is not suppressed.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResumeClickListener extends ClickListener
{
	final RateDialog owner;
	
	ResumeClickListener(RateDialog owner)
	{
		this.owner = owner;
	}
	
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        owner.game.playSound(owner.gameScreen.getClickSound());
        owner.gameScreen.resetLayout();
		owner.gameScreen.game.setLeaveMeAlone(false);
    }
}
