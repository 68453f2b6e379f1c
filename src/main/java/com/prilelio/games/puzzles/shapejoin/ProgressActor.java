package com.prilelio.games.puzzles.shapejoin;

class ProgressActor extends com.badlogic.gdx.scenes.scene2d.b_2
{
	final ShapeJoinScreen board;
	ProgressActor(ShapeJoinScreen board)
	{
		this.board = board;
	}
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float alpha)
	{
		// The region is read from the screen on every draw, so a replaced backgroundRegion shows
		// on the next frame.
		com.badlogic.gdx.graphics.g2d.n backgroundRegion = board.backgroundRegion;
		com.badlogic.gdx.graphics.g2d.l world = (com.badlogic.gdx.graphics.g2d.l)batch;
		world.a( backgroundRegion, B(), C(), A(), o() );
	}
}
