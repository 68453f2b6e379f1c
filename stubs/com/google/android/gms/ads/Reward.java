// Stand-in for the ad SDK's rewarded-ad types: the ad (RewardedVideoAd) and its listener (RewardedVideoAdListener); see README.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.RewardItem;

public final class Reward {
    public interface AdMetadataListener {
    }

    public interface RewardedVideoAd {
    }

    public interface RewardedVideoAdListener {
        void onRewardedVideoAdFailedToLoad(int errorCode);

        void f();

        void y();

        void e();

        void z();

        void D();

        void G();

        void onRewarded(RewardItem reward);
    }
}
