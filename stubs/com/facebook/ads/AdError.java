// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

/** Stand-in: why an ad did not load. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
