// Maps the build's short name for MoveToAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public class f extends MoveToAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    public void a(float x, float y) {
        setPosition(x, y);
    }

    public void b(float duration) {
        setDuration(duration);
    }
}
