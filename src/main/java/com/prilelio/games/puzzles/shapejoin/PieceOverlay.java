package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Draws a cell background and at most one overlay image over it. It never takes touch input.
 */
public class PieceOverlay extends b_2 {
   /**
    * Each index is -1 when unused. Only the values 1 to 5 select an overlay image.
    */
   private int bottomIndex = -1;
   private int middleIndex = -1;
   private int topIndex = -1;

   public PieceOverlay() {
      // Touch events pass through to whatever lies beneath, so the overlay never blocks input.
      this.a(Touchable.disabled);
   }

   @Override
   public void a(a_2 batch, float parentAlpha) {
      n background = GameAssets.INSTANCE.getGameScreen().invisibleCell;
      float x = this.B();
      float y = this.C();
      float width = this.A();
      float height = this.o();
      // The cast assumes the batch passed in is always an l. Any other batch type throws
      // ClassCastException.
      l spriteBatch = (l)batch;
      // The background is drawn first so that any overlay lands on top of it, in the same bounds.
      spriteBatch.a(background, x, y, width, height);
      n region;
      // The three chains are independent, but each setter clears the other two indices, so at most
      // one overlay draws. An index outside 1 to 5 leaves only the background.
      if (this.topIndex == 1) {
         region = GameAssets.INSTANCE.getPack().tile181Rotation1;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.topIndex == 2) {
         region = GameAssets.INSTANCE.getPack().tile181Rotation2;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.topIndex == 3) {
         region = GameAssets.INSTANCE.getPack().tile181Rotation3;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.topIndex == 4) {
         region = GameAssets.INSTANCE.getPack().tile181Rotation4;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.topIndex == 5) {
         region = GameAssets.INSTANCE.getPack().tile181Rotation5;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      }

      if (this.middleIndex == 1) {
         region = GameAssets.INSTANCE.getPack().tile179Rotation1;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.middleIndex == 2) {
         region = GameAssets.INSTANCE.getPack().tile179Rotation2;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.middleIndex == 3) {
         region = GameAssets.INSTANCE.getPack().tile179Rotation3;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.middleIndex == 4) {
         region = GameAssets.INSTANCE.getPack().tile179Rotation4;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.middleIndex == 5) {
         region = GameAssets.INSTANCE.getPack().tile179Rotation5;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      }

      if (this.bottomIndex == 1) {
         region = GameAssets.INSTANCE.getPack().tile173Rotation1;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.bottomIndex == 2) {
         region = GameAssets.INSTANCE.getPack().tile173Rotation2;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.bottomIndex == 3) {
         region = GameAssets.INSTANCE.getPack().tile173Rotation3;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.bottomIndex == 4) {
         region = GameAssets.INSTANCE.getPack().tile173Rotation4;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      } else if (this.bottomIndex == 5) {
         region = GameAssets.INSTANCE.getPack().tile173Rotation5;
         spriteBatch.a(region, this.B(), this.C(), this.A(), this.o());
      }

   }

   /**
    * Setting one position drops any overlay chosen for the other two.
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
