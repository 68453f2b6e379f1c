/*
 * Builds the daily bonus dialog: a claim button, a title, a bonus image and a background, all
 * sized from the layout's screen width. startPulse resets the claimed flag and, after half a
 * second, grows the image from zero width unless the bonus has been claimed by then. A click on
 * the button runs, in order, the three actions built here. These are the glow burst on both board
 * panels, the hammer and paint increments, and the claimed flag followed by hiding through the
 * board. The flag is shared with the pending pulse task so that a claim stops the growth.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BonusDialog extends Dialog
{
	/**
	 * Package-visible so BonusClaimListener can reach playSound.
	 */
	ShapeJoinGame game;
	private ShapeJoinBoard board;
	private LayoutMetrics layout;
	private Button claimButton;
	private Label titleLabel;
	private Image bonusImage;
	/**
	 * Kept as fields because the image's origin and bounds are set from them.
	 */
	private float bonusImageX, bonusImageY, bonusImageWidth, bonusImageHeight;
	/**
	 * Written by markClaimedAction and read by the timer task in startPulse.
	 */
	private boolean bonusClaimed = false;
	
	public BonusDialog( Window.WindowStyle style,
							 LayoutMetrics layout,
							 ShapeJoinBoard board,
							 ShapeJoinGame game )
	{
		super("",style);
		// Must be assigned before the first getPrefWidth() or getPrefHeight() call below, since both
		// read layout.
		this.layout = layout;
		this.game = game;
		this.board = board;
		
        // Button width is twice the tile size, centered against getPrefWidth(), the dialog width.
        float claimButtonWidth = layout.getTileSize()*2;
        float claimButtonX = (getPrefWidth() - claimButtonWidth)*0.5f ;
		float claimButtonY = layout.getTileGap();

		Button.ButtonStyle claimStyle = new Button.ButtonStyle();
		TextureRegion claimRegion = GameAssets.INSTANCE.getGameScreen().collectGift;
		claimStyle.up = new TextureRegionDrawable(claimRegion);
		claimButton = new Button(claimStyle );
		claimButton.setBounds(claimButtonX,
				claimButtonY,
				claimButtonWidth,
				claimButtonWidth*0.32226562f );
		
        claimButton.addListener(new BonusClaimListener(this) );
		addActor(claimButton);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		Color textColor = Color.valueOf("320d00");
		labelStyle.font = layout.getFontLarge();
		labelStyle.fontColor = textColor;
        String text = " DAILY BONUS ";
		titleLabel = new Label(text, labelStyle);
		titleLabel.setColor(textColor);
		float[] titleBounds = layout.measureText(text, layout.getFontLarge());
		// Centers the title horizontally and places it four tile gaps below getPrefHeight().
		titleLabel.setPosition( (getPrefWidth() - titleBounds[0]) * .5f,
						 (getPrefHeight() - titleBounds[1]) - (layout.getTileGap() * 4 ));
		addActor(titleLabel);
		
		TextureRegion bonusRegion = GameAssets.INSTANCE.getGameScreen().dailyBonus;
		TextureRegionDrawable bonusDrawable = new TextureRegionDrawable(bonusRegion);
		bonusImage = new Image(bonusDrawable, Scaling.stretch, 1);
		// For getPrefWidth() = 800: width 440, height about 171, x 180.
		bonusImageWidth = getPrefWidth()*0.55f;
		bonusImageHeight = bonusImageWidth*0.38867188f;
		bonusImageX = (getPrefWidth() - bonusImageWidth) * 0.5f;
		// The image sits at 60 percent of the free vertical space; for a height of 586 that gives
		// y = (586 - 171) * 0.6, about 249.
		bonusImageY = (getPrefHeight() - bonusImageHeight) * 0.6f;
		getPrefWidth();
		getPrefHeight();
		// A centred origin makes the scale pulse grow outward from the middle of the image.
		bonusImage.setOrigin(bonusImageWidth*0.5f, bonusImageHeight*0.5f);
		bonusImage.setBounds(bonusImageX, bonusImageY, bonusImageWidth, bonusImageHeight);
		addActor(bonusImage);

		TextureRegion backgroundRegion = GameAssets.INSTANCE.getOpening().dialogBackground;
		setBackground(new TextureRegionDrawable(backgroundRegion));
	}
	
	/**
	 * Each of the three passes adds one glow to each panel. The left panel gets indices 0, 1, 2
	 * while the right gets 2, 1, 0, so the two sides mirror each other.
	 */
	final RunnableAction launchGlowAction()
	{
		return Actions.run(new Runnable()
		{

			@Override
			public void run()
			{
				if ( game.isSoundEnabled() )
				{
					GameAssets.INSTANCE.getGameScreen().starGiftSound.play();
				}
				for( int i = 0; i < 3; i++ )
				{
					board.addGlowEffect( board.getLeftPanelCenterX(),
									board.getLeftPanelCenterY(),
									i);
					board.addGlowEffect( board.getRightPanelCenterX(),
							 board.getRightPanelCenterY(),
							 2 - i);
				}
			}
			
		});
	}
	
	/**
	 * Setting the flag stops a timer task from startPulse that has not yet fired from starting the
	 * grow animation.
	 */
	final RunnableAction markClaimedAction()
	{
		return Actions.run(new Runnable()
		{

			@Override
			public void run()
			{
				bonusClaimed = true;
				board.hideBonusDialog();
			}
			
		});
	}

	/**
	 * Adds one hammer and one paint to the game's counts, then refreshes the board's score and
	 * move labels so they show the new values.
	 */
	final RunnableAction addRewardAction()
	{
		return Actions.run(new Runnable()
		{

			@Override
			public void run()
			{
				int hammerAmount = game.getHammerAmount() + 1;
				game.setHammerAmount(hammerAmount);
				int paintAmount = game.getPaintAmount() + 1;
				game.setPaintAmount(paintAmount);
				board.refreshScoreLabel();
				board.refreshMoveLabel();
			}
			
		});
	}
	
	
	
	public void startPulse()
	{
		// Clears any claim from an earlier showing so the task below will animate again.
		bonusClaimed = false;
		// Drops any unfinished scale action before the scale is reset.
		bonusImage.clearActions();
		// The image starts collapsed to zero width at full height.
		bonusImage.setScale(0.0f,1.0f);
		// The task runs once, half a second after scheduling; it then checks the flag rather than
		// relying on the order of events.
		Timer.schedule(new Timer.Task()
		{
			@Override
			public void run()
			{
				if ( !bonusClaimed )
				{
					bonusImage.addAction( Actions.scaleTo( 1.0f, 1.0f, 0.5f ) );
				}
				else
				{
					cancel();
				}
			}
		} , 0.5f);
	}

	@Override
	public float getPrefWidth()
	{
		// For a screen width of 1000 this gives a dialog width of 800.
		return layout.getScreenWidth()*0.8f;
	}
	
	/**
	 * Height is tied to width. For getPrefWidth() = 800 it is about 586.
	 */
	@Override
	public float getPrefHeight()
	{
		return getPrefWidth()*0.7324219f;
	}
}
