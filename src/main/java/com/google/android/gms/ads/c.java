package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.BV;
import com.google.android.gms.internal.ads.CV;

import java.util.Date;

/**
 * Immutable request holding the CV built from a builder's BV. Create one with a_2.a().
 */
public final class c {
    private final CV a;

    /**
     * Only the builder's a() calls this, and it passes null for the unused second argument.
     */
    c(a_2 builder, p unused) {
        this.a = new CV(builder.a);
    }

    public final CV a() {
        return this.a;
    }

    public static final class a_2 {
        private final BV a = new BV();

        /**
         * Every new builder registers this fixed id through a.b before any other setting.
         */
        public a_2() {
            a.b("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final a_2 a(int i) {
            a.a(i);
            return this;
        }

        public final a_2 a(Location location) {
            a.a(location);
            return this;
        }

        /**
         * adapterClass must be non-null. bundle is read only when adapterClass is AdMobAdapter,
         * and then it must be non-null too.
         */
        public final a_2 a(Class<? extends com.google.android.gms.ads.mediation.j> adapterClass, Bundle bundle) {
            a.a(adapterClass, bundle);
            // The id also goes to a.c, but only for AdMobAdapter with "_emulatorLiveAds" set to
            // true.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final a_2 a(String value) {
            a.a(value);
            return this;
        }

        @Deprecated
        public final a_2 a(Date date) {
            a.a(date);
            return this;
        }

        @Deprecated
        public final a_2 a(boolean value) {
            a.a(value);
            return this;
        }

        /**
         * Each call builds a new c from the current state, so the builder can be reused.
         */
        public final c a() {
            return new c(this, null);
        }

        @Deprecated
        public final a_2 b(String value) {
            a.b(value);
            return this;
        }

        @Deprecated
        public final a_2 b(boolean value) {
            a.b(value);
            return this;
        }
    }
}
