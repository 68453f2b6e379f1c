/*
 * Builds a level picker with 25 numbered buttons on a 5x5 grid, plus home, page-step and
 * ten-page-skip buttons and a page label. The same 25 buttons serve every page: showPage rewrites
 * their numbers and picks the locked or unlocked style. The click listeners read currentPage and
 * that style back. show makes this screen the input processor and opens the page that holds the
 * player's current level.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.Gdx;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Level selection screen showing 25 level buttons per page with page navigation buttons. */
public class LevelSelectScreen extends BaseScreen {
   /**
    * Zero-based page index. The page and skip listeners pass values relative to it into showPage.
    */
   int currentPage;
   /**
    * Total shown in the label, from levelCount / 25 with integer division, so 100 levels give 4.
    * It is static, so each constructor call rewrites it.
    */
   private static int pageCount;
   /**
    * Bottom-left corners of the grid cells, with index 0 at the top left, filled row by row.
    */
   private Position[] tiles;
   private float tileSize;
   private TextButton.TextButtonStyle lockedStyle;
   /**
    * Package-visible because LevelSelectListener compares a button's style to it by reference to
    * tell whether a level is unlocked.
    */
   TextButton.TextButtonStyle unlockedStyle;
   private TextButton[] levelButtons;
   private Button homeButton;
   private Button nextPageButton;
   private Button previousPageButton;
   private Button skipForwardButton;
   private Button skipBackButton;
   private Label pageLabel;

