// Maps the build's short name for Stage onto libGDX; it is also a Screen (com.badlogic.gdx.h). Built
// like Stage() but with the SpriteBatch adapter l, so the code's (l) casts of its batch hold.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class g extends Stage implements com.badlogic.gdx.h {

    public g() {
        super(new ScalingViewport(Scaling.stretch, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
                new OrthographicCamera()), new com.badlogic.gdx.graphics.g2d.l());
    }

    /** Stage() owns its batch, so this one is released with the stage too. */
    @Override
    public void dispose() {
        super.dispose();
        getBatch().dispose();
    }

    public void a(Actor actor) {
        addActor(actor);
    }

    public void a(Action action) {
        addAction(action);
    }

    public void c(float delta) {
        act(delta);
    }

    public void s() {
        draw();
    }

    /** The code passes the real getBatch() where the short Batch type a_2 is wanted. */
    @Override
    public com.badlogic.gdx.graphics.g2d.a_2 getBatch() {
        return (com.badlogic.gdx.graphics.g2d.a_2) super.getBatch();
    }

    public com.badlogic.gdx.graphics.g2d.a_2 v() {
        return getBatch();
    }

    public Array<Actor> u() {
        return getActors();
    }

    public Viewport C() {
        return getViewport();
    }
}
