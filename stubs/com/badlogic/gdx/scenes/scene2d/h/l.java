// Maps the build's short name for SequenceAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class l extends SequenceAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    public void a(Action action) {
        addAction(action);
    }
}