   public LevelSelectScreen(ShapeJoinGame game, LayoutMetrics metrics) {
      super(game, metrics);
      pageCount = ShapeJoinLevels.levelCount / 25;
      this.tiles = new Position[25];
      // Tiles are 80% of the tile size but spaced a full height plus one apart. With height 100
      // that gives tile 80, pitch 101 and gap 21.
      this.tileSize = this.layout.getTileSize() * 0.8F;
      this.tiles = new Position[25];
      float tileStep = this.layout.getTileSize();
      int i = 0;

      // 5x5 grid of tile positions, top row first
      for(int tile = 0; tile < 25; ++tile) {
         // The column comes from the remainder and the row from the quotient, inverted so tile 0
         // sits on the top row. The grid starts one step above the board origin. Tile 7 gives col
         // 2 and row 3, so x is boardX + 2*step + 2.
         float originX = this.layout.getBoardX();
         float col = (float)(tile % 5);
         float originY = this.layout.getBoardY();
         originY += tileStep;
         float row = (float)(4 - tile / 5);
         this.tiles[tile] = new Position(originX + col * tileStep + col, originY + row * tileStep + row);
      }

      this.lockedStyle = new TextButton.TextButtonStyle();
      this.lockedStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().locked));
      this.lockedStyle.font = this.layout.getFontPlain();
      this.lockedStyle.fontColor = Color.valueOf("52220b");
      this.unlockedStyle = new TextButton.TextButtonStyle();
      this.unlockedStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().unlocked));
      this.unlockedStyle.font = this.layout.getFontPlain();
      this.unlockedStyle.fontColor = Color.valueOf("52220b");
      this.levelButtons = new TextButton[25];

      while(i < 25) {
         // Labels get one space of padding on each side, and readers trim it off. Every button
         // starts locked until showPage restyles it.
         this.levelButtons[i] = new TextButton(new StringBuilder(" ").append(String.valueOf(i + 1)).append(" ").toString(), this.lockedStyle);
         this.levelButtons[i].addListener(new LevelSelectListener(this));
         this.levelButtons[i].setBounds(this.tiles[i].getX(), this.tiles[i].getY(), this.tileSize, this.tileSize);
         this.addActor(this.levelButtons[i]);
         ++i;
      }

      Button.ButtonStyle homeStyle = new Button.ButtonStyle();
      homeStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().home));
      this.homeButton = new Button(homeStyle);
      this.homeButton.addListener(new BackToMenuListener(this));
      float homeButtonSize = this.layout.getTileSize() * 0.6F;
      // The button side is 0.6 of the tile size, inset a tenth of that height. With height 100
      // the 60-unit button sits at x 10, vertical position screenHeight minus 70.
      this.homeButton.setBounds(this.layout.getTileSize() / 10.0F, this.screenHeight - this.layout.getTileSize() / 10.0F - homeButtonSize, homeButtonSize, homeButtonSize);
      this.addActor(this.homeButton);
      Button.ButtonStyle nextStyle = new Button.ButtonStyle();
      nextStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().levelNext));
      this.nextPageButton = new Button(nextStyle);
      this.nextPageButton.addListener(new NextPageListener(this));

      Button.ButtonStyle prevStyle = new Button.ButtonStyle();
      prevStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().levelPrev));
      this.previousPageButton = new Button(prevStyle);
      this.previousPageButton.addListener(new PreviousPageListener(this));


      Button.ButtonStyle skipForwardStyle = new Button.ButtonStyle();
      skipForwardStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().levelNext2));
      this.skipForwardButton = new Button(skipForwardStyle);
      this.skipForwardButton.addListener(new SkipForwardListener(this));

      Button.ButtonStyle skipBackStyle = new Button.ButtonStyle();
      skipBackStyle.up = new TextureRegionDrawable(new TextureRegion(GameAssets.INSTANCE.getLevel().levelPrev2));
      this.skipBackButton = new Button(skipBackStyle);
      this.skipBackButton.addListener(new SkipBackListener(this));

      // tiles[24] is the bottom-right cell, so the navigation row sits one and a half button sides
      // below the grid's bottom row.
      float navBottomY = this.tiles[24].getY() - this.tileSize * 1.5F;
      // The row uses grid columns 0 to 4 as skip back, previous, an empty centre, next and skip
      // forward.
      this.previousPageButton.setBounds(this.tiles[21].getX(), navBottomY, this.tileSize, this.tileSize);
      this.nextPageButton.setBounds(this.tiles[23].getX(), navBottomY, this.tileSize, this.tileSize);
      this.skipBackButton.setBounds(this.tiles[20].getX(), navBottomY, this.tileSize, this.tileSize);
      this.skipForwardButton.setBounds(this.tiles[24].getX(), navBottomY, this.tileSize, this.tileSize);
      this.addActor(this.previousPageButton);
      this.addActor(this.skipBackButton);
      this.addActor(this.nextPageButton);
      this.addActor(this.skipForwardButton);
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.font = this.layout.getFontLarge();
      labelStyle.fontColor = Color.valueOf("320d00");
      // Placeholder text. show calls showPage, which sets the real text and position.
      this.pageLabel = new Label("title", labelStyle);
      this.addActor(this.pageLabel);
   }

   /**
    * Pages outside 0 to 156 are ignored, but the label is refreshed either way. Button i shows
    * level page*25+i+1 and is locked when that level exceeds game.getLevel(), though level 1 is
    * never locked. With getLevel 30 on page 1, levels 26 to 30 are unlocked and 31 to 50 are
    * locked.
    */
   void showPage(int page) {
      if(page>=0 && page<157) {
         this.currentPage = page;

         for(int i = 0; i < 25; ++i) {
            this.levelButtons[i].setText(new StringBuilder(" ").append(String.valueOf(this.currentPage * 25 + i + 1)).append(" ").toString());
            TextButton levelButton = this.levelButtons[i];
            int levelNumber = Integer.valueOf(levelButton.getText().toString().trim());
            levelButton.setStyle(levelNumber != 1 && levelNumber > this.game.getLevel() ? this.lockedStyle : this.unlockedStyle);
            updatePageLabel();
         }
      }
      updatePageLabel();
   }

   private void updatePageLabel() {
      // Shows the one-based page over pageCount, so index 2 with 40 pages gives "3 / 40".
      String text = (currentPage+1) + " / " + pageCount;
      this.pageLabel.setText(text);
      // The measured [width, height] is used for centring and to place the label's bottom one tile
      // size plus the text height below the top edge.
      float[] textSize = this.layout.measureText(text, this.layout.getFontLarge());
      // The label is centered horizontally by measured width. For example, screenWidth 480 and text width 80
      // give 200.
      this.pageLabel.setPosition((this.screenWidth - textSize[0]) * 0.5F, this.screenHeight - this.layout.getTileSize() - textSize[1]);
   }

   @Override
   public void show() {
      super.show();
      // Input goes to this stage while the screen is shown, so its buttons receive clicks.
      Gdx.input.setInputProcessor(this);
      this.background = this.layout.getBackgroundTexture();
      // Opens the page of the current level: level 30 gives (30-1)/25 = 1, and level 25 gives 0.
      this.showPage((this.game.getLevel() - 1) / 25);
   }
}
