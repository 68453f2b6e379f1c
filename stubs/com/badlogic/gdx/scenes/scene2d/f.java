// Maps the build's short name for EventListener onto libGDX.
package com.badlogic.gdx.scenes.scene2d;

public interface f extends EventListener {
}
