// Maps the build's short name for ParticleEffectPool onto libGDX; its effects are a_2 (PooledEffect).
package com.badlogic.gdx.graphics.g2d;

public class g extends ParticleEffectPool {

    private final ParticleEffect effect;

    public g(ParticleEffect effect, int initialCapacity, int max) {
        super(effect, initialCapacity, max);
        this.effect = effect;
    }

    @Override
    protected PooledEffect newObject() {
        a_2 pooled = new a_2(effect);
        pooled.start();
        return pooled;
    }

    /** PooledEffect under the short names. */
    public class a_2 extends PooledEffect {

        a_2(ParticleEffect effect) {
            super(effect);
        }

        public void a(boolean resetScaling) {
            reset(resetScaling);
        }

        public void a(float x, float y) {
            setPosition(x, y);
        }

        public void a(float xScale, float yScale, float motionScale) {
            scaleEffect(xScale, yScale, motionScale);
        }

        public void m() {
            free();
        }
    }
}
