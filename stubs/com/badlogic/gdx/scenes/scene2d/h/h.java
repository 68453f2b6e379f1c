// Maps the build's short name for RemoveListenerAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveListenerAction;

public class h extends RemoveListenerAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    public void a(EventListener listener) {
        setListener(listener);
    }

    public void a(boolean capture) {
        setCapture(capture);
    }
}
