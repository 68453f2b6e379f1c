// Maps the build's short name for ParticleEffect onto libGDX.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class f extends ParticleEffect {

    public void a(FileHandle effectFile, FileHandle imagesDir) {
        load(effectFile, imagesDir);
    }
}
