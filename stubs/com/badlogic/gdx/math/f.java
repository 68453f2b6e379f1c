// Maps the build's short name for MathUtils onto libGDX (MathUtils is final, so this only delegates).
package com.badlogic.gdx.math;

public final class f {

    private f() {
    }

    public static float a(float y, float x) {
        return MathUtils.atan2(y, x);
    }
}
