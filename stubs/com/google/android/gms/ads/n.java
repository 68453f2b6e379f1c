// Stand-in for the ad SDK's rewarded-ad types: the ad (b_2) and its listener (c); see README.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.g7;

public final class n {
    public interface a_2 {
    }

    public interface b_2 {
    }

    public interface c {
        void a(int errorCode);

        void f();

        void y();

        void e();

        void z();

        void D();

        void G();

        void a(g7 reward);
    }
}
