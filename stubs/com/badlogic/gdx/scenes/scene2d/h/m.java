// Maps the build's short name for TemporalAction onto libGDX: begin/update reach the short-named
// overrides c()/c(float), and b_4 is the action's actor as the Actor adapter b_2.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public abstract class m extends TemporalAction implements com.badlogic.gdx.scenes.scene2d.a_2 {

    protected com.badlogic.gdx.scenes.scene2d.b_2 b_4;

    @Override
    public void setActor(final Actor actor) {
        super.setActor(actor);
        // A widget is not a b_2: it is reached through a b_2 that reads and sets its bounds.
        b_4 = actor == null || actor instanceof com.badlogic.gdx.scenes.scene2d.b_2
                ? (com.badlogic.gdx.scenes.scene2d.b_2) actor : new com.badlogic.gdx.scenes.scene2d.b_2() {
                    @Override
                    public float A() {
                        return actor.getWidth();
                    }

                    @Override
                    public float o() {
                        return actor.getHeight();
                    }

                    @Override
                    public float B() {
                        return actor.getX();
                    }

                    @Override
                    public float C() {
                        return actor.getY();
                    }

                    @Override
                    public void b(float x, float y, float width, float height) {
                        actor.setBounds(x, y, width, height);
                    }
                };
    }

    @Override
    protected void begin() {
        c();
    }

    protected void c() {
        super.begin();
    }

    @Override
    protected void update(float percent) {
        c(percent);
    }

    protected abstract void c(float percent);

    public void b(float duration) {
        setDuration(duration);
    }
}
