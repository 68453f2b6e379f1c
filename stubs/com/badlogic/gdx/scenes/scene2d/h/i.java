// Maps the build's short name for RepeatAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class i extends RepeatAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    public void a(int count) {
        setCount(count);
    }

    public void a(Action action) {
        setAction(action);
    }
}
