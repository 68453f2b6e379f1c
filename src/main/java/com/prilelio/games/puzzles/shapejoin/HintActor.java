/*
 * Draws the buttons panel texture stretched to fill the actor's current position and size; the
 * board passed to the constructor is not kept.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class HintActor extends Actor
{

	HintActor(ShapeJoinScreen board)
	{

	}
	
	@Override
	public void draw(Batch batch, float alpha)
	{
		TextureRegion hintRegion = GameAssets.INSTANCE.getGameScreen().buttonsPanel;

		batch.draw( hintRegion, getX(), getY(), getWidth(), getHeight() );

	}
}
