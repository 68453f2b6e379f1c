// Stand-in for the ad SDK's banner delegate: never loads, a load only reports "no fill"; see README.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;

public class BannerDelegate {
    private AdListener listener;
    private AdSize size;

    public BannerDelegate(ViewGroup view, int type) {
    }

    public void a() {
    }

    public void d() {
    }

    public void e() {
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

    public AdSize getAdSize() {
        return size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdClickListener(AdClickListener listener) {
    }

    public void setAppEventListener(com.google.android.gms.ads.AppEvents.Listener listener) {
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No ad, so no video controller.
     */
    public VideoController getVideoController() {
        return null;
    }
}
