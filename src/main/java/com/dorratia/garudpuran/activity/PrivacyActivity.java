/*
 * Shows the privacy layout and starts loading a full-screen ad keyed by the full_key string, whose
 * events go to PrivacyAdListener. onDestroy releases that ad before the activity is torn down.
 */
package com.dorratia.garudpuran.activity;

import android.os.Bundle;

import com.facebook.ads.InterstitialAd;
import com.dorratia.garudpuran.R;

import app.listeners.PrivacyAdListener;

/**
 * Shows the privacy text.
 */
public class PrivacyActivity extends BaseActivity {
    public InterstitialAd fullScreenAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        fullScreenAd = new InterstitialAd(this, getResources().getString(R.string.full_key));
        fullScreenAd.loadAd(fullScreenAd.buildLoadAdConfig().withAdListener(new PrivacyAdListener(this)).build());
    }

    @Override
    public void onDestroy() {
        // The ad is null only if onCreate never reached the line that creates it.
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        super.onDestroy();
    }
}
