/*
 * Plays the click sound, then queues three bonus steps on the owning dialog: the glow burst, the
 * reward grant, and marking the bonus claimed and hiding the dialog. The steps are wrapped in one
 * sequence, so each starts only after the one before it has finished.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BonusClaimListener extends ClickListener
{
	final BonusDialog owner;
	BonusClaimListener(BonusDialog owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.game.playSound(GameAssets.INSTANCE.getOpening().clickSound);
		SequenceAction sequence = new SequenceAction();
		// The glow comes first so the effect begins before the counters change; marking the bonus
		// claimed comes last because it hides the dialog.
		sequence.addAction(Actions.sequence(owner.launchGlowAction()));
		sequence.addAction(Actions.sequence(owner.addRewardAction()));
		sequence.addAction(Actions.sequence(owner.markClaimedAction()));
		owner.addAction(Actions.sequence(sequence));
	}
}
