// Maps the build's short name for ChangeListener onto libGDX.
package com.badlogic.gdx.scenes.scene2d.utils;

public abstract class d extends ChangeListener {
}
