// Maps the build's short name for Color onto libGDX.
package com.badlogic.gdx.graphics;

public class b_2 extends Color {

    public static final b_2 e = new b_2(1f, 1f, 1f, 1f);

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public static b_2 a(String hex) {
        b_2 color = new b_2(0f, 0f, 0f, 0f);
        valueOf(hex, color);
        return color;
    }
}
