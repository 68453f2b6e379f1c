package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Dialog showing the daily bonus image and a claim button; a claim runs the action sequence built
 * in BonusClaimListener.
 */
public class BonusDialog extends com.badlogic.gdx.scenes.scene2d.ui.g
{
	ShapeJoinGame progress;
	private ShapeJoinBoard board;
	private LayoutMetrics styles;
	private com.badlogic.gdx.scenes.scene2d.ui.c claimButton;
	private com.badlogic.gdx.scenes.scene2d.ui.m titleLabel;
	private com.badlogic.gdx.scenes.scene2d.ui.j bonusImage;
	private float bonusImageX, bonusImageY, bonusImageWidth, bonusImageHeight;
	private boolean bonusClaimed = false;
	
	public BonusDialog( com.badlogic.gdx.scenes.scene2d.ui.G.d skin,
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
        float resumeButtonXPosition = (d() - resumeButtonWidth)*0.5f ;
		float resumeButtonYPosition = styles.getTileGap();

		com.badlogic.gdx.scenes.scene2d.ui.c.a_2 resumeStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
		com.badlogic.gdx.graphics.g2d.n claimRegion = GameAssets.INSTANCE.getGameScreen().collectGift;
		resumeStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(claimRegion);
		claimButton = new com.badlogic.gdx.scenes.scene2d.ui.c(resumeStyle );
		claimButton.b(resumeButtonXPosition,
				resumeButtonYPosition,
				resumeButtonWidth,
				resumeButtonWidth*0.32226562f );
		
        claimButton.b(new BonusClaimListener(this) );
		b(claimButton);
		
		com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
		com.badlogic.gdx.graphics.b_2 textColor = com.badlogic.gdx.graphics.b_2.a("320d00");
		labelStyle.a = styles.getFontLarge();
		labelStyle.b = textColor;
        String text = " DAILY BONUS ";
		titleLabel = new com.badlogic.gdx.scenes.scene2d.ui.m(text, labelStyle);
		titleLabel.a(textColor);
		float[] titleBounds = styles.measureText(text, styles.getFontLarge());
		// Centers the title horizontally and places it four tile gaps below e().
		titleLabel.c( (d() - titleBounds[0]) * .5f,
						 (e() - titleBounds[1]) - (styles.getTileGap() * 4 ));
		b(titleLabel);
		
		com.badlogic.gdx.graphics.g2d.n bonusRegion = GameAssets.INSTANCE.getGameScreen().dailyBonus;
		com.badlogic.gdx.scenes.scene2d.utils.m bonusDrawable = new com.badlogic.gdx.scenes.scene2d.utils.m(bonusRegion);
		bonusImage = new com.badlogic.gdx.scenes.scene2d.ui.j(bonusDrawable, Scaling.stretch, 1);
		// For d() = 800: width 440, height about 171, x 180.
		bonusImageWidth = d()*0.55f;
		bonusImageHeight = bonusImageWidth*0.38867188f;
		bonusImageX = (d() - bonusImageWidth) * 0.5f;
		// Using 0.6 rather than 0.5 moves the image off the vertical center.
		bonusImageY = (e() - bonusImageHeight) * 0.6f;
		d();
		e();
		bonusImage.b(bonusImageWidth*0.5f, bonusImageHeight*0.5f);
		bonusImage.b(bonusImageX, bonusImageY, bonusImageWidth, bonusImageHeight);
		b(bonusImage);

		com.badlogic.gdx.graphics.g2d.n headerRegion = GameAssets.INSTANCE.getOpening().dialogBackground;
		a(new com.badlogic.gdx.scenes.scene2d.utils.m(headerRegion));
	}
	
	final com.badlogic.gdx.scenes.scene2d.h.j moveBoardAction()
	{
		return a.a.a_2.a(new Runnable()
		{

			@Override
			public void run()
			{
				if ( progress.isSoundEnabled() )
				{
					GameAssets.INSTANCE.getGameScreen().starGiftSound.a();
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
	
	final com.badlogic.gdx.scenes.scene2d.h.j markClaimedAction()
	{
		return a.a.a_2.a(new Runnable()
		{

			@Override
			public void run()
			{
				bonusClaimed = true;
				board.hideBonusDialog();
			}
			
		});
	}

	final com.badlogic.gdx.scenes.scene2d.h.j advanceLevelAction()
	{
		return a.a.a_2.a(new Runnable()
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
		bonusImage.j();
		bonusImage.d(0.0f,1.0f);
		// The task runs once, 0.5 s later, and scales the image only if the bonus is still
		// unclaimed then.
		Timer.schedule(new Timer.Task()
		{
			@Override
			public void run()
			{
				if ( !bonusClaimed )
				{
					bonusImage.a( a.a.a_2.c( 1.0f, 1.0f, 0.5f ) );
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
	public float d()
	{
		return styles.getScreenWidth()*0.8f;
	}
	
	/**
	 * Height is tied to width. For d() = 800 it is about 586.
	 */
	@Override
	public float e()
	{
		return d()*0.7324219f;
	}
}
