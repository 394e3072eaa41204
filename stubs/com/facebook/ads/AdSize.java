// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

/** Stand-in: the size of a banner. */
public enum AdSize {
    /**
     * This is the only size here, while the SDK's AdSize also offers taller banners and a
     * rectangle.
     */
    BANNER_HEIGHT_50
}
