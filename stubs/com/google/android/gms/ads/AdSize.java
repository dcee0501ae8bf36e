// Stand-in for the mobile ads SDK's banner size (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdSize
{
	public static final AdSize LARGE_BANNER = new AdSize();
}
