// Stand-in for the ad SDK's ad-click listener type (no members are called); see README.
package com.google.android.gms.internal.ads;

public interface AdClickListener {
}
