package com.prilelio.games.puzzles.shapejoin;

/** Actor that draws the gameplay screen's second shape texture region. */
class RegionActorW extends com.badlogic.gdx.scenes.scene2d.b_2 {
   final GameplayScreen owner;

   RegionActorW(GameplayScreen owner) {
      this.owner = owner;
   }

   /**
    * shapeTexture2 is read from the owner on every draw, so replacing that field changes what is
    * drawn.
    */
   @Override
   public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
      ((com.badlogic.gdx.graphics.g2d.l)batch).a(this.owner.shapeTexture2, this.B(), this.C(), this.A(), this.o());
   }
}
