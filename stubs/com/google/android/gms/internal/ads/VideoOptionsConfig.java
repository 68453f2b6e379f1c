// Stand-in for the ad SDK's video options: the three flags read by VideoOptions; see README.
package com.google.android.gms.internal.ads;

public class VideoOptionsConfig {
    public boolean a;
    public boolean b;
    public boolean c;
}
