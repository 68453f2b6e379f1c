package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.VideoLifecycleCallbacksWrapper;
import com.google.android.gms.internal.ads.VideoControllerDelegate;

import common.util.Checks;

/**
 * Both fields are read and written only under a_5. Callbacks set before the VideoControllerDelegate arrives are applied
 * once it is set.
 */
public final class VideoController {
    private VideoControllerDelegate b;
    private VideoLifecycleCallbacks c;
    private final Object a_5 = new Object();

    public static class VideoLifecycleCallbacks {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }

        public void e() {
        }
    }

    public final VideoControllerDelegate a() {
        VideoControllerDelegate current;
        synchronized (this.a_5) {
            current = this.b;
        }
        return current;
    }

    /**
     * Null callbacks are rejected. The callbacks are stored even with no VideoControllerDelegate yet, so a later a(VideoControllerDelegate)
     * applies them.
     */
    public final void a(VideoLifecycleCallbacks callbacks) {
        Checks.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a_5) {
            this.c = callbacks;
            if (this.b == null) {
                return;
            }
            try {
                // keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                this.b.a(new VideoLifecycleCallbacksWrapper(callbacks));
            } catch (RemoteException e) {
                com.google.android.gms.internal.ads.AdsLogger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    /**
     * A null controller is accepted, and the replay then stops at the b == null check.
     */
    public final void a(VideoControllerDelegate controller) {
        synchronized (this.a_5) {
            this.b = controller;
            if (this.c != null) {
                // This re-enters the lock on a_5, which is fine because Java monitors are
                // reentrant.
                a(this.c);
            }
        }
    }
}
