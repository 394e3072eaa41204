// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

import android.content.Context;

/** Stand-in: SDK start-up, which has nothing to set up here. */
public class AudienceNetworkAds {
    /**
     * Does nothing here, while the SDK starts its services.
     */
    public static void initialize(Context context) {
    }
}
