/*
 * Draws the gem4 texture stretched to the actor's bounds; the board passed to the constructor is
 * not kept, and position and size come from the actor.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class TitleLogoActor extends Actor
{
	TitleLogoActor(ShapeJoinBoard board)
	{
		
	}
	@Override
	public void draw(Batch batch, float alpha)
	{
		TextureRegion titleRegion = GameAssets.INSTANCE.getGameScreen().gem4;
		
		batch.draw( titleRegion, getX(), getY(), getWidth(), getHeight() );

	}
}
