// Maps the build's short name for TextureAtlas onto libGDX: built from a loaded atlas, whose regions
// it holds as n, so b(name) hands back the same n each time.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.ObjectSet;

public class m extends TextureAtlas {

    public m(TextureAtlas atlas) {
        getTextures().addAll(atlas.getTextures());
        for (AtlasRegion region : atlas.getRegions()) {
            getRegions().add(new n(region));
        }
    }

    public n b(String name) {
        return (n) findRegion(name);
    }

    public ObjectSet<Texture> k() {
        return getTextures();
    }
}
