// Maps the build's short name b_2 of scene2d.utils onto libGDX's ActorGestureListener (a listener of
// that package whose void (event, x, y, pointer, button) callback fires on touch down): touchDown
// reaches the short-named override a(..).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class b_2 extends ActorGestureListener {

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        a(event, x, y, pointer, button);
    }

    public void a(InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
    }
}
