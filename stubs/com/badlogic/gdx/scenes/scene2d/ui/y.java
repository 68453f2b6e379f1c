// Maps the build's short name for TextButton onto libGDX; its style y.a_2's short fields a/o/p (up,
// font, font colour) are copied into the real ones when the style is given and before each draw.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class y extends TextButton {

    public static class a_2 extends TextButton.TextButtonStyle {
        public Drawable a;
        public BitmapFont o;
        public Color p;
    }

    public y(String text, a_2 style) {
        super(text, s(style));
    }

    private static a_2 s(a_2 style) {
        style.up = style.a;
        style.font = style.o;
        style.fontColor = style.p;
        return style;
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

    public CharSequence Y() {
        return getText();
    }

    public void a(String text) {
        setText(text);
    }

    public void a(a_2 style) {
        setStyle(s(style));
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
}
