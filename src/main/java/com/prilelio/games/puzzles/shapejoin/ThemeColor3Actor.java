package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Actor that draws the gameplay screen's third shape texture region. */
class ThemeColor3Actor extends Actor {
   final SettingsScreen owner;

   ThemeColor3Actor(SettingsScreen owner) {
      this.owner = owner;
   }

   /**
    * shapeTexture3 is read from the owner on every draw, so replacing that field changes what is
    * drawn.
    */
   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.draw(this.owner.shapeTexture3, this.getX(), this.getY(), this.getWidth(), this.getHeight());
   }
}
