// Maps the build's short name for Batch onto libGDX; l (SpriteBatch) implements it.
package com.badlogic.gdx.graphics.g2d;

public interface a_2 extends Batch {
}
