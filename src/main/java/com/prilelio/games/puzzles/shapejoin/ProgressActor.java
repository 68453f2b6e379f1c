/*
 * Draws the screen's background region stretched to the actor's bounds, reading the region from
 * the screen on every draw so a replacement shows at once.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class ProgressActor extends Actor
{
	final ShapeJoinScreen board;
	ProgressActor(ShapeJoinScreen board)
	{
		this.board = board;
	}
	@Override
	public void draw(Batch batch, float alpha)
	{
		TextureRegion backgroundRegion = board.backgroundRegion;
		batch.draw( backgroundRegion, getX(), getY(), getWidth(), getHeight() );
	}
}
