// Maps the build's short name for DelayAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class c extends DelayAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    public void b() {
        restart();
    }

    public void c(float duration) {
        setDuration(duration);
    }
}
