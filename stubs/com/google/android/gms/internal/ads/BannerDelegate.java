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
    public void a(BuiltRequest request) {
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

    public AdSize b() {
        return size;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdClickListener listener) {
    }

    public void a(com.google.android.gms.ads.AppEvents.Listener listener) {
    }

    public void a(AdSize size) {
        this.size = size;
    }

    public void a(String adUnitId) {
    }

    /**
     * No ad, so no video controller.
     */
    public VideoController c() {
        return null;
    }
}
