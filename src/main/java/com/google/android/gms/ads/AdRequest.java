package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.RequestBuilderState;
import com.google.android.gms.internal.ads.BuiltRequest;

import java.util.Date;

/**
 * Immutable request holding the BuiltRequest built from a builder's RequestBuilderState. Create one with Builder.build().
 */
public final class AdRequest {
    private final BuiltRequest request;

    /**
     * Only the builder's build() calls this, and it passes null for the unused second argument.
     */
    AdRequest(Builder builder, p unused) {
        this.request = new BuiltRequest(builder.state);
    }

    public final BuiltRequest getBuiltRequest() {
        return this.request;
    }

    public static final class Builder {
        private final RequestBuilderState state = new RequestBuilderState();

        /**
         * Every new builder registers this fixed id through state.addTestDevice before any other setting.
         */
        public Builder() {
            state.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final Builder setGender(int gender) {
            state.setGender(gender);
            return this;
        }

        public final Builder setLocation(Location location) {
            state.setLocation(location);
            return this;
        }

        /**
         * adapterClass must be non-null. bundle is read only when adapterClass is AdMobAdapter,
         * and then it must be non-null too.
         */
        public final Builder addNetworkExtrasBundle(Class<? extends com.google.android.gms.ads.mediation.MediationAdapter> adapterClass, Bundle bundle) {
            state.addNetworkExtrasBundle(adapterClass, bundle);
            // The id also goes to state.c, but only for AdMobAdapter with "_emulatorLiveAds" set to
            // true.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                state.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final Builder addKeyword(String keyword) {
            state.addKeyword(keyword);
            return this;
        }

        @Deprecated
        public final Builder setBirthday(Date birthday) {
            state.setBirthday(birthday);
            return this;
        }

        @Deprecated
        public final Builder a(boolean value) {
            state.a(value);
            return this;
        }

        /**
         * Each call builds a new AdRequest from the current state, so the builder can be reused.
         */
        public final AdRequest build() {
            return new AdRequest(this, null);
        }

        @Deprecated
        public final Builder addTestDevice(String testDevice) {
            state.addTestDevice(testDevice);
            return this;
        }

        @Deprecated
        public final Builder b(boolean value) {
            state.b(value);
            return this;
        }
    }
}
