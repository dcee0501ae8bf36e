/*
 * Drives MainActivity through Robolectric: each test gets a freshly set-up activity from start(),
 * works its views, dialogs and navigation drawer, and checks text, colours, clipboard contents and
 * started intents. Helpers wrap repeated steps such as setting the RGB bars, opening the picker,
 * copying in a style and running a drawer item. Several helpers idle the main looper so posted
 * work runs before asserting. Installed apps are faked through the shadow package manager, and
 * launches are read from the shadow activity's started-intent queue.
 */
package com.calnenor.mltextdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start()
	{
		// The controller is kept so a test can drive later lifecycle steps, such as destroy().
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private TextView text(int id)
	{
		return (TextView) activity.findViewById(id);
	}

	/**
	 * Sets only the three colour bars; the alpha bar is left where it is.
	 */
	private void mix(int r, int g, int b)
	{
		((SeekBar) activity.findViewById(R.id.seekR)).setProgress(r);
		((SeekBar) activity.findViewById(R.id.seekG)).setProgress(g);
		((SeekBar) activity.findViewById(R.id.seekB)).setProgress(b);
	}

	/**
	 * Takes the oldest started Intent not yet read, or null if the activity started none.
	 */
	private Intent nextStarted()
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsWithActionBarBannerAndClosedDrawer()
	{
		assertNotNull(activity.getSupportActionBar());
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.banner_container);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void destroyReleasesTheBanner()
	{
		AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0);
		final int[] loads = new int[1];
		banner.setAdListener(new AdListener()
		{
			public void onAdLoaded()
			{
				loads[0]++;
			}
		});
		// The stub AdView calls onAdLoaded only while it still holds a listener, so a count of
		// zero after this load shows the activity's destroy released the banner.
		controller.destroy();
		banner.loadAd(new AdRequest.Builder().build());
		assertEquals(0, loads[0]);
	}

	@Test
	public void barsMixTheCodeAndTextColours()
	{
		mix(255, 128, 0);
		assertEquals("ff8000", text(R.id.code).getText().toString());
		assertEquals(0xFFFF8000, text(R.id.code).getCurrentTextColor());
		assertEquals(0xFFFF8000, text(R.id.textView).getCurrentTextColor());

		((SeekBar) activity.findViewById(R.id.seekA)).setProgress(0x80);
		assertEquals("ff8000", text(R.id.code).getText().toString());
		assertEquals(0x80FF8000, text(R.id.code).getCurrentTextColor());
		assertEquals(0x80FF8000, text(R.id.textView).getCurrentTextColor());
	}

	@Test
	public void previewShowsTypedText()
	{
		text(R.id.edt).setText("Hi");
		assertEquals("Hi", text(R.id.textView).getText().toString());
	}

	/**
	 * Clicks the first view under root whose text matches label, then idles the looper so work
	 * posted by the click runs. It throws if nothing matches.
	 */
	private void clickText(View root, String label)
	{
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the picker and takes the hue band as the second child of the dialog's content layout.
	 * It presses the band at half its width, which gives 360 × 0.5 = 180 (cyan), and returns
	 * without confirming.
	 */
	private ColorPicker touchPicker()
	{
		activity.findViewById(R.id.pick).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
		View hue = ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		long now = SystemClock.uptimeMillis();
		hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, hue.getWidth() / 2f, 1, 0));
		return picker;
	}

	@Test
	public void pickerMovesTheBarsToTheConfirmedColour()
	{
		ColorPicker picker = touchPicker();
		clickText(picker.getWindow().getDecorView(), "OK");
		assertFalse(picker.isShowing());
		// The picked hue replaces the RGB code, and the preview is cyan at full alpha.
		assertEquals("00ffff", text(R.id.code).getText().toString());
		assertEquals(0xFF00FFFF, text(R.id.textView).getCurrentTextColor());
	}

	@Test
	public void pickerChangesNothingUnlessConfirmedOrOnAColourBackground()
	{
		// Dismissing without OK leaves the starting black code.
		touchPicker().dismiss();
		assertEquals("000000", text(R.id.code).getText().toString());

		// Once the preview has a non-colour background, pressing pick opens no new dialog, so the
		// latest dialog stays the same instance.
		text(R.id.textView).setBackground(new GradientDrawable());
		Dialog last = ShadowDialog.getLatestDialog();
		activity.findViewById(R.id.pick).performClick();
		assertTrue(last == ShadowDialog.getLatestDialog());
	}

	/**
	 * Chooses a style in the dialog opened by Copy. It checks that this dialog closed and that a
	 * second dialog holding the ml button appeared, then returns the clipboard's first item.
	 */
	private String copy(int style)
	{
		clickText(activity.getWindow().getDecorView(), "Copy");
		Dialog styles = ShadowDialog.getLatestDialog();
		styles.findViewById(style).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(styles.isShowing());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ml) != null);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void eachStyleCopiesItsTagsAndShowsCopied()
	{
		mix(255, 128, 0);
		text(R.id.edt).setText("Hi");
		int[] styles = {R.id.normal, R.id.bold, R.id.italic, R.id.bni, R.id.ub, R.id.ui};
		// Style tags come first, then the lowercase hex colour, then the text; the bold-and-italic
		// button, for example, gives [i][b].
		String[] copied = {"[ff8000]Hi", "[b][ff8000]Hi", "[i][ff8000]Hi", "[i][b][ff8000]Hi", "[u][b][ff8000]Hi", "[u][i][ff8000]Hi"};
		for (int i = 0; i < styles.length; i++)
		{
			assertEquals(copied[i], copy(styles[i]));
		}
	}

	@Test
	public void emptyTextCopiesTheTagsAlone()
	{
		// With empty text and the starting black colour, only the tags remain.
		assertEquals("[b][000000]", copy(R.id.bold));
	}

	@Test
	public void mobileLegendsStartsWhenInstalledElseToasts()
	{
		copy(R.id.normal);
		Dialog copied = ShadowDialog.getLatestDialog();
		copied.findViewById(R.id.ml).performClick();
		// With the game missing, nothing starts and a toast is shown instead.
		assertNull(nextStarted());
		assertEquals("Need to install Mobile Legends.", ShadowToast.getTextOfLatestToast());

		// A MAIN/LAUNCHER filter for this activity makes the package launchable, so the next click
		// starts it.
		ComponentName game = new ComponentName("com.mobile.legends", "com.mobile.legends.Game");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
		copied.findViewById(R.id.ml).performClick();
		assertEquals("com.mobile.legends", nextStarted().getComponent().getPackageName());
	}

	@Test
	public void youtubeFallsBackToTheWebPage()
	{
		copy(R.id.normal);
		Dialog copied = ShadowDialog.getLatestDialog();
		copied.findViewById(R.id.utube).performClick();
		// With no resolution check, the app-scheme URI is started directly.
		assertEquals("vnd.youtube:aBcDeFgHiJk", nextStarted().getDataString());

		// From here, starting an Intent that nothing resolves fails. The web Intent is therefore
		// given a browser so the fallback can launch.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=aBcDeFgHiJk"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.browser";
		browser.activityInfo.name = "com.browser.Main";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		copied.findViewById(R.id.utube).performClick();
		assertEquals(web.getDataString(), nextStarted().getDataString());
	}

	/**
	 * Advances the looper a second, then computeScroll lets the drawer finish settling so
	 * isDrawerOpen reports the end state.
	 */
	private DrawerLayout settle()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
		return drawer;
	}

	/**
	 * Opens the drawer by clicking each ImageButton child of the toolbar, then runs the menu item
	 * and checks that the drawer closed. It returns the data of the Intent the item started.
	 */
	private String drawerItem(int id)
	{
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++)
		{
			if (toolbar.getChildAt(i) instanceof ImageButton)
			{
				toolbar.getChildAt(i).performClick();
			}
		}
		assertTrue(settle().isDrawerOpen(GravityCompat.START));
		((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
		assertFalse(settle().isDrawerOpen(GravityCompat.START));
		return nextStarted().getDataString();
	}

	@Test
	public void contactMeOpensFacebookAppWhenInstalledElseTheWeb()
	{
		// Without the app installed, the web URL is started.
		assertEquals("https://mobile.facebook.com/profile.php?id=100000000000000", drawerItem(R.id.contact_me));
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		// After a package with that name is installed, the app-scheme URI is started instead.
		assertEquals("fb://profile/100000000000000", drawerItem(R.id.contact_me));
	}

	@Test
	public void aboutAndFeedbackOpenTheirPages()
	{
		assertEquals("vnd.youtube:aBcDeFgHiJk", drawerItem(R.id.about));
		assertEquals("http://play.google.com/store/apps/details?id=com.calnenor.mltextdesign", drawerItem(R.id.feedback));
	}
}
