package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class ImageActor3 extends Actor {

ImageActor3(ShapeJoinBoard helpScreen) {
}

@Override
public void draw(Batch x1, float x2) {
	TextureRegion t = GameAssets.INSTANCE.getGameScreen().gem3;
	SpriteBatch x = (SpriteBatch) x1;
	x.draw(t, getX(), getY(), getWidth(), getHeight());
}

}
