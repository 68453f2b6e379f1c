// Maps the build's short name for Interpolation onto libGDX.
package com.badlogic.gdx.math;

public abstract class e extends Interpolation {
}
