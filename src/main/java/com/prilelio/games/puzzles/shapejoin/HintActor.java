package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class HintActor extends com.badlogic.gdx.scenes.scene2d.b_2
{

	/**
	 * The constructor ignores its argument, and the hint region comes from GameAssets on every
	 * draw.
	 */
	HintActor(ShapeJoinScreen board)
	{

	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float alpha)
	{
		com.badlogic.gdx.graphics.g2d.n hintRegion = GameAssets.INSTANCE.getGameScreen().buttonsPanel;

		com.badlogic.gdx.graphics.g2d.l batchHelper = (com.badlogic.gdx.graphics.g2d.l)batch;
		batchHelper.a( hintRegion, B(), C(), A(), o() );

	}
}
