package com.google.android.gms.ads;

public class AdSizes {
    /**
     * Creates the size with height 0, and sets the real height only after d() has run on it.
     */
    public static AdSize a(int width, int Height) {
        AdSize size = new AdSize(width, 0);
        size.d();
        size.a(Height);
        return size;
    }

    public static AdSize a(int width, int Height, String name) {
        return new AdSize(width, Height, name);
    }

    /**
     * Static pass-throughs to the matching AdSize methods.
     */
    public static boolean a(AdSize size) {
        return size.e();
    }

    public static boolean b(AdSize size) {
        return size.f();
    }

    public static int c(AdSize size) {
        return size.g();
    }
}
