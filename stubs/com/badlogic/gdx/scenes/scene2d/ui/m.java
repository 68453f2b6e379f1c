// Maps the build's short name for Label onto libGDX; its style m.a_2's short fields a/b (font, colour)
// are copied into the real ones when the label is built.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class m extends Label {

    public static class a_2 extends Label.LabelStyle {
        public BitmapFont a;
        public Color b;
    }

    public m(CharSequence text, a_2 style) {
        super(text, s(style));
    }

    private static a_2 s(a_2 style) {
        style.font = style.a;
        style.fontColor = style.b;
        return style;
    }

    public float A() {
        return getWidth();
    }

    public float C() {
        return getY();
    }

    public float o() {
        return getHeight();
    }

    public void a(String text) {
        setText(text);
    }

    public void a(Color color) {
        setColor(color);
    }

    public void b(boolean visible) {
        setVisible(visible);
    }

    public void c(float x, float y) {
        setPosition(x, y);
    }

    public void d(boolean fillParent) {
        setFillParent(fillParent);
    }
}
