// Stand-in for the ad SDK's banner delegate: never loads, a load only reports "no fill"; see README.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d;
import com.google.android.gms.ads.i;

public class EV {
    private a_2 listener;
    private d size;

    public EV(ViewGroup view, int type) {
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
    public void a(CV request) {
        final a_2 current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.a(3);
                }
            });
        }
    }

    public d b() {
        return size;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(aU listener) {
    }

    public void a(com.google.android.gms.ads.k.a_2 listener) {
    }

    public void a(d size) {
        this.size = size;
    }

    public void a(String adUnitId) {
    }

    /**
     * No ad, so no video controller.
     */
    public i c() {
        return null;
    }
}
