// Stand-in for the ad SDK's video options: the three flags read by j; see README.
package com.google.android.gms.internal.ads;

public class zzzc {
    public boolean a;
    public boolean b;
    public boolean c;
}
