package com.prilelio.games.puzzles.shapejoin;

public class TextureActor extends com.badlogic.gdx.scenes.scene2d.b_2 {
    private com.badlogic.gdx.graphics.g2d.n texture;

    public TextureActor(com.badlogic.gdx.graphics.g2d.n texture) {
        this.texture = texture;
    }

    /**
     * The batch is cast, so any other batch type throws ClassCastException. parentAlpha is not
     * used.
     */
    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        ((com.badlogic.gdx.graphics.g2d.l) batch).a(texture, B(), C(), A(), o());
    }
}
