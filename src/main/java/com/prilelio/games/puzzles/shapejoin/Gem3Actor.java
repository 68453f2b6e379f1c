/*
 * Draws the game screen's gem3 region stretched over this actor's current bounds. It looks the
 * region up in GameAssets on every draw and ignores the board argument.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class Gem3Actor extends Actor {

Gem3Actor(ShapeJoinBoard board) {
}

@Override
public void draw(Batch batch, float parentAlpha) {
	TextureRegion region = GameAssets.INSTANCE.getGameScreen().gem3;
	batch.draw(region, getX(), getY(), getWidth(), getHeight());
}

}
