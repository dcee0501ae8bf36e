package com.calnenor.mltextdesign;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class dev
{
	/**
	 * Opens the profile in the Facebook app when it is installed, else the web page.
	 */
	public static Intent getOpenFacebookIntent(Context context, String appUri, String webUrl)
	{
		try
		{
			// Throws NameNotFoundException when the Facebook app is absent, which selects the web
			// URL.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			return new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
		}
	}
}
