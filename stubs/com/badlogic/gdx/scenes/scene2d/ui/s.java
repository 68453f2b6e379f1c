// Maps the build's short name for ScrollPane onto libGDX.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class s extends ScrollPane {

    public s(Actor widget) {
        super(widget);
    }

    public void O() {
        layout();
    }

    public void b(boolean disableX, boolean disableY) {
        setScrollingDisabled(disableX, disableY);
    }

    public void b(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void e(boolean fadeScrollBars) {
        setFadeScrollBars(fadeScrollBars);
    }

    public void f(float scrollY) {
        setScrollY(scrollY);
    }
}
