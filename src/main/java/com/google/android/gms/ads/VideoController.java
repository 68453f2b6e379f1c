package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.VideoLifecycleCallbacksWrapper;
import com.google.android.gms.internal.ads.VideoControllerDelegate;

import common.util.Checks;

/**
 * Both fields are read and written only under lock. Callbacks set before the VideoControllerDelegate arrives are applied
 * once it is set.
 */
public final class VideoController {
    private VideoControllerDelegate delegate;
    private VideoLifecycleCallbacks callbacks;
    private final Object lock = new Object();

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

    public final VideoControllerDelegate getDelegate() {
        VideoControllerDelegate current;
        synchronized (this.lock) {
            current = this.delegate;
        }
        return current;
    }

    /**
     * Null callbacks are rejected. The callbacks are stored even with no VideoControllerDelegate yet, so a later setDelegate
     * applies them.
     */
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        Checks.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.callbacks = callbacks;
            if (this.delegate == null) {
                return;
            }
            try {
                // keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                this.delegate.setVideoLifecycleCallbacks(new VideoLifecycleCallbacksWrapper(callbacks));
            } catch (RemoteException e) {
                com.google.android.gms.internal.ads.AdsLogger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    /**
     * A null controller is accepted, and the replay then stops at the delegate == null check.
     */
    public final void setDelegate(VideoControllerDelegate controller) {
        synchronized (this.lock) {
            this.delegate = controller;
            if (this.callbacks != null) {
                // This re-enters the lock, which is fine because Java monitors are
                // reentrant.
                setVideoLifecycleCallbacks(this.callbacks);
            }
        }
    }
}
