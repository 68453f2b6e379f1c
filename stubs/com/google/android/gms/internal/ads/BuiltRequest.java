// Stand-in for the ad SDK's built ad request: holds nothing; see README.
package com.google.android.gms.internal.ads;

public class BuiltRequest {
    public BuiltRequest(RequestBuilderState builder) {
    }
}
