// Maps the build's short name for AssetErrorListener onto libGDX: the engine's error() reaches the
// short-named a().
package com.badlogic.gdx.i;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;

public interface b_2 extends AssetErrorListener {

    void a(a_2 asset, Throwable throwable);

    @Override
    default void error(AssetDescriptor asset, Throwable throwable) {
        a(new a_2(asset), throwable);
    }
}
