// Stand-in for the ad SDK's video controller (never handed out, since no ad loads); see README.
package com.google.android.gms.internal.ads;

public interface VideoControllerDelegate {
    void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper callbacks);
}
