// Stand-in for the ad SDK's entry point: initialising does nothing, the rewarded ad never loads; see README.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.Reward;

public class AdsEntryPoint {
    private static final AdsEntryPoint instance = new AdsEntryPoint();

    public static AdsEntryPoint getInstance() {
        return instance;
    }

    public void initialize(Context context, String appId, Object settings) {
    }

    public Reward.RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAdImpl();
    }
}
