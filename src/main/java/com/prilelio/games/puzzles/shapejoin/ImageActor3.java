package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

class ImageActor3 extends Actor {

ImageActor3(ShapeJoinBoard board) {
}

@Override
public void draw(Batch batch, float parentAlpha) {
	TextureRegion region = GameAssets.INSTANCE.getGameScreen().gem3;
	batch.draw(region, getX(), getY(), getWidth(), getHeight());
}

}
