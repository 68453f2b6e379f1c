package com.prilelio.games.puzzles.shapejoin;

/** Actor that draws the gameplay screen's first shape texture region. */
class RegionActorV extends com.badlogic.gdx.scenes.scene2d.b_2 {
   final GameplayScreen owner;

   RegionActorV(GameplayScreen owner) {
      this.owner = owner;
   }

   /**
    * shapeTexture1 is read from the owner on every draw, so replacing that field changes what is
    * drawn.
    */
   @Override
   public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
      ((com.badlogic.gdx.graphics.g2d.l)batch).a(this.owner.shapeTexture1, this.B(), this.C(), this.A(), this.o());
   }
}
