// Stand-in for the ad SDK's video-callback wrapper: holds nothing; see README.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.i;

public class eW {
    public eW(i.a_2 callbacks) {
    }
}
