// Maps the build's short name for SpriteBatch onto libGDX (Stage adapters are built with one).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class l extends SpriteBatch implements a_2 {

    public void a() {
        begin();
    }

    public void b() {
        end();
    }

    public void a(Color tint) {
        setColor(tint);
    }

    public void a(int srcFunc, int dstFunc) {
        setBlendFunction(srcFunc, dstFunc);
    }

    public void a(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    public void a(Texture texture, float x, float y, float width, float height) {
        draw(texture, x, y, width, height);
    }

    public void a(Texture texture, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation, int srcX, int srcY,
            int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
        draw(texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation, srcX, srcY,
                srcWidth, srcHeight, flipX, flipY);
    }
}
