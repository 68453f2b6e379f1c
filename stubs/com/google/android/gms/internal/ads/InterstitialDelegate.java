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

    public Bundle getAdMetadata() {
        return new Bundle();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdClickListener(AdClickListener listener) {
    }

    /**
     * Posts the listener's failed-to-load callback (3, no fill) on the main looper.
     */
    public void loadAd(BuiltRequest request) {
        final AdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onAdFailedToLoad(3);
                }
            });
        }
    }

    public void setAdMetadataListener(Reward.AdMetadataListener eventListener) {
    }

    public void setRewardedVideoAdListener(Reward.RewardedVideoAdListener callback) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setImmersiveMode(boolean immersive) {
    }

    /**
     * Never loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void d() {
    }
}
