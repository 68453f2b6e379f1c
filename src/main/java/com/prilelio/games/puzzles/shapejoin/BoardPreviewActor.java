/*
 * Draws the owning SettingsScreen's colorTexture, stretched over this actor's bounds.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws the gameplay screen's color texture region.
 */
class BoardPreviewActor extends Actor {
   final SettingsScreen owner;

   BoardPreviewActor(SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      // The field is read on every draw, so a texture the screen swaps in shows on the next frame.
      batch.draw(this.owner.colorTexture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
   }
}
