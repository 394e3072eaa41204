// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

import android.content.Context;

/** Stand-in: a full-screen ad that never loads; loading it tells the listener onError. */
public class InterstitialAd implements Ad {
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    /**
     * Reports onError at once instead of requesting an ad as the SDK does, so onAdLoaded and the
     * display callbacks never fire.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        if (!destroyed && config.listener != null) {
            config.listener.onError(this, new AdError(1000, "No ads here: the ad service is a stand-in"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing: an ad that never loaded cannot be shown. */
    public boolean show() {
        return false;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialLoadAdConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
