package com.google.android.gms.ads;

public class g {
    /**
     * Creates the size with height 0, and sets the real height only after d() has run on it.
     */
    public static d a(int width, int Height) {
        d size = new d(width, 0);
        size.d();
        size.a(Height);
        return size;
    }

    public static d a(int width, int Height, String name) {
        return new d(width, Height, name);
    }

    /**
     * Static pass-throughs to the matching d methods.
     */
    public static boolean a(d size) {
        return size.e();
    }

    public static boolean b(d size) {
        return size.f();
    }

    public static int c(d size) {
        return size.g();
    }
}
