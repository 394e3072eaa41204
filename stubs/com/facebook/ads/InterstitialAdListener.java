// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

/** Stand-in: callbacks of a full-screen ad. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
