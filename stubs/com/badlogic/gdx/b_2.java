// Maps the build's short name for Game onto libGDX: the engine's create/dispose/pause/resume reach
// the short-named overrides a()/b()/c()/e(), whose base versions go back to Game.
package com.badlogic.gdx;

public abstract class b_2 extends Game {

    public abstract void a();

    public void b() {
        super.dispose();
    }

    public void c() {
        super.pause();
    }

    public void e() {
        super.resume();
    }

    public void a(Screen screen) {
        setScreen(screen);
    }

    @Override
    public void create() {
        a();
    }

    @Override
    public void dispose() {
        b();
    }

    @Override
    public void pause() {
        c();
    }

    @Override
    public void resume() {
        e();
    }
}
