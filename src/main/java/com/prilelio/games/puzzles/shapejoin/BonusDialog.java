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

/**
 * Dialog showing the daily bonus image and a claim button; a claim runs the action sequence built
 * in BonusClaimListener.
 */
public class BonusDialog extends Dialog
{
	ShapeJoinGame progress;
	private ShapeJoinBoard board;
	private LayoutMetrics styles;
	private Button claimButton;
	private Label titleLabel;
	private Image bonusImage;
	private float bonusImageX, bonusImageY, bonusImageWidth, bonusImageHeight;
	private boolean bonusClaimed = false;
	
	public BonusDialog( Window.WindowStyle skin,
							 LayoutMetrics styles,
							 ShapeJoinBoard board,
							 ShapeJoinGame progress )
	{
		super("",skin);
		// Must be assigned before the first d() or e() call below, since both read styles.
		this.styles = styles;
		this.progress = progress;
		this.board = board;
		
        // Button width is twice the board height, centered against d(), the dialog width.
        float resumeButtonWidth = styles.getBoardHeight()*2;
        float resumeButtonXPosition = (getPrefWidth() - resumeButtonWidth)*0.5f ;
		float resumeButtonYPosition = styles.getTileGap();

		Button.ButtonStyle resumeStyle = new Button.ButtonStyle();
		TextureRegion claimRegion = GameAssets.INSTANCE.getGameScreen().collectGift;
		resumeStyle.up = new TextureRegionDrawable(claimRegion);
		claimButton = new Button(resumeStyle );
		claimButton.setBounds(resumeButtonXPosition,
				resumeButtonYPosition,
				resumeButtonWidth,
				resumeButtonWidth*0.32226562f );
		
        claimButton.addListener(new BonusClaimListener(this) );
		addActor(claimButton);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		Color textColor = Color.valueOf("320d00");
		labelStyle.font = styles.getFontLarge();
		labelStyle.fontColor = textColor;
        String text = " DAILY BONUS ";
		titleLabel = new Label(text, labelStyle);
		titleLabel.setColor(textColor);
		float[] titleBounds = styles.measureText(text, styles.getFontLarge());
		// Centers the title horizontally and places it four tile gaps below e().
		titleLabel.setPosition( (getPrefWidth() - titleBounds[0]) * .5f,
						 (getPrefHeight() - titleBounds[1]) - (styles.getTileGap() * 4 ));
		addActor(titleLabel);
		
		TextureRegion bonusRegion = GameAssets.INSTANCE.getGameScreen().dailyBonus;
		TextureRegionDrawable bonusDrawable = new TextureRegionDrawable(bonusRegion);
		bonusImage = new Image(bonusDrawable, Scaling.stretch, 1);
		// For d() = 800: width 440, height about 171, x 180.
		bonusImageWidth = getPrefWidth()*0.55f;
		bonusImageHeight = bonusImageWidth*0.38867188f;
		bonusImageX = (getPrefWidth() - bonusImageWidth) * 0.5f;
		// Using 0.6 rather than 0.5 moves the image off the vertical center.
		bonusImageY = (getPrefHeight() - bonusImageHeight) * 0.6f;
		getPrefWidth();
		getPrefHeight();
		bonusImage.setOrigin(bonusImageWidth*0.5f, bonusImageHeight*0.5f);
		bonusImage.setBounds(bonusImageX, bonusImageY, bonusImageWidth, bonusImageHeight);
		addActor(bonusImage);

		TextureRegion headerRegion = GameAssets.INSTANCE.getOpening().dialogBackground;
		setBackground(new TextureRegionDrawable(headerRegion));
	}
	
	final RunnableAction moveBoardAction()
	{
		return Actions.run(new Runnable()
		{

			@Override
			public void run()
			{
				if ( progress.isSoundEnabled() )
				{
					GameAssets.INSTANCE.getGameScreen().starGiftSound.play();
				}
				// The first point launches indices 0, 1, 2 while the second launches 2, 1, 0.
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

	final RunnableAction advanceLevelAction()
	{
		return Actions.run(new Runnable()
		{

			@Override
			public void run()
			{
				int hammerAmount = progress.getHammerAmount() + 1;
				progress.setHammerAmount(hammerAmount);
				int paintAmount = progress.getPaintAmount() + 1;
				progress.setPaintAmount(paintAmount);
				board.refreshScoreLabel();
				board.refreshMoveLabel();
			}
			
		});
	}
	
	
	
	public void startPulse()
	{
		// Cleared so an earlier claim does not cancel this pulse.
		bonusClaimed = false;
		bonusImage.clearActions();
		bonusImage.setScale(0.0f,1.0f);
		// The task runs once, 0.5 s later, and scales the image only if the bonus is still
		// unclaimed then.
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

	/**
	 * Width is 80% of the current screen width. For example, 1000 gives 800.
	 */
	@Override
	public float getPrefWidth()
	{
		return styles.getScreenWidth()*0.8f;
	}
	
	/**
	 * Height is tied to width. For d() = 800 it is about 586.
	 */
	@Override
	public float getPrefHeight()
	{
		return getPrefWidth()*0.7324219f;
	}
}
