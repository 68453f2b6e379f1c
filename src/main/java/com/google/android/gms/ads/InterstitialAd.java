package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.InterstitialDelegate;
import com.google.android.gms.internal.ads.AdClickListener;

import common.util.Checks;

/**
 * Non-view counterpart of AdView, where each call goes straight to InterstitialDelegate.
 */
public final class InterstitialAd {
    private final InterstitialDelegate a_5;

    public InterstitialAd(Context context) {
        this.a_5 = new InterstitialDelegate(context);
        Checks.checkNotNull((Object) context, (Object) "Context cannot be null");
    }

    public final Bundle a() {
        return this.a_5.a();
    }

    /**
     * A non-null listener that is not an AdClickListener leaves any earlier AdClickListener registration in place, and only
     * null clears it.
     */
    public final void a(AdListener listener) {
        this.a_5.a(listener);
        if (listener != null && (listener instanceof AdClickListener)) {
            this.a_5.a((AdClickListener) listener);
        } else if (listener == null) {
            this.a_5.a((AdClickListener) null);
        }
    }

    public final void a(AdRequest request) {
        this.a_5.a(request.a());
    }

    public final void a(com.google.android.gms.ads.Reward.AdMetadataListener eventListener) {
        this.a_5.a(eventListener);
    }

    public final void a(com.google.android.gms.ads.Reward.RewardedVideoAdListener callback) {
        this.a_5.a(callback);
    }

    public final void a(String str) {
        this.a_5.a(str);
    }

    public final void a(boolean enabled) {
        this.a_5.a(enabled);
    }

    public final boolean b() {
        return this.a_5.b();
    }

    public final void c() {
        this.a_5.c();
    }

    public final void d() {
        this.a_5.d();
    }
}
