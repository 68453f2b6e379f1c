// Stand-in for the ad SDK's app-event listener type (no members are called); see README.
package com.google.android.gms.ads;

public final class AppEvents {
    public interface Listener {
    }
}
