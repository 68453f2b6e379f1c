// Maps the build's short name for TextureRegionDrawable onto libGDX.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class m extends TextureRegionDrawable {

    public m(TextureRegion region) {
        super(region);
    }

    public m(Texture texture) {
        super(texture);
    }
}
