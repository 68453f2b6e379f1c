/*
 * Draws one board cell as a non-interactive overlay: the invisible-cell background first, then at
 * most one shape image on top, chosen from three index fields. A top index of 1 to 5 selects a
 * square, a middle index a circle and a bottom index a triangle. Each setter stores its own index
 * and resets the other two to -1, so only one layer is ever set. The draw method reads the fields
 * every time it runs.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PieceOverlay extends Actor {
   /**
    * -1 means no shape for that layer; with all three at -1, as after construction, only the
    * background is drawn.
    */
   private int bottomIndex = -1;
   private int middleIndex = -1;
   private int topIndex = -1;

   public PieceOverlay() {
      // With touch disabled, scene2d hit testing skips this actor, so clicks reach the actors
      // beneath it.
      this.setTouchable(Touchable.disabled);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      // The background is drawn at the actor's full bounds before any shape, so the shape sits on
      // top of it.
      TextureRegion background = GameAssets.INSTANCE.getGameScreen().invisibleCell;
      float x = this.getX();
      float y = this.getY();
      float width = this.getWidth();
      float height = this.getHeight();
      batch.draw(background, x, y, width, height);
      TextureRegion region;
      // Values outside 1 to 5 match no branch and draw no square.
      if (this.topIndex == 1) {
         region = GameAssets.INSTANCE.getPack().square1;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.topIndex == 2) {
         region = GameAssets.INSTANCE.getPack().square2;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.topIndex == 3) {
         region = GameAssets.INSTANCE.getPack().square3;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.topIndex == 4) {
         region = GameAssets.INSTANCE.getPack().square4;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.topIndex == 5) {
         region = GameAssets.INSTANCE.getPack().square5;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      }

      // For example, after setMiddleIndex(3) this branch draws circle3, while the square and
      // triangle chains draw nothing.
      if (this.middleIndex == 1) {
         region = GameAssets.INSTANCE.getPack().circle1;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.middleIndex == 2) {
         region = GameAssets.INSTANCE.getPack().circle2;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.middleIndex == 3) {
         region = GameAssets.INSTANCE.getPack().circle3;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.middleIndex == 4) {
         region = GameAssets.INSTANCE.getPack().circle4;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.middleIndex == 5) {
         region = GameAssets.INSTANCE.getPack().circle5;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      }

      if (this.bottomIndex == 1) {
         region = GameAssets.INSTANCE.getPack().triangle1;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.bottomIndex == 2) {
         region = GameAssets.INSTANCE.getPack().triangle2;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.bottomIndex == 3) {
         region = GameAssets.INSTANCE.getPack().triangle3;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.bottomIndex == 4) {
         region = GameAssets.INSTANCE.getPack().triangle4;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      } else if (this.bottomIndex == 5) {
         region = GameAssets.INSTANCE.getPack().triangle5;
         batch.draw(region, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      }

   }

   /**
    * Clearing the top and bottom indices keeps the one-shape rule; setMiddleIndex(-1) therefore
    * leaves the overlay showing only the background.
    */
   public void setMiddleIndex(int middleIndex) {
      this.middleIndex = middleIndex;
      this.topIndex = -1;
      this.bottomIndex = -1;
   }

   public void setTopIndex(int topIndex) {
      this.middleIndex = -1;
      this.topIndex = topIndex;
      this.bottomIndex = -1;
   }

   public void setBottomIndex(int bottomIndex) {
      this.middleIndex = -1;
      this.topIndex = -1;
      this.bottomIndex = bottomIndex;
   }

   /**
    * Each getter returns -1 unless its own setter was the most recent setter called.
    */
   public int getBottomIndex() {
      return this.bottomIndex;
   }

   public int getMiddleIndex() {
      return this.middleIndex;
   }

   public int getTopIndex() {
      return this.topIndex;
   }
}
