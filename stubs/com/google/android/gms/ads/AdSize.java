// Stand-in for the ad SDK's ad size: a plain width/height in dp; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;
    private boolean adaptive;
    private int maxHeight;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public AdSize(int width, int height, String name) {
        this(width, height);
    }

    /**
     * Marks the size as adaptive; setMaxHeight then gives its largest height.
     */
    public void markAdaptive() {
        adaptive = true;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    /**
     * No fluid sizes here.
     */
    public boolean isFluid() {
        return false;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
