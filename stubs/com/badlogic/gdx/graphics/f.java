// Maps the build's short name for GL20 onto libGDX; the Android backend stand-in implements it.
package com.badlogic.gdx.graphics;

public interface f extends GL20 {
}
