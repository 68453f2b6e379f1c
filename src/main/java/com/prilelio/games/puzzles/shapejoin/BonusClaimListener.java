package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class BonusClaimListener extends com.badlogic.gdx.scenes.scene2d.utils.e
{
	final BonusDialog owner;
	BonusClaimListener(BonusDialog owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void b(InputEvent event, float x, float y)
	{
		owner.progress.playSound(GameAssets.INSTANCE.getOpening().clickSound);
		// Order matters: sound and launches first, then the hammer and paint increments, and only
		// then the claimed flag and the board callback.
		com.badlogic.gdx.scenes.scene2d.h.l s = new com.badlogic.gdx.scenes.scene2d.h.l();
		s.a(a.a.a_2.a(owner.moveBoardAction()));
		s.a(a.a.a_2.a(owner.advanceLevelAction()));
		s.a(a.a.a_2.a(owner.markClaimedAction()));
		owner.a(a.a.a_2.a(s));
	}
}
