// Maps the build's short name for Image onto libGDX.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

public class j extends Image {

    public j(Drawable drawable, Scaling scaling, int align) {
        super(drawable, scaling, align);
    }

    public void a(Action action) {
        addAction(action);
    }

    public void b(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void b(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void d(float scaleX, float scaleY) {
        setScale(scaleX, scaleY);
    }

    public void j() {
        clearActions();
    }
}
