// Maps the build's short name for OrthographicCamera onto libGDX; a_5 stands for its position.
package com.badlogic.gdx.graphics;

public class h extends OrthographicCamera {

    public final Position a_5 = new Position();

    public void a(boolean yDown, float viewportWidth, float viewportHeight) {
        setToOrtho(yDown, viewportWidth, viewportHeight);
    }

    /** The camera's position vector under the short names. */
    public class Position {

        public void c(float x, float y, float z) {
            position.set(x, y, z);
        }
    }
}
