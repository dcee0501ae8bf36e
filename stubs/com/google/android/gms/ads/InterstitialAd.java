// Stand-in for the mobile ads SDK's interstitial (an ad service, not rebuilt here): a request fills
// at once, and showing a loaded ad uses it up and tells the listener that it opened.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		// Loaded at once; the real SDK loads asynchronously.
		loaded = true;
		if (listener != null)
		{
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (loaded)
		{
			loaded = false;
			if (listener != null)
			{
				listener.onAdOpened();
			}
		}
	}
}
