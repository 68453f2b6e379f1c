package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.GV;
import com.google.android.gms.internal.ads.aU;

import common.util.Checks;

/**
 * Non-view counterpart of e, where each call goes straight to GV.
 */
public final class f {
    private final GV a_5;

    public f(Context context) {
        this.a_5 = new GV(context);
        Checks.checkNotNull((Object) context, (Object) "Context cannot be null");
    }

    public final Bundle a() {
        return this.a_5.a();
    }

    /**
     * A non-null listener that is not an aU leaves any earlier aU registration in place, and only
     * null clears it.
     */
    public final void a(a_2 listener) {
        this.a_5.a(listener);
        if (listener != null && (listener instanceof aU)) {
            this.a_5.a((aU) listener);
        } else if (listener == null) {
            this.a_5.a((aU) null);
        }
    }

    public final void a(c request) {
        this.a_5.a(request.a());
    }

    public final void a(com.google.android.gms.ads.n.a_2 eventListener) {
        this.a_5.a(eventListener);
    }

    public final void a(com.google.android.gms.ads.n.c callback) {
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
