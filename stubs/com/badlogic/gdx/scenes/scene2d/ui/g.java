// Maps the build's short name for Dialog onto libGDX. The engine's preferred size reaches the short
// d()/e() that dialogs override; M0 is the real ignoreTouchDown listener.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class g extends Dialog {
    public InputListener M0;

    public g(String title, G.d style) {
        super(title, s(style));
        M0 = ignoreTouchDown;
    }

    private static G.d s(G.d style) {
        style.titleFont = style.b;
        style.titleFontColor = style.c;
        return style;
    }

    @Override
    public float getPrefWidth() {
        return d();
    }

    @Override
    public float getPrefHeight() {
        return e();
    }

    public float d() {
        return super.getPrefWidth();
    }

    public float e() {
        return super.getPrefHeight();
    }

    public void a(Drawable background) {
        setBackground(background);
    }

    public void a(Action action) {
        addAction(action);
    }

    public void b(Actor actor) {
        addActor(actor);
    }

    public void b(Action action) {
        hide(action);
    }

    public void b(Stage stage) {
        show(stage);
    }

    public void b(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void c(float x, float y) {
        setPosition(x, y);
    }

    public void f(boolean modal) {
        setModal(modal);
    }

    public void j() {
        clearActions();
    }
}
