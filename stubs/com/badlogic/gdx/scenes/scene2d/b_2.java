// Maps the build's short name for Actor onto libGDX: the short members delegate to the real ones, and
// draw/setBounds/setPosition reach the short-named overrides (and the short names reach the real ones).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public class b_2 extends Actor {

    @Override
    public void draw(Batch batch, float parentAlpha) {
        a((com.badlogic.gdx.graphics.g2d.a_2) batch, parentAlpha);
    }

    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        b(x, y, width, height);
    }

    public void b(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
    }

    @Override
    public void setPosition(float x, float y) {
        c(x, y);
    }

    public void c(float x, float y) {
        super.setPosition(x, y);
    }

    @Override
    public void setPosition(float x, float y, int alignment) {
        a(x, y, alignment);
    }

    public void a(float x, float y, int alignment) {
        super.setPosition(x, y, alignment);
    }

    /** Actor.clear() under its short name. */
    public void i() {
        clear();
    }

    public float A() {
        return getWidth();
    }

    public float B() {
        return getX();
    }

    public float C() {
        return getY();
    }

    public void G() {
        toFront();
    }

    public void a(Action action) {
        addAction(action);
    }

    public void a(Color color) {
        setColor(color);
    }

    public void a(Touchable touchable) {
        setTouchable(touchable);
    }

    public void b(boolean visible) {
        setVisible(visible);
    }

    public boolean b(EventListener listener) {
        return addListener(listener);
    }

    public void b(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void d(float x) {
        setX(x);
    }

    public void d(float scaleX, float scaleY) {
        setScale(scaleX, scaleY);
    }

    public void e(float width, float height) {
        setSize(width, height);
    }

    public void j() {
        clearActions();
    }

    public float o() {
        return getHeight();
    }

    public Group s() {
        return getParent();
    }

    public float v() {
        return getScaleX();
    }

    public float w() {
        return getScaleY();
    }
}
