/*
 * Builds a full-screen shop dialog that holds a vertical scroll list of six offer rows, a title,
 * and close and home buttons. Each row is a background texture with a two-row table laid over it
 * that pushes an OfferButton to the bottom. refresh() builds a separate config holding the same
 * six ids and hands it, with a StorePurchaseObserver, to store.billing. The observer's callbacks
 * post work to the application thread: they refresh all six buttons or pass transactions to
 * PurchaseRewardTask. Those callbacks read the button fields, which only the constructor sets, so
 * the panel must be built before refresh() runs.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ShopPanel extends Dialog
{
	/**
	 * Set from the mainMenu argument; it is a different reference from purchaseHandler, even
	 * though both have the same type.
	 */
	ScreenCallbacks owner;
	ShapeJoinGame store;
	private LayoutMetrics metrics;
	private float width ;
	private float contentHeight ;
	private float offsetX ;
	private float offsetY;
	private float buttonWidth;
	private float buttonHeight;
	OfferButton removeAdsButton;
	private OfferButton starterButton;
	private OfferButton bigButton;
	private OfferButton superButton;
	private OfferButton megaButton;
	private OfferButton ultimateButton;
	private Button restoreButton;
	private ScrollPane scrollPane;
	private Button closeButton;
	private Button menuButton;
	
	/**
	 * The same listener that every OfferButton receives in the constructor.
	 */
	ScreenCallbacks purchaseHandler;
	
     /**
      * Guards refresh() so that the config is built and handed to store.billing at most once for
      * each panel.
      */
     boolean initialized = false;
	
	/**
	 * All sizes come from metrics, so the layout scales with the screen. metrics must be assigned
	 * before anything calls the overridden getPrefWidth() or getPrefHeight().
	 */
	public ShopPanel(Window.WindowStyle skin, LayoutMetrics ops, ShapeJoinGame game, ScreenCallbacks purchaseListener, ScreenCallbacks mainMenu)
	{
		super("",skin);
	
		this.metrics = ops;
		this.store = game;
    	// purchaseListener is stored here and is also passed to each OfferButton below.
    	this.purchaseHandler = purchaseListener;
    	this.owner = mainMenu;
    
		width = metrics.getScreenWidth();
		// getPrefHeight() is overridden below to return metrics.getScreenHeight(), which is why
		// metrics is set first. The scroll area gives up the tile size plus two tile gaps.
		contentHeight = getPrefHeight() - metrics.getTileSize() - metrics.getTileGap() * 2;
		offsetX = 0;
		offsetY = 0;
		
		// Each button takes 40% of the width left after two tile gaps. For example, a 720 px width
		// and 10 px gap give (720 - 20) * 0.4 = 280 px wide and 280 * 0.32226562 ≈ 90.2 px tall.
		buttonWidth = (width - 2 * metrics.getTileGap()) * 0.4f;
		buttonHeight = buttonWidth * 0.32226562f;
		
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().purchaseBox);
		style.font = metrics.getFontSmall();
		style.fontColor = Color.WHITE;
		
		// These ids must match the ones registered in refresh(). Only the remove-ads button passes
		// true.
		removeAdsButton = new OfferButton("shapejoin_remove_ads", style, game, purchaseListener, true);
		starterButton = new OfferButton("shapejoin_entitlement_starter", style, game, purchaseListener,false);
		bigButton = new OfferButton("shapejoin_entitlement_big", style, game, purchaseListener,false);
		superButton = new OfferButton("shapejoin_entitlement_super", style, game, purchaseListener,false);
		megaButton = new OfferButton("shapejoin_entitlement_mega", style, game, purchaseListener,false);
		ultimateButton = new OfferButton("shapejoin_entitlement_ultimate", style, game, purchaseListener,false);
		
		removeAdsButton.setSize(buttonWidth , buttonHeight );
		starterButton.setSize(buttonWidth ,buttonHeight );
		bigButton.setSize(buttonWidth ,buttonHeight);
		superButton.setSize(buttonWidth ,buttonHeight );
		megaButton.setSize(buttonWidth ,buttonHeight );
		ultimateButton.setSize(buttonWidth ,buttonHeight );
		
		// restoreButton stays null once the game reports that restore has been checked. The first
		// row still adds a cell for it, so the remove-ads button keeps the second column.
		if(!game.isRestoreChecked()){
			Button.ButtonStyle couponStyle = new Button.ButtonStyle();
			couponStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().restore);
			restoreButton = new Button(couponStyle);
			restoreButton.setSize(buttonWidth, buttonHeight);
			restoreButton.addListener(new PurchaseClickListener(this));
		}
		
		Table box = null;
		
		
		Table scrollContent = new Table();
		scrollPane = new ScrollPane(scrollContent);
		// With a 1280 px screen, 80 px tile and 10 px gap, the scroll area spans the full width
		// and 1280 - 80 - 20 = 1180 px of height, starting at the bottom-left corner.
		scrollPane.setBounds(offsetX, offsetY,width, contentHeight);
		// Horizontal scrolling is disabled and vertical scrolling is allowed, so the offer rows
		// only move up and down.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setFadeScrollBars(false);
		
		
		Cell cell;
		
		float columnWidth = (width - 2 * metrics.getTileGap());
		// Offer rows scale with the column. A 700 px column gives rows ≈ 296.7 px tall, gaps
		// between rows ≈ 148.3 px and in-row buttons ≈ 280 × 90.2 px, the same size as buttonWidth
		// and buttonHeight.
		float rowHeight = columnWidth * 0.42382812f;
		float gap = rowHeight * 0.5f;
		float buttoncol = columnWidth * 0.4f;
		float buttonRow = buttoncol * 0.32226562f;
		
		
		// first row: restore button (when shown) next to the remove-ads offer
		box  = new Table();
		box.setSize(width, rowHeight);
		// The row background is added as a free actor rather than a cell, so boxContent (filling
		// the parent) lays out on top of it.
		box.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().purchaseAdRemove));
		
		Table boxContent= new Table();
		boxContent.setFillParent(true);
		// This blank label spans both columns and takes rowHeight - buttonRow (≈ 206.5 px in the
		// example), which pushes the button row to the bottom of the box.
		cell = boxContent.add(createLabel(" "));
		cell.width(columnWidth);
		cell.height(rowHeight - buttonRow);
		cell.colspan(2);
		
		boxContent.row();
		cell = boxContent.add(restoreButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight *0.15f);
		
		cell = boxContent.add(removeAdsButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight * 0.15f);
		box.addActor(boxContent);
		cell = scrollContent.add(box);
		cell.height(rowHeight);
		cell.width(columnWidth);
		// row() returns the defaults for the next row, so padTop puts the gap above the next
		// offer. The last row also opens an empty row.
		scrollContent.row().padTop(gap);
		
		

		box  = new Table();
		box.setSize(width, rowHeight);
		box.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().purchaseStarter));
		
		boxContent= new Table();
		boxContent.setFillParent(true);
		cell = boxContent.add(createLabel(" "));
		cell.width(columnWidth);
		cell.height(rowHeight - buttonRow);
		cell.colspan(2);
		
		boxContent.row();
		// A blank label fills the left column, so the offer button sits in the right column,
		// matching where the remove-ads button sits in the first row.
		cell = boxContent.add(createLabel(" "));
		cell.width(1- buttoncol);
		cell.height(buttonRow);
		
		cell = boxContent.add(starterButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight *0.15f);
		cell.padRight(rowHeight *0.2f);
		
		box.addActor(boxContent);
		cell = scrollContent.add(box);
		cell.height(rowHeight);
		cell.width(columnWidth);
		scrollContent.row().padTop(gap);
		
		

		box  = new Table();
		box.setSize(width, rowHeight);
		box.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().purchaseBig));
		
	    boxContent= new Table();
		boxContent.setFillParent(true);
		cell = boxContent.add(createLabel(" "));
		cell.width(columnWidth);
		cell.height(rowHeight - buttonRow);
		cell.colspan(2);
		
		boxContent.row();
		cell = boxContent.add(createLabel(" "));
		cell.width(1- buttoncol);
		cell.height(buttonRow);
		
		cell = boxContent.add(bigButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight *0.15f);
		// This row's right padding is 0.25 of the row height, while the other offer rows use 0.2.
		cell.padRight(rowHeight *0.25f);
		
		box.addActor(boxContent);
		cell = scrollContent.add(box);
		cell.height(rowHeight);
		cell.width(columnWidth);
		scrollContent.row().padTop(gap);
		


		box  = new Table();
		box.setSize(width, rowHeight);
		box.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().purchaseSuper));
		
		boxContent= new Table();
		boxContent.setFillParent(true);
		cell = boxContent.add(createLabel(" "));
		cell.width(columnWidth);
		cell.height(rowHeight - buttonRow);
		cell.colspan(2);
		
		boxContent.row();
		cell = boxContent.add(createLabel(" "));
		cell.width(1- buttoncol);
		cell.height(buttonRow);
		
		cell = boxContent.add(superButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight *0.15f);
		cell.padRight(rowHeight *0.2f);
		
		box.addActor(boxContent);
		cell = scrollContent.add(box);
		cell.height(rowHeight);
		cell.width(columnWidth);
		scrollContent.row().padTop(gap);
		
		

		box  = new Table();
		box.setSize(width, rowHeight);
		box.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().purchaseMega));
		
		boxContent= new Table();
		boxContent.setFillParent(true);
		cell = boxContent.add(createLabel(" "));
		cell.width(columnWidth);
		cell.height(rowHeight - buttonRow);
		cell.colspan(2);
		
		boxContent.row();
		cell = boxContent.add(createLabel(" "));
		cell.width(1- buttoncol);
		cell.height(buttonRow);
		
		cell = boxContent.add(megaButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight *0.15f);
		cell.padRight(rowHeight *0.2f);
		
		box.addActor(boxContent);
		cell = scrollContent.add(box);
		cell.height(rowHeight);
		cell.width(columnWidth);
		scrollContent.row().padTop(gap);
		

		box  = new Table();
		box.setSize(width, rowHeight);
		box.addActor(new TextureActor(GameAssets.INSTANCE.getGameScreen().purchaseUltimate));
		
		boxContent= new Table();
		boxContent.setFillParent(true);
		cell = boxContent.add(createLabel(" "));
		cell.width(columnWidth);
		cell.height(rowHeight - buttonRow);
		cell.colspan(2);
		
		boxContent.row();
		cell = boxContent.add(createLabel(" "));
		cell.width(1- buttoncol);
		cell.height(buttonRow);
		
		cell = boxContent.add(ultimateButton);
		cell.width(buttoncol);
		cell.height(buttonRow);
		cell.padBottom(rowHeight *0.15f);
		cell.padRight(rowHeight *0.2f);
		
		box.addActor(boxContent);
		cell = scrollContent.add(box);
		cell.height(rowHeight);
		cell.width(columnWidth);
		scrollContent.row().padTop(gap);
		
		
		addActor(scrollPane);
		// layout() is run first so the pane knows its content size before the scroll position is
		// set to 0.
		scrollPane.layout();
		scrollPane.setScrollY(0);

		Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = metrics.getFontLarge();
		lstyle.fontColor = Color.WHITE;
		Label lb = new Label("SHOP",lstyle);
		// The label's actor colour is multiplied with the white font colour when drawn, so the
		// text shows in this colour.
		lb.setColor(Color.valueOf("320d00"));
		
		// centre the title horizontally near the top edge
		float[] lsize = metrics.measureText("SHOP",lstyle.font);
		// With a 720 px screen and text 200 × 60 px, the title sits at x = 260 and y = 1280 - 90 -
		// 20 = 1170.
		lb.setPosition((metrics.getScreenWidth() -lsize[0])*0.5f,  metrics.getScreenHeight() - lsize[1] * 1.5f - metrics.getTileGap() * 2);
		addActor(lb);
		
		float sz = metrics.getTileSize();
		// The close button is a square the size of the tile size, inset one tile gap from the
		// top-right corner.
		float ox = metrics.getScreenWidth() - sz - metrics.getTileGap();
		// With the example numbers, the close button is placed at (630, 1190) and is 80 px square.
		float oy = metrics.getScreenHeight() - sz - metrics.getTileGap();
		
		Button.ButtonStyle closeStyle = new Button.ButtonStyle();
		closeStyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().close);
		closeButton = new Button(closeStyle);
		closeButton.setBounds(ox, oy,sz,sz );
		closeButton.addListener(new ShopCloseListener(this));
		addActor(closeButton);
		
		Button.ButtonStyle menuButtonstyle = new Button.ButtonStyle();
		menuButtonstyle.up = new TextureRegionDrawable(GameAssets.INSTANCE.getGameScreen().home);
		menuButton = new Button(menuButtonstyle);
		// The home button's listener gets the panel itself, like the restore and close listeners.
		menuButton.addListener(new ResultClickListener(this));
		
		// The home button mirrors the close button: it is inset one tile gap from the top-left
		// corner at the same height.
		ox = metrics.getTileGap();
		oy = metrics.getScreenHeight() - sz - metrics.getTileGap();
		
		menuButton.setBounds(ox, oy,sz, sz);
		addActor(menuButton);
		
		setBackground(new TextureRegionDrawable(ops.getBackground()));
	}
	
	
	/**
	 * Each call makes a new style with the large font. All callers pass a single space, so these
	 * labels only reserve cell space.
	 */
	private Label createLabel(String text)
	{
		Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = metrics.getFontLarge();
		lstyle.fontColor = Color.WHITE;
		Label lb = new Label(text,lstyle);
		lb.setColor(Color.WHITE);
		return lb;
	}
    
    // registers all shop offers with the purchase manager once
    public void refresh()
    {
    	if(!initialized){
    		// The remove-ads entry is registered as ENTITLEMENT and the five others as CONSUMABLE.
    		// Each id must match one of the OfferButton ids in the constructor.
    		com.badlogic.gdx.pay.d config = new com.badlogic.gdx.pay.d();
    		com.badlogic.gdx.pay.b_2 ro = new com.badlogic.gdx.pay.b_2();
    		ro.a(OfferType.ENTITLEMENT);
    		ro.b("shapejoin_remove_ads");
    		config.a(ro);
    		
    		ro = new com.badlogic.gdx.pay.b_2();
    		ro.a(OfferType.CONSUMABLE);
    		ro.b("shapejoin_entitlement_starter");
    		config.a(ro);
    		
    		ro = new com.badlogic.gdx.pay.b_2();
    		ro.a(OfferType.CONSUMABLE);
    		ro.b("shapejoin_entitlement_big");
    		config.a(ro);
    		
    		ro = new com.badlogic.gdx.pay.b_2();
    		ro.a(OfferType.CONSUMABLE);
    		ro.b("shapejoin_entitlement_super");
    		config.a(ro);
    		
    		ro = new com.badlogic.gdx.pay.b_2();
    		ro.a(OfferType.CONSUMABLE);
    		ro.b("shapejoin_entitlement_mega");
    		config.a(ro);
    		
    		ro = new com.badlogic.gdx.pay.b_2();
    		ro.a(OfferType.CONSUMABLE);
    		ro.b("shapejoin_entitlement_ultimate");
    		config.a(ro);
    		// store.billing is cast to a_2 for the a(observer, config, true) call, so it must be
    		// that type at runtime or the cast throws.
    		com.badlogic.gdx.pay.c manager = store.billing;
    		StorePurchaseObserver observer = new StorePurchaseObserver();
    		((com.badlogic.gdx.pay.g.a.a_2) manager).a(observer, config, true);
    		// This is set only after the install call returns. If that call throws, the flag stays
    		// false and the next refresh() tries again.
    		initialized  = true;
    	}
    }
    
	/**
	 * Both sizes come from metrics, so the dialog fills the screen. The constructor also calls
	 * getPrefHeight() to size the scroll area.
	 */
	@Override
	public float getPrefWidth()
	{
		return metrics.getScreenWidth();
	}
	
	@Override
	public float getPrefHeight()
	{
		return metrics.getScreenHeight();
	}


    /**
     * Store callbacks hand their work to Gdx.app.postRunnable, so rewards and button
     * refreshes run on the application thread rather than the caller's thread.
     */
    class StorePurchaseObserver implements com.badlogic.gdx.pay.e
    {
        /**
         * Gives code holding this observer a handle on the enclosing panel. PurchaseRewardTask is
         * given the observer itself.
         */
        final ShopPanel shop = ShopPanel.this;

        @Override
        public void a(final com.badlogic.gdx.pay.f t){

            Gdx.app.postRunnable(new PurchaseRewardTask(this, t, false));
        }

        @Override
        public void a(final com.badlogic.gdx.pay.f[] t){
            // A null or empty array posts nothing. Otherwise each transaction gets its own task,
            // in array order.
            if(t!=null && t.length > 0)
            {
            	for(com.badlogic.gdx.pay.f transaction : t){
            		Gdx.app.postRunnable(new PurchaseRewardTask(this, transaction, true));
            	}
            }
        }

        @Override
        public void a(){
            Gdx.app.log("IAP", "Installed");
            Gdx.app.postRunnable(new Runnable(){
                @Override
                public void run(){
                	removeAdsButton.refreshInfo();
                	starterButton.refreshInfo();
                	bigButton.refreshInfo();
                	superButton.refreshInfo();
                	megaButton.refreshInfo();
                	ultimateButton.refreshInfo();
                    ((com.badlogic.gdx.pay.g.a.a_2) store.billing).b();
                }
            });
        }

        @Override
        public void b(){}
        
        @Override
        public void a(Throwable e){

        }

        @Override
        public void b(Throwable e)
        {
            Gdx.app.error("IAP", "Error when trying to install PurchaseManager", e);
            Gdx.app.postRunnable(new Runnable(){
                @Override
                public void run(){
                	removeAdsButton.refreshInfo();
                	starterButton.refreshInfo();
                	bigButton.refreshInfo();
                	superButton.refreshInfo();
                	megaButton.refreshInfo();
                	ultimateButton.refreshInfo();
                    ((com.badlogic.gdx.pay.g.a.a_2) store.billing).b();
                }
            });
        }

        @Override
        public void c(Throwable e){

        }
    }
}
