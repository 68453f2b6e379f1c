// Stand-in for the ad SDK's argument checks: throws NullPointerException on null; see README.
package common.util;

public final class Checks {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
