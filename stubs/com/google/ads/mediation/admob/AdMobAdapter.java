// Stand-in for the ad SDK's AdMob mediation adapter (only its class is used); see README.
package com.google.ads.mediation.admob;

public final class AdMobAdapter implements com.google.android.gms.ads.mediation.MediationAdapter {
}
