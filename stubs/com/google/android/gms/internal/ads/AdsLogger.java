// Stand-in for the ad SDK's logger: writes to the Android log; see README.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
