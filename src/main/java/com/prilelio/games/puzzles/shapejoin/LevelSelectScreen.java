package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.Gdx;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/** Level selection screen showing 25 level buttons per page with page navigation buttons. */
public class LevelSelectScreen extends BaseScreen {
   int currentPage;
   private static int pageCount;
   private Position[] tiles;
   private float tileSize;
   private com.badlogic.gdx.scenes.scene2d.ui.y.a_2 lockedStyle;
   com.badlogic.gdx.scenes.scene2d.ui.y.a_2 unlockedStyle;
   private com.badlogic.gdx.scenes.scene2d.ui.y[] levelButtons;
   private com.badlogic.gdx.scenes.scene2d.ui.c homeButton;
   private com.badlogic.gdx.scenes.scene2d.ui.c nextPageButton;
   private com.badlogic.gdx.scenes.scene2d.ui.c previousPageButton;
   private com.badlogic.gdx.scenes.scene2d.ui.c skipForwardButton;
   private com.badlogic.gdx.scenes.scene2d.ui.c skipBackButton;
   private com.badlogic.gdx.scenes.scene2d.ui.m pageLabel;

   public LevelSelectScreen(ShapeJoinGame game, LayoutMetrics metrics) {
      super(game, metrics);
      // Integer division drops a partial page, so 130 levels give 5. This count only feeds the
      // page label. showPage bounds pages by the fixed 157.
      pageCount = ShapeJoinLevels.levelCount / 25;
      this.tiles = new Position[25];
      // Tiles are 80% of the board height but spaced a full height plus one apart. With height 100
      // that gives tile 80, pitch 101 and gap 21.
      this.tileSize = this.assets.getBoardHeight() * 0.8F;
      this.tiles = new Position[25];
      float tileStep = this.assets.getBoardHeight();
      int i = 0;

      // 5x5 grid of tile positions, top row first
      for(int tile = 0; tile < 25; ++tile) {
         float originX = this.assets.getBoardX();
         float col = (float)(tile % 5);
         float originY = this.assets.getBoardY();
         // The whole grid sits one step above the board Y, so the bottom row starts at boardY +
         // step.
         originY += tileStep;
         // Tiles 0 to 4 land in row 4, so the lowest levels on a page are at the top and tile 24
         // is bottom right.
         float row = (float)(4 - tile / 5);
         // Each row and column adds one extra unit. Column 2 with step 100 gives originX + 202.
         this.tiles[tile] = new Position(originX + col * tileStep + col, originY + row * tileStep + row);
      }

      this.lockedStyle = new com.badlogic.gdx.scenes.scene2d.ui.y.a_2();
      this.lockedStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().locked));
      this.lockedStyle.o = this.assets.getFontPlain();
      this.lockedStyle.p = com.badlogic.gdx.graphics.b_2.a("52220b");
      this.unlockedStyle = new com.badlogic.gdx.scenes.scene2d.ui.y.a_2();
      this.unlockedStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().unlocked));
      this.unlockedStyle.o = this.assets.getFontPlain();
      this.unlockedStyle.p = com.badlogic.gdx.graphics.b_2.a("52220b");
      this.levelButtons = new com.badlogic.gdx.scenes.scene2d.ui.y[25];

      while(i < 25) {
         // Labels are padded with spaces. Every reader trims before parsing the number.
         this.levelButtons[i] = new com.badlogic.gdx.scenes.scene2d.ui.y(new StringBuilder(" ").append(String.valueOf(i + 1)).append(" ").toString(), this.lockedStyle);
         this.levelButtons[i].b(new LevelSelectListener(this));
         this.levelButtons[i].b(this.tiles[i].getX(), this.tiles[i].getY(), this.tileSize, this.tileSize);
         this.a(this.levelButtons[i]);
         ++i;
      }

      com.badlogic.gdx.scenes.scene2d.ui.c.a_2 homeStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
      homeStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().home));
      this.homeButton = new com.badlogic.gdx.scenes.scene2d.ui.c(homeStyle);
      this.homeButton.b(new BackToMenuListener(this));
      float homeButtonSize = this.assets.getBoardHeight() * 0.6F;
      // The button side is 0.6 of the board height, inset a tenth of that height. With height 100
      // the 60-unit button sits at x 10, vertical position y minus 70.
      this.homeButton.b(this.assets.getBoardHeight() / 10.0F, this.y - this.assets.getBoardHeight() / 10.0F - homeButtonSize, homeButtonSize, homeButtonSize);
      this.a(this.homeButton);
      com.badlogic.gdx.scenes.scene2d.ui.c.a_2 nextStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
      nextStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().levelNext));
      this.nextPageButton = new com.badlogic.gdx.scenes.scene2d.ui.c(nextStyle);
      this.nextPageButton.b(new NextPageListener(this));

      com.badlogic.gdx.scenes.scene2d.ui.c.a_2 prevStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
      prevStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().levelPrev));
      this.previousPageButton = new com.badlogic.gdx.scenes.scene2d.ui.c(prevStyle);
      this.previousPageButton.b(new PreviousPageListener(this));


      com.badlogic.gdx.scenes.scene2d.ui.c.a_2 skipForwardStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
      skipForwardStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().levelNext2));
      this.skipForwardButton = new com.badlogic.gdx.scenes.scene2d.ui.c(skipForwardStyle);
      this.skipForwardButton.b(new SkipForwardListener(this));

      com.badlogic.gdx.scenes.scene2d.ui.c.a_2 skipBackStyle = new com.badlogic.gdx.scenes.scene2d.ui.c.a_2();
      skipBackStyle.a = new com.badlogic.gdx.scenes.scene2d.utils.m(new com.badlogic.gdx.graphics.g2d.n(GameAssets.INSTANCE.getLevel().levelPrev2));
      this.skipBackButton = new com.badlogic.gdx.scenes.scene2d.ui.c(skipBackStyle);
      this.skipBackButton.b(new SkipBackListener(this));

      // The navigation row sits 1.5 tile sizes below the bottom grid row. It reuses columns 0, 1,
      // 3 and 4 and leaves column 2 empty.
      float navBottomY = this.tiles[24].getY() - this.tileSize * 1.5F;
      this.previousPageButton.b(this.tiles[21].getX(), navBottomY, this.tileSize, this.tileSize);
      this.nextPageButton.b(this.tiles[23].getX(), navBottomY, this.tileSize, this.tileSize);
      this.skipBackButton.b(this.tiles[20].getX(), navBottomY, this.tileSize, this.tileSize);
      this.skipForwardButton.b(this.tiles[24].getX(), navBottomY, this.tileSize, this.tileSize);
      this.a(this.previousPageButton);
      this.a(this.skipBackButton);
      this.a(this.nextPageButton);
      this.a(this.skipForwardButton);
      com.badlogic.gdx.scenes.scene2d.ui.m.a_2 labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.m.a_2();
      labelStyle.a = this.assets.getFontLarge();
      labelStyle.b = com.badlogic.gdx.graphics.b_2.a("320d00");
      // This is placeholder text. updatePageLabel replaces it whenever a page is shown.
      this.pageLabel = new com.badlogic.gdx.scenes.scene2d.ui.m("title", labelStyle);
      this.a(this.pageLabel);
   }

   void showPage(int PageNo) {
      // Valid pages are 0 to 156. Any other value keeps the current page, but the label is still
      // refreshed below.
      if(PageNo>=0 && PageNo<157) {
         this.currentPage = PageNo;

         for(int i = 0; i < 25; ++i) {
            // Page p, slot i shows level p*25 + i + 1, so page 2 slot 0 is level 51.
            this.levelButtons[i].a(new StringBuilder(" ").append(String.valueOf(this.currentPage * 25 + i + 1)).append(" ").toString());
            com.badlogic.gdx.scenes.scene2d.ui.y levelButton = this.levelButtons[i];
            int levelNumber = Integer.valueOf(levelButton.Y().toString().trim());
            // Level 1 is always unlocked, and others unlock up to game.getLevel(). With 40, every
            // level above 40 is locked.
            levelButton.a(levelNumber != 1 && levelNumber > this.game.getLevel() ? this.lockedStyle : this.unlockedStyle);
            updatePageLabel();
         }
      }
      updatePageLabel();
   }

   private void updatePageLabel() {
      // The page shown is 1-based, so currentPage 0 with 5 pages reads "1 / 5".
      String text = (currentPage+1) + " / " + pageCount;
      this.pageLabel.a(text);
      float[] size = this.assets.measureText(text, this.assets.getFontLarge());
      // The label is centered horizontally by measured width. For example, x 480 and text width 80
      // give 200.
      this.pageLabel.c((this.x - size[0]) * 0.5F, this.y - this.assets.getBoardHeight() - size[1]);
   }

   @Override
   public void show() {
      super.show();
      Gdx.input.setInputProcessor(this);
      this.background = this.assets.getBackgroundTexture();
      // The screen opens on the page holding the game's level. Level 60 opens page 2, which holds
      // levels 51 to 75.
      this.showPage((this.game.getLevel() - 1) / 25);
   }
}
