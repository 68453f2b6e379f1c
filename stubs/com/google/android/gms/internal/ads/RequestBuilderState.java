// Stand-in for the ad SDK's request builder state: keeps nothing, since no request is ever sent; see README.
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

public class RequestBuilderState {
    public void setGender(int gender) {
    }

    public void setLocation(Location location) {
    }

    public void addNetworkExtrasBundle(Class<? extends com.google.android.gms.ads.mediation.MediationAdapter> adapterClass, Bundle bundle) {
    }

    public void addKeyword(String keyword) {
    }

    public void setBirthday(Date birthday) {
    }

    public void a(boolean value) {
    }

    public void addTestDevice(String testDevice) {
    }

    public void b(boolean value) {
    }

    public void c(String testDevice) {
    }
}
