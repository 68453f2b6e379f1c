/*
 * On click, plays the screen's click sound through the game, resets the screen layout, and then
 * asks the screen to carry on with rateOrStore.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartClickListener extends ClickListener
{
	final RateDialog owner;
	
	RestartClickListener(RateDialog owner)
	{
		this.owner = owner;
	}
	
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        owner.game.playSound(owner.gameScreen.getClickSound());
        // The layout reset comes before rateOrStore, so that call starts from the reset screen.
        owner.gameScreen.resetLayout();
        owner.gameScreen.rateOrStore();
    }
}
