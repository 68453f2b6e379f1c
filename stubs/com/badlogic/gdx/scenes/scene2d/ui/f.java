// Maps the build's short name for Container onto libGDX.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class f<T extends Actor> extends Container<T> {

    public f(T actor) {
        super(actor);
    }

    public void G() {
        toFront();
    }

    public void a(Action action) {
        addAction(action);
    }

    public void b(boolean visible) {
        setVisible(visible);
    }

    public void b(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void c(boolean transform) {
        setTransform(transform);
    }

    public void c(float x, float y) {
        setPosition(x, y);
    }

    public void d(float scaleX, float scaleY) {
        setScale(scaleX, scaleY);
    }

    public void e(float width, float height) {
        setSize(width, height);
    }
}
