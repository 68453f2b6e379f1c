// Maps the build's short name for TextureRegion onto libGDX. It is an AtlasRegion, so regions taken
// from an atlas (m) keep their packing offsets.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class n extends TextureAtlas.AtlasRegion {

    public n(Texture texture) {
        super(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public n(TextureAtlas.AtlasRegion region) {
        super(region);
    }
}
