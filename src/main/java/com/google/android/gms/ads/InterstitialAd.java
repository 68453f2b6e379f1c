/*
 * Holds one InterstitialDelegate built from the context and passes each call to it. The only work
 * done here is turning an AdRequest into its BuiltRequest and splitting listener registration
 * between two delegate setters. Nothing in this class checks the order of calls.
 */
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
    /**
     * This is set once in the constructor and never replaced, so every call reaches the same
     * delegate.
     */
    private final InterstitialDelegate delegate;

    public InterstitialAd(Context context) {
        this.delegate = new InterstitialDelegate(context);
        Checks.checkNotNull(context, "Context cannot be null");
    }

    public final Bundle getAdMetadata() {
        return this.delegate.getAdMetadata();
    }

    /**
     * A non-null listener that is not an AdClickListener leaves any earlier AdClickListener registration in place, and only
     * null clears it.
     */
    public final void setAdListener(AdListener listener) {
        this.delegate.setAdListener(listener);
        // The listener reaches setAdListener even when it is null. Only the click registration
        // tells null apart from a plain listener. Unlike AdView, no app-event listener is
        // registered here.
        if (listener != null && (listener instanceof AdClickListener)) {
            this.delegate.setAdClickListener((AdClickListener) listener);
        } else if (listener == null) {
            this.delegate.setAdClickListener(null);
        }
    }

    public final void loadAd(AdRequest request) {
        // request must not be null, and only its BuiltRequest is passed on.
        this.delegate.loadAd(request.getBuiltRequest());
    }

    public final void setAdMetadataListener(com.google.android.gms.ads.Reward.AdMetadataListener eventListener) {
        this.delegate.setAdMetadataListener(eventListener);
    }

    public final void setRewardedVideoAdListener(com.google.android.gms.ads.Reward.RewardedVideoAdListener callback) {
        this.delegate.setRewardedVideoAdListener(callback);
    }

    public final void setAdUnitId(String adUnitId) {
        this.delegate.setAdUnitId(adUnitId);
    }

    public final void setImmersiveMode(boolean enabled) {
        this.delegate.setImmersiveMode(enabled);
    }

    public final boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    /**
     * show() does not test isLoaded() first; it calls the delegate directly.
     */
    public final void show() {
        this.delegate.show();
    }

    public final void d() {
        this.delegate.d();
    }
}
