// Maps the build's short name for AlphaAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class b_2 extends AlphaAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    public void a(Interpolation interpolation) {
        setInterpolation(interpolation);
    }

    public void b(float duration) {
        setDuration(duration);
    }

    public void d(float alpha) {
        setAlpha(alpha);
    }
}
