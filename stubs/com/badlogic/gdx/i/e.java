// Maps the build's short name for AssetManager onto libGDX; atlases asked for as m and sounds asked
// for as j.b_2 are loaded as those types.
package com.badlogic.gdx.i;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.m;

public class e extends AssetManager {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public e() {
        setLoader((Class) m.class, new TextureAtlasLoader(getFileHandleResolver()) {
            @Override
            public TextureAtlas load(AssetManager manager, String fileName, FileHandle file,
                    TextureAtlasParameter parameter) {
                return new m(super.load(manager, fileName, file, parameter));
            }
        });
        setLoader((Class) com.badlogic.gdx.j.b_2.class, new SoundLoader(getFileHandleResolver()));
    }

    public <T> T a(String fileName) {
        return get(fileName);
    }

    public <T> T a(String fileName, Class<T> type) {
        return get(fileName, type);
    }

    public void a(b_2 listener) {
        setErrorListener(listener);
    }

    public <T> void b(String fileName, Class<T> type) {
        load(fileName, type);
    }

    public void e(String fileName) {
        unload(fileName);
    }

    public void j() {
        clear();
    }

    public void k() {
        finishLoading();
    }

    public boolean m() {
        return update();
    }
}
