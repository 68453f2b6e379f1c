// Stand-in for the Android backend: the application configuration (AndroidApplicationConfiguration). The stand-in reads no sensors, so the two flags the launcher clears change nothing.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {

    public boolean useAccelerometer = true;

    public boolean useCompass = true;
}
