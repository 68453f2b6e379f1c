// Maps the build's short name for ClickListener onto libGDX: clicked reaches the short-named override
// b(..), and b(..) reaches the real clicked.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class e extends ClickListener {

    @Override
    public void clicked(InputEvent event, float x, float y) {
        b(event, x, y);
    }

    public void b(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }
}
