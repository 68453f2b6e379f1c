// Stand-in for the ad SDK's built ad request: holds nothing; see README.
package com.google.android.gms.internal.ads;

public class CV {
    public CV(BV builder) {
    }
}
