// Maps the build's short name for Table onto libGDX; d(actor) and U() hand out the real cells wrapped
// in the Cell adapter d.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class x extends Table {

    public void b(Actor actor) {
        addActor(actor);
    }

    public d d(Actor actor) {
        return new d(add(actor));
    }

    public void d(boolean fillParent) {
        setFillParent(fillParent);
    }

    public d U() {
        return new d(row());
    }

    public void e(float width, float height) {
        setSize(width, height);
    }
}
