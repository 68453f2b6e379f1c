// Stand-in for the Android backend: the application configuration (AndroidApplicationConfiguration), under its
// short name. The stand-in reads no sensors, so the two flags the launcher clears change nothing.
package com.badlogic.gdx.backends.android;

public class d {

    /** useAccelerometer */
    public boolean h = true;

    /** useCompass */
    public boolean j = true;
}
