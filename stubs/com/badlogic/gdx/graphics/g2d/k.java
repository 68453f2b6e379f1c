// Maps the build's short name for Sprite onto libGDX.
package com.badlogic.gdx.graphics.g2d;

public class k extends Sprite {

    public k(TextureRegion region) {
        super(region);
    }

    public void a(float degrees) {
        setRotation(degrees);
    }

    public void a(Batch batch) {
        draw(batch);
    }

    public void a(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void b(float x, float y) {
        setPosition(x, y);
    }

    public void d(float width, float height) {
        setSize(width, height);
    }

    public float m() {
        return getX();
    }
}
