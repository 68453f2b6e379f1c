package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ImageActor3 extends b_2 {

ImageActor3(ShapeJoinBoard helpScreen) {
}

@Override
public void a(a_2 x1, float x2) {
	n t = GameAssets.INSTANCE.getGameScreen().gem3;
	l x = (l) x1;
	x.a(t, B(), C(), A(), o());
}

}
