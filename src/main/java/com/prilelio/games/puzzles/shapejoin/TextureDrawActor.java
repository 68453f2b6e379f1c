/*
 * Draws the game screen's gem1 texture region scaled to this actor's x, y, width and height,
 * fetching the region from the asset singleton on every draw; the constructor keeps nothing.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 按自身的位置和尺寸绘制一个纹理区域。
 */

class TextureDrawActor extends Actor {
    TextureDrawActor(final ShapeJoinBoard board){

    }
    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        //basic texture
        TextureRegion region = GameAssets.INSTANCE.getGameScreen().gem1;
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}
