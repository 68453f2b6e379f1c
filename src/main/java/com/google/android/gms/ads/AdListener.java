/*
 * Callback base class; K, b, c and e are empty, so a subclass overrides just the ones it needs.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void K() {
    }

    public void a() {
        throw null;
    }

    public void onAdFailedToLoad(int errorCode) {
        throw null;
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
        throw null;
    }

    public void e() {
    }
}
