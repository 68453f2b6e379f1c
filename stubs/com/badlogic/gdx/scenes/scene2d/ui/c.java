// Maps the build's short name for Button onto libGDX; its style c.a_2's short field a (up) is copied
// into the real one when the style is given to the button and again before each draw.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class c extends Button {

    public static class a_2 extends Button.ButtonStyle {
        public Drawable a;
    }

    public c(a_2 style) {
        super(s(style));
    }

    private static a_2 s(a_2 style) {
        style.up = style.a;
        return style;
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

    public float o() {
        return getHeight();
    }

    /** Picks up short style fields written after the style was given (a later style.a = ...). */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        s(V());
        super.draw(batch, parentAlpha);
    }

    public a_2 V() {
        return (a_2) getStyle();
    }

    public void a(a_2 style) {
        setStyle(s(style));
    }

    public void a(Action action) {
        addAction(action);
    }

    public void b(boolean visible) {
        setVisible(visible);
    }

    public void b(EventListener listener) {
        addListener(listener);
    }

    public void b(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void e(float width, float height) {
        setSize(width, height);
    }

    public void f(boolean disabled) {
        setDisabled(disabled);
    }

    public void j() {
        clearActions();
    }
}
