// Maps the build's short name for Action onto libGDX: a marker that every h.* action adapter implements.
package com.badlogic.gdx.scenes.scene2d;

public interface a_2 {
}
