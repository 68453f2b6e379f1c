/*
 * Banner container that forwards loading, sizing, ad unit, listener and the a, c and d calls to
 * one BannerDelegate built with this view and 0. Android sizes it through onMeasure, which hands
 * off to measureContent, and then places the child in onLayout using the size measured in that
 * pass. When no visible child exists, the measure pass falls back to the delegate's size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.BannerDelegate;
import com.google.android.gms.internal.ads.AdClickListener;

import common.util.Checks;

/**
 * View group that places only its first child, centered. All ad calls go through BannerDelegate.
 */
public final class AdView extends ViewGroup {
    protected final BannerDelegate delegate;

    public AdView(Context context) {
        super(context);
        this.delegate = new BannerDelegate(this, 0);
        Checks.checkNotNull(context, "Context cannot be null");
    }

    public final void a() {
        this.delegate.a();
    }

    /**
     * Names do not line up: c calls delegate.d, and d calls delegate.e.
     */
    public final void c() {
        this.delegate.d();
    }

    public final void d() {
        this.delegate.e();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only child 0 is handled, and a child that is View.GONE is skipped.
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Only the spans right-left and bottom-top matter, since child coordinates are
            // relative to this view. Example: a 320-wide view and a 301-wide child give (320 -
            // 301) / 2 = 9, so the odd pixel goes to the right; a child wider than the view gets a
            // negative offset and overflows both sides.
            int childLeft = (((right - left) - measuredWidth) / 2) ;
            int childTop = (((bottom - top) - measuredHeight) / 2);
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    public final void loadAd(AdRequest request) {
        this.delegate.loadAd(request.getBuiltRequest());
    }

    /**
     * Takes the visible child's size. If there is none, it uses the size from BannerDelegate, and if that is
     * also missing, width and height stay 0.
     */
    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height;
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        } else {
            AdSize adSize = null;
            // Only a NullPointerException from getAdSize is caught; after logging it, the view
            // measures as if no size were set.
            try {
                adSize = this.delegate.getAdSize();
            } catch (NullPointerException ex) {
                com.google.android.gms.internal.ads.AdsLogger.error("Unable to retrieve ad size.", ex);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                // width keeps its initial 0, so only the suggested minimum and the measure specs
                // decide the size.
                height = 0;
            }
        }
        // Example: content 320x50 under an AT_MOST 300 width spec resolves to 300 wide, under
        // EXACTLY 400 to 400, and under UNSPECIFIED stays 320.
        setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * The listener always goes to BannerDelegate. It is also registered as AdClickListener and as AppEvents.Listener when it implements
     * them, and null clears both.
     */
    public final void setAdListener(AdListener listener) {
        this.delegate.setAdListener(listener);
        if (listener == null) {
            this.delegate.setAdClickListener(null);
            this.delegate.setAppEventListener(null);
        } else {
            // The two checks are independent, so one listener can fill both slots, while a
            // non-null listener implementing neither leaves earlier click and app-event listeners
            // in place.
            if (listener instanceof AdClickListener) {
                this.delegate.setAdClickListener((AdClickListener) listener);
            }
            if (listener instanceof com.google.android.gms.ads.AppEvents.Listener) {
                this.delegate.setAppEventListener((com.google.android.gms.ads.AppEvents.Listener) listener);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureContent(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setAdSize(AdSize size) {
        this.delegate.setAdSize(size);
    }

    public final void setAdUnitId(String adUnitId) {

        this.delegate.setAdUnitId(adUnitId);
    }

    public final VideoController getVideoController() {
        return this.delegate != null ? this.delegate.getVideoController() : null;
    }
}
