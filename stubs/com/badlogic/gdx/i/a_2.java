// Maps the build's short name for AssetDescriptor onto libGDX: a copy of the real descriptor whose
// file name is also a.
package com.badlogic.gdx.i;

import com.badlogic.gdx.assets.AssetDescriptor;

public class a_2<T> extends AssetDescriptor<T> {

    public final String a;

    public a_2(AssetDescriptor<T> descriptor) {
        super(descriptor.fileName, descriptor.type, descriptor.params);
        a = descriptor.fileName;
    }
}
