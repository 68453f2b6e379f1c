package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class BackgroundImageActor extends b_2 {

    /**
     * The board argument is not kept. Drawing uses only the shared background asset and this
     * actor's own B, C, A and o values.
     */
    BackgroundImageActor(ShapeJoinBoard board) {
    }

    @Override
    public void a(a_2 batch, float parentAlpha) {
        n region = GameAssets.INSTANCE.getGameScreen().gem5;
        float x = B();
        float y = C();
        float w = A();
        float h = o();
        l spriteBatch = (l) batch;
        spriteBatch.a(region, x, y, w, h);
    }
}
