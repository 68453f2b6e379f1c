// Maps the build's short name for Label onto libGDX; its style m.a_2's short fields a/b (font, colour)
// are copied into the real ones when the label is built (a real LabelStyle is taken as it is).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class m extends Label {

    public static class a_2 extends Label.LabelStyle {
        public BitmapFont a;
        public Color b;
    }

    public m(CharSequence text, LabelStyle style) {
        super(text, s(style));
    }

    private static LabelStyle s(LabelStyle style) {
        if (style instanceof a_2) {
            style.font = ((a_2) style).a;
            style.fontColor = ((a_2) style).b;
        }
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

    public void d(int value) {
        setText(value);
    }
}
