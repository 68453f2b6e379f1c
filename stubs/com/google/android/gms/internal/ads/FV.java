// Stand-in for the ad SDK's entry point: initialising does nothing, the rewarded ad never loads; see README.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.n;

public class FV {
    private static final FV instance = new FV();

    public static FV b() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
    }

    public n.b_2 a(Context context) {
        return new i7();
    }
}
