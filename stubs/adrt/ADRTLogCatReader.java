// Stand-in for the on-device IDE's debug bridge (a host program, not rebuilt here): it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader
{
	public static void onContext(Context context, String idePackage)
	{
	}
}
