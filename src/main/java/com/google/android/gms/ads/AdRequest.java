package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.RequestBuilderState;
import com.google.android.gms.internal.ads.BuiltRequest;

import java.util.Date;

/**
 * Immutable request holding the BuiltRequest built from a builder's RequestBuilderState. Create one with Builder.a().
 */
public final class AdRequest {
    private final BuiltRequest a;

    /**
     * Only the builder's a() calls this, and it passes null for the unused second argument.
     */
    AdRequest(Builder builder, p unused) {
        this.a = new BuiltRequest(builder.a);
    }

    public final BuiltRequest a() {
        return this.a;
    }

    public static final class Builder {
        private final RequestBuilderState a = new RequestBuilderState();

        /**
         * Every new builder registers this fixed id through a.b before any other setting.
         */
        public Builder() {
            a.b("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final Builder a(int i) {
            a.a(i);
            return this;
        }

        public final Builder a(Location location) {
            a.a(location);
            return this;
        }

        /**
         * adapterClass must be non-null. bundle is read only when adapterClass is AdMobAdapter,
         * and then it must be non-null too.
         */
        public final Builder a(Class<? extends com.google.android.gms.ads.mediation.MediationAdapter> adapterClass, Bundle bundle) {
            a.a(adapterClass, bundle);
            // The id also goes to a.c, but only for AdMobAdapter with "_emulatorLiveAds" set to
            // true.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final Builder a(String value) {
            a.a(value);
            return this;
        }

        @Deprecated
        public final Builder a(Date date) {
            a.a(date);
            return this;
        }

        @Deprecated
        public final Builder a(boolean value) {
            a.a(value);
            return this;
        }

        /**
         * Each call builds a new AdRequest from the current state, so the builder can be reused.
         */
        public final AdRequest a() {
            return new AdRequest(this, null);
        }

        @Deprecated
        public final Builder b(String value) {
            a.b(value);
            return this;
        }

        @Deprecated
        public final Builder b(boolean value) {
            a.b(value);
            return this;
        }
    }
}
