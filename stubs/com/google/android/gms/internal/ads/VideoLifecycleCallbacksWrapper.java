// Stand-in for the ad SDK's video-callback wrapper: holds nothing; see README.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public class VideoLifecycleCallbacksWrapper {
    public VideoLifecycleCallbacksWrapper(VideoController.VideoLifecycleCallbacks callbacks) {
    }
}
