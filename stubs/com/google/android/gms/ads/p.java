// Stand-in for an unused ad-request argument type (always passed null); see README.
package com.google.android.gms.ads;

public final class p {
}
