// Stand-in for the ad SDK's rewarded ad: never loads, a load only reports "no fill"; see README.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.Reward;

public class RewardedVideoAdImpl implements Reward.RewardedVideoAd {
    private Reward.RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(Reward.RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the listener's failed-to-load callback (3, no fill) on the main looper.
     */
    public void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest request) {
        final Reward.RewardedVideoAdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onRewardedVideoAdFailedToLoad(3);
                }
            });
        }
    }

    /**
     * Never loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy(Context context) {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    /**
     * Test only: hands the listener a reward, as a watched ad would. Nothing else calls it.
     */
    public void fireReward() {
        listener.onRewarded(new RewardItem());
    }
}
