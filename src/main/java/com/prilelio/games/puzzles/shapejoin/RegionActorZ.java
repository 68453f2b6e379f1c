package com.prilelio.games.puzzles.shapejoin;

/** Actor that draws the gameplay screen's fifth shape texture region. */
class RegionActorZ extends com.badlogic.gdx.scenes.scene2d.b_2 {
   final GameplayScreen owner;

   RegionActorZ(GameplayScreen owner) {
      this.owner = owner;
   }

   /**
    * shapeTexture5 is read from the owner on every draw, so replacing that field changes what is
    * drawn.
    */
   @Override
   public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
      ((com.badlogic.gdx.graphics.g2d.l)batch).a(this.owner.shapeTexture5, this.B(), this.C(), this.A(), this.o());
   }
}
