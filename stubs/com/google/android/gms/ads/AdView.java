// Stand-in for the mobile ads SDK's banner (an ad service, not rebuilt here): a plain View whose
// request fills at once, and destroy() releases its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize size)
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
		if (listener != null)
		{
			// Fires at once; the real SDK loads asynchronously.
			listener.onAdLoaded();
		}
	}

	public void destroy()
	{
		listener = null;
	}
}
