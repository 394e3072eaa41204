/*
 * Interstitial ad callback receiver for the story screen whose every callback is empty, so load,
 * display, dismissal, click, impression and error events cause no action; the constructor keeps no
 * reference to the activity.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryAdListener implements InterstitialAdListener
{
	public StoryAdListener(final StoryActivity activity)
	{
	}

	@Override
	public void onInterstitialDisplayed(final Ad ad)
	{
	}

	@Override
	public void onInterstitialDismissed(final Ad ad)
	{
	}

	@Override
	public void onError(final Ad ad, final AdError adError)
	{
	}

	@Override
	public void onAdLoaded(final Ad ad)
	{
	}

	@Override
	public void onAdClicked(final Ad ad)
	{
	}

	@Override
	public void onLoggingImpression(final Ad ad)
	{
	}
}
