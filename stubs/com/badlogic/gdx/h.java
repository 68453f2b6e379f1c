// Maps the build's short name for Screen onto libGDX: the engine's show/hide/render/resize reach the
// short-named overrides, so a screen that overrides a real name and calls super still reaches them.
package com.badlogic.gdx;

public interface h extends Screen {

    void O();

    void P();

    void b(float delta);

    void a(int width, int height);

    @Override
    default void show() {
        O();
    }

    @Override
    default void hide() {
        P();
    }

    @Override
    default void render(float delta) {
        b(delta);
    }

    @Override
    default void resize(int width, int height) {
        a(width, height);
    }
}
