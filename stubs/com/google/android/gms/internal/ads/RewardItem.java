// Stand-in for the ad SDK's reward item (its contents are never read); see README.
package com.google.android.gms.internal.ads;

public class RewardItem {
}
