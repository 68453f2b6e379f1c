package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * The board argument is ignored, and the logo region is looked up from GameAssets on every draw.
 */
class TitleLogoActor extends com.badlogic.gdx.scenes.scene2d.b_2
{
	TitleLogoActor(ShapeJoinBoard board)
	{
		
	}
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float alpha)
	{
		com.badlogic.gdx.graphics.g2d.n titleRegion = GameAssets.INSTANCE.getGameScreen().gem4;
		
		com.badlogic.gdx.graphics.g2d.l batchHelper = (com.badlogic.gdx.graphics.g2d.l)batch;
		batchHelper.a( titleRegion, B(), C(), A(), o() );

	}
}
