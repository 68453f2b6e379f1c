package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.VideoOptionsConfig;

/**
 * Snapshot of three flags read once from VideoOptionsConfig. The accessors cross over: a() returns c and c()
 * returns a.
 */
public final class VideoOptions {
    private final boolean a;
    private final boolean b;
    private final boolean c;

    public VideoOptions(VideoOptionsConfig config) {
        this.a = config.a;
        this.b = config.b;
        this.c = config.c;
    }

    public final boolean a() {
        return this.c;
    }

    public final boolean b() {
        return this.b;
    }

    public final boolean c() {
        return this.a;
    }
}
