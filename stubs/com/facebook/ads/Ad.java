// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

/** Stand-in: something an ad listener is told about. */
public interface Ad {
}
