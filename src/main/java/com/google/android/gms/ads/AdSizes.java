package com.google.android.gms.ads;

public class AdSizes {
    /**
     * Creates the size with height 0, and sets the real height only after markAdaptive() has run on it.
     */
    public static AdSize newAdaptiveSize(int width, int maxHeight) {
        AdSize size = new AdSize(width, 0);
        size.markAdaptive();
        size.setMaxHeight(maxHeight);
        return size;
    }

    public static AdSize newSize(int width, int height, String name) {
        return new AdSize(width, height, name);
    }

    /**
     * Static pass-throughs to the matching AdSize methods.
     */
    public static boolean isAdaptive(AdSize size) {
        return size.isAdaptive();
    }

    public static boolean isFluid(AdSize size) {
        return size.isFluid();
    }

    public static int getMaxHeight(AdSize size) {
        return size.getMaxHeight();
    }
}
