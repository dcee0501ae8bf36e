// Stand-in for the mobile ads SDK's ad listener (an ad service, not rebuilt here): every callback is empty.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClicked()
	{
	}

	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdLoaded()
	{
	}

	public void onAdOpened()
	{
	}
}
