// Stand-in for the ad SDK's interstitial delegate: never loads, a load only reports "no fill"; see README.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.Reward;

public class InterstitialDelegate {
    private AdListener listener;

    public InterstitialDelegate(Context context) {
    }

    public Bundle a() {
        return new Bundle();
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdClickListener listener) {
    }

    /**
     * Posts the listener's failed-to-load callback (3, no fill) on the main looper.
     */
    public void a(BuiltRequest request) {
        final AdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.a(3);
                }
            });
        }
    }

    public void a(Reward.AdMetadataListener eventListener) {
    }

    public void a(Reward.RewardedVideoAdListener callback) {
    }

    public void a(String adUnitId) {
    }

    public void a(boolean immersive) {
    }

    /**
     * Never loaded.
     */
    public boolean b() {
        return false;
    }

    public void c() {
    }

    public void d() {
    }
}
