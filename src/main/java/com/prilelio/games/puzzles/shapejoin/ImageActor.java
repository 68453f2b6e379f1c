package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

/**
 * Draws the game screen's shared region into this actor's box from the four values below; alpha is
 * not used.
 */
class ImageActor extends b_2 {

    ImageActor(ShapeJoinBoard window) {
    }

    @Override
    public void a(a_2 canvas, float alpha) {
        n image = GameAssets.INSTANCE.getGameScreen().electricCenter;
        l canvas1 = (l) canvas;
        float left = this.B();
        float top = this.C();
        float width = this.A();
        float height = this.o();
        canvas1.a(image, left, top, width, height);
    }
}
