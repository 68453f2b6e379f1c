// Maps the build's short name for Preferences onto libGDX; the Android backend stand-in implements it.
package com.badlogic.gdx;

public interface g extends Preferences {
}
