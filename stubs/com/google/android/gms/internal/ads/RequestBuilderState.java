// Stand-in for the ad SDK's request builder state: keeps nothing, since no request is ever sent; see README.
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

public class RequestBuilderState {
    public void a(int gender) {
    }

    public void a(Location location) {
    }

    public void a(Class<? extends com.google.android.gms.ads.mediation.MediationAdapter> adapterClass, Bundle bundle) {
    }

    public void a(String keyword) {
    }

    public void a(Date birthday) {
    }

    public void a(boolean value) {
    }

    public void b(String testDevice) {
    }

    public void b(boolean value) {
    }

    public void c(String testDevice) {
    }
}
