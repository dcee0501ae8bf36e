/*
 * Builds a text-tag maker. Four seek bars (alpha, red, green, blue) or a color picker set a color,
 * and the screen shows its hex code and the typed text live. A style dialog wraps the code and
 * text into a bracketed tag string and copies it to the clipboard. onCreate wires the views,
 * listeners and ads before any callback runs. onProgressChanged is the only place that turns bar
 * values into the hex code and text colors; the color picker reaches it by moving the bars. Each
 * style button copies, then calls showCopied, which may show a loaded interstitial and opens a
 * dialog with an app link and a video link.
 */
package com.calnenor.mltextdesign;

import adrt.ADRTLogCatReader;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Registered as the change listener of all four seek bars, so onProgressChanged receives every
 * bar's moves and tells them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener
{

	
	/**
	 * The four channel bars; their progress values are the only source of the color shown in code
	 * and ShowColor.
	 */
	SeekBar SeekA;
	SeekBar SeekR;
	SeekBar SeekG;
	SeekBar SeekB;
	/**
	 * edd holds the user's text, code shows the hex string that the style listeners read back, and
	 * ShowColor previews the text and carries the background color the picker starts from.
	 */
	EditText edd;
	TextView code;
	TextView ShowColor;
	Toolbar tb;
	Button pick;
	Animation anim;
	/**
	 * clip is replaced on each copy; clipBoard is fetched once in onCreate and reused by every
	 * style listener.
	 */
	ClipData clip;
	ClipboardManager clipBoard;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private AdView adView;
	/**
	 * Loaded in onCreate and reloaded each time one opens, so showCopied only shows it when
	 * isLoaded reports a ready ad.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Ads are initialized before the banner and interstitial below are built and asked to
		// load.
		MobileAds.initialize(this,"ADMOB_APP_ID_PLACEHOLDER");
		// The same slide animation is played on the layouts of both dialogs built later.
		anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);

		pick = (Button)findViewById(R.id.pick);
		pick.setOnClickListener(new PickListener());
		
		// The banner is created in code and added into the banner_container layout rather than
		// inflated.
		adView = new AdView(this);
		adView.setAdSize(AdSize.LARGE_BANNER);
		adView.setAdUnitId("BANNER_AD_UNIT_ID_PLACEHOLDER");
		LinearLayout layout = (LinearLayout) findViewById(R.id.banner_container);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The listener keeps this request object so the banner can be reloaded with it after each
		// close.
		adView.setAdListener(new AdClosedListener(adRequest));

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER");
		AdRequest requestInterstitial = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(requestInterstitial);
		mInterstitialAd.setAdListener(new InterstitialOpenedListener());

		
		// Fetched before any style button can be tapped, since those handlers write to it
		// directly.
		clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		SeekA = (SeekBar)findViewById(R.id.seekA);
		SeekR = (SeekBar)findViewById(R.id.seekR);
		SeekG = (SeekBar)findViewById(R.id.seekG);
		SeekB = (SeekBar)findViewById(R.id.seekB);
		edd = (EditText) findViewById(R.id.edt);
		code = (TextView) findViewById(R.id.code);
		// The watcher touches ShowColor only when text changes, which happens after onCreate has
		// looked it up below.
		edd.addTextChangedListener(new ColorTextWatcher());
		ShowColor = (TextView)findViewById(R.id.textView);
		SeekA.setOnSeekBarChangeListener(this);
		SeekR.setOnSeekBarChangeListener(this);
		SeekG.setOnSeekBarChangeListener(this);
		SeekB.setOnSeekBarChangeListener(this);
		
		tb =(Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(tb);
		final ActionBar actionBar = getSupportActionBar();
		// The menu icon replaces the default up arrow; a tap arrives as android.R.id.home in
		// onOptionsItemSelected, which opens the drawer.
		actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
		actionBar.setDisplayHomeAsUpEnabled(true);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The two zero arguments are the open and close description resources; the toggle also
		// needs the onPostCreate and configuration callbacks below to keep its indicator in step.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		NavigationView navView = (NavigationView) findViewById(R.id.navigation_view);
		navView.setNavigationItemSelectedListener(
				new NavigationListener());
	}
	
	/**
	 * Opens the color picker when the pick button is tapped.
	 */
	class PickListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;

		public void onClick(View p1)
		{
			mainActivity.showColorPicker();
		}
	}
	/**
	 * Banner listener: only onAdClosed acts, reloading the banner with the request passed in; the
	 * other callbacks do nothing.
	 */
	class AdClosedListener extends AdListener
	{
		private final MainActivity mainActivity = MainActivity.this;

		private  final AdRequest adRequest;

		public void onAdClicked()
		{
		}

		AdClosedListener(AdRequest request)
		{
			adRequest = request;
		}

		public void onAdClosed()
		{
			mainActivity.adView.loadAd(adRequest);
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

	/**
	 * Interstitial listener; only onAdOpened acts.
	 */
	class InterstitialOpenedListener extends AdListener
	{
		private final MainActivity mainActivity = MainActivity.this;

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

		/**
		 * The next interstitial is requested as soon as one opens, so showCopied() can find a loaded ad
		 * on a later copy.
		 */
		public void onAdOpened()
		{
			AdRequest requestInterstitial = new AdRequest.Builder().build();
            mainActivity.mInterstitialAd.loadAd(requestInterstitial);

		}

		}
	
	/**
	 * Copies every edit of edd straight into ShowColor's text so the preview follows typing; only
	 * onTextChanged acts.
	 */
	class ColorTextWatcher implements TextWatcher
	{
		private final MainActivity mainActivity = MainActivity.this;

		public void afterTextChanged(Editable p1)
		{
			
		}

		public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
		{
			
		}

		public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
		{
			mainActivity.ShowColor.setText(p1);
		}
		

	}

	class NavigationListener implements NavigationView.OnNavigationItemSelectedListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		// This method will trigger on item Click of navigation menu
        
		@Override
		public boolean onNavigationItemSelected(MenuItem menuItem)
		{
			//Closing drawer on item click
			mainActivity.mDrawerLayout.closeDrawers();
			Intent i;
			switch (menuItem.getItemId())
			{

				case R.id.contact_me:
					// Passes an app-scheme profile URI and a web profile URL to
					// dev.getOpenFacebookIntent and starts the intent it returns.
					mainActivity.startActivity(dev.getOpenFacebookIntent(mainActivity, "fb://profile/100000000000000", "https://mobile.facebook.com/profile.php?id=100000000000000"));
					break;
				case R.id.about:
					String id1 = "aBcDeFgHiJk";
					// The vnd.youtube scheme targets the app; if no activity handles it,
					// ActivityNotFoundException switches to the web watch URL built from the same
					// id.
					Uri uri = Uri.parse("vnd.youtube:" +  id1);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					Uri uri1 = Uri.parse("http://www.youtube.com/watch?v=" + id1);
					Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
					try
					{
						mainActivity.startActivity(intent);
					}
					catch (ActivityNotFoundException e)
					{
						mainActivity.startActivity(intent1);
					}
					break;
				case R.id.feedback:
					String s = mainActivity.getPackageName();
					// The market intent i is used only as the fallback in the catch below.
					Uri uri2 = Uri.parse("market://details?id=" + s);
					i = new Intent(Intent.ACTION_VIEW, uri2);
					// NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
					// with MULTIPLE_TASK opens it as a separate task.
					i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					try
					{
						// The web store page is started first; the market intent runs only if that
						// start throws ActivityNotFoundException.
						Uri uri3 = Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
						mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri3));
					}
					catch (ActivityNotFoundException f)
					{
						mainActivity.startActivity(i);
					}
					break;

			}

			// Returns true for every item, including ids the switch does not handle, so each
			// selection is reported as handled.
			return true;
		}
		

	}

	/**
	 * Builds the style dialog. The AlertDialog is created first so each button's listener can hold
	 * it and dismiss it after copying.
	 */
	private void showTextDesign()
	{
		
		AlertDialog.Builder a_builder = new AlertDialog.Builder(this);

		AlertDialog alert = a_builder.create();

		LayoutInflater inflater = getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.textdesign, null);
		Button n = (Button) dialogLayout.findViewById(R.id.normal);
		Button b = (Button) dialogLayout.findViewById(R.id.bold);
		Button i = (Button) dialogLayout.findViewById(R.id.italic);
		Button b_i = (Button) dialogLayout.findViewById(R.id.bni);
		Button u_b = (Button) dialogLayout.findViewById(R.id.ub);
		Button u_i = (Button) dialogLayout.findViewById(R.id.ui);
		n.setOnClickListener(new NormalStyleListener(alert));
		b.setOnClickListener(new BoldStyleListener(alert));
		i.setOnClickListener(new ItalicStyleListener(alert));
		b_i.setOnClickListener(new BoldItalicStyleListener(alert));
		u_b.setOnClickListener(new UnderlineBoldListener(alert));
		u_i.setOnClickListener(new UnderlineItalicListener(alert));
		
		dialogLayout.startAnimation(anim);
		// A transparent window background lets the inflated layout's own shape show; setView is
		// called before show.
		alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alert.setView(dialogLayout);
		alert.show();
	}
	/**
	 * Copies the plain tag: with code "ff8000" and text "Hi", the clip is "[ff8000]Hi".
	 */
	class NormalStyleListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		private final AlertDialog dialog;

		NormalStyleListener(AlertDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View p1)
		{
			// The hex code is wrapped in brackets by appending "]" and then prefixing "[".
			String text = mainActivity.code.getText() + "]";

			text = "[" + text;

			text += mainActivity.edd.getText();

			mainActivity.clip = ClipData.newPlainText("text", text);

			mainActivity.clipBoard.setPrimaryClip(mainActivity.clip);

			mainActivity.showCopied();

			dialog.dismiss();


		}

	}

	/**
	 * Same as the normal style with "[b]" prefixed: code "ff8000" and text "Hi" give
	 * "[b][ff8000]Hi".
	 */
	class BoldStyleListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		private final AlertDialog dialog;

		BoldStyleListener(AlertDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View p1)
		{
			String text = mainActivity.code.getText() + "]";

			text = "[" + text;

			text = "[b]" + text;

			text += mainActivity.edd.getText();

			mainActivity.clip = ClipData.newPlainText("text", text);

			mainActivity.clipBoard.setPrimaryClip(mainActivity.clip);

			mainActivity.showCopied();

			dialog.dismiss();


		}

	}

	/**
	 * Same as the normal style with "[i]" prefixed, giving "[i][ff8000]Hi" for code "ff8000" and
	 * text "Hi".
	 */
	class ItalicStyleListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		private final AlertDialog dialog;

		ItalicStyleListener(AlertDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View p1)
		{
			String text = mainActivity.code.getText() + "]";

			text = "[" + text;

			text = "[i]" + text;

			text += mainActivity.edd.getText();

			mainActivity.clip = ClipData.newPlainText("text", text);

			mainActivity.clipBoard.setPrimaryClip(mainActivity.clip);

			mainActivity.showCopied();

			dialog.dismiss();

		}

	}

	/**
	 * Prefixes are added innermost first, so adding [b] and then [i] gives "[i][b][ff8000]Hi".
	 */
	class BoldItalicStyleListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		private final AlertDialog dialog;

		BoldItalicStyleListener(AlertDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View p1)
		{
			String text = mainActivity.code.getText() + "]";

			text = "[" + text;

			text = "[b]" + text;

			text = "[i]" + text;

			text += mainActivity.edd.getText();

			mainActivity.clip = ClipData.newPlainText("text", text);

			mainActivity.clipBoard.setPrimaryClip(mainActivity.clip);

			mainActivity.showCopied();

			dialog.dismiss();


		}

	}

	/**
	 * Adds [b] and then [u], giving "[u][b][ff8000]Hi" for code "ff8000" and text "Hi".
	 */
	class UnderlineBoldListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		private final AlertDialog dialog;

		UnderlineBoldListener(AlertDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View p1)
		{
			String text = mainActivity.code.getText() + "]";

			text = "[" + text;

			text = "[b]" + text;

			text = "[u]" + text;

			text += mainActivity.edd.getText();

			mainActivity.clip = ClipData.newPlainText("text", text);

			mainActivity.clipBoard.setPrimaryClip(mainActivity.clip);

			mainActivity.showCopied();

			dialog.dismiss();


		}

	}

	/**
	 * Adds [i] and then [u], giving "[u][i][ff8000]Hi" for code "ff8000" and text "Hi".
	 */
	class UnderlineItalicListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;
		private final AlertDialog dialog;

		UnderlineItalicListener(AlertDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View p1)
		{
			String text = mainActivity.code.getText() + "]";

			text = "[" + text;

			text = "[i]" + text;

			text = "[u]" + text;

			text += mainActivity.edd.getText();

			mainActivity.clip = ClipData.newPlainText("text", text);

			mainActivity.clipBoard.setPrimaryClip(mainActivity.clip);

			mainActivity.showCopied();

			dialog.dismiss();

		}

	}

	/**
	 * Called after each copy. The interstitial is shown only if one has finished loading;
	 * otherwise the confirmation dialog appears alone.
	 */
	private void showCopied()
	{
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		AlertDialog.Builder b = new AlertDialog.Builder(this);

		AlertDialog alert = b.create();

		LayoutInflater inflater = getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.c_copied, null);
		Button ml = (Button) dialogLayout.findViewById(R.id.ml);
		Button utube = (Button) dialogLayout.findViewById(R.id.utube);
		ml.setOnClickListener(new MobileLegendsListener());
		utube.setOnClickListener(new YoutubeListener());
		dialogLayout.startAnimation(anim);
		// Tapping outside dismisses this dialog; the style dialog in showTextDesign() does not set this.
		alert.setCanceledOnTouchOutside(true);
		alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alert.setView(dialogLayout);
		alert.show();

	}

	/**
	 * Launches the app installed under the package name below. getLaunchIntentForPackage returns
	 * null when that app is absent, and a toast is shown instead.
	 */
	class MobileLegendsListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;

		public void onClick(View p1)
		{
			Intent launchIntent = mainActivity.getPackageManager().getLaunchIntentForPackage("com.mobile.legends");
			if (launchIntent != null)
			{
				mainActivity.startActivity(launchIntent);
			}
			else
			{
				Toast.makeText(mainActivity, "Need to install Mobile Legends.", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Same app-first, web-fallback video launch as the drawer's about item, with the same id.
	 */
	class YoutubeListener implements View.OnClickListener
	{
		private final MainActivity mainActivity = MainActivity.this;

		public void onClick(View p1)
		{
			String id = "aBcDeFgHiJk";
			Uri uri = Uri.parse("vnd.youtube:" +  id);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			Uri uri1 = Uri.parse("http://www.youtube.com/watch?v=" + id);
			Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
			try
			{
				mainActivity.startActivity(intent);
			} 
			catch (ActivityNotFoundException e)
			{
				mainActivity.startActivity(intent1);
			}

		}

	}

	/**
	 * Applies a picked color by moving the four bars, using Color.alpha, red, green and blue to
	 * split it into 0 to 255 channel values. Each setProgress that changes a bar's value fires
	 * onProgressChanged, which recomputes the hex code and the text colors.
	 */
	public class UpdateColor implements ColorPicker.OnColorChangedListener
	{
		private final MainActivity mainActivity = MainActivity.this;

		public void colorChanged(int color)
		{
			mainActivity.ShowColor.setText(mainActivity.edd.getText());
			mainActivity.SeekA.setProgress(Color.alpha(color));
			mainActivity.SeekR.setProgress(Color.red(color));
			mainActivity.SeekG.setProgress(Color.green(color));
			mainActivity.SeekB.setProgress(Color.blue(color));
		}

	}

	private void showColorPicker()
	{
		// The picker opens only when ShowColor's background is a ColorDrawable, whose color
		// becomes the picker's start color; with any other background the pick button does
		// nothing.
		if (ShowColor.getBackground() instanceof ColorDrawable)
		{
			int color = ((ColorDrawable) ShowColor.getBackground()).getColor();
			UpdateColor listener = new UpdateColor();
			ColorPicker colorPicker = new ColorPicker(this, listener, color);
			colorPicker.show();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public void onProgressChanged(SeekBar seek, int progress, boolean fromUser)
	{
		// All four values are read from the bars, then the value for the moving bar is replaced by
		// progress; the switch on view id picks which one.
		int rr = SeekR.getProgress();
		int gg = SeekG.getProgress();
		int bb = SeekB.getProgress();
		int aa = SeekA.getProgress();
		switch (seek.getId())
		{
			case R.id.seekA:
				aa = progress;
				break;
			case R.id.seekR:
				rr = progress;
				break;
			case R.id.seekG:
				gg = progress;
				break;
			case R.id.seekB:
				bb = progress;
				break;						
		}
		// The preview text is refreshed from edd on every color change.
		ShowColor.setText(edd.getText());
		// Only red, green and blue go into the code, as two lowercase hex digits each: rr=255,
		// gg=128, bb=0 gives "ff8000". Alpha is applied only to the text colors below.
		code.setText(String.format("%02x%02x%02x", rr, gg, bb));
		code.setTextColor(Color.argb(aa, rr, gg, bb));
		ShowColor.setTextColor(Color.argb(aa, rr, gg, bb));

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{

	}
	

	/**
	 * The home icon opens the drawer and is consumed; any other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean isConsumed = false;
		switch (item.getItemId())
		{
			case android.R.id.home:
				//Open the main/primary drawer
				mDrawerLayout.openDrawer(GravityCompat.START);
				isConsumed = true;
				break;
			default:
				isConsumed = super.onOptionsItemSelected(item);
				break;
		}
		return isConsumed;
	}
	/**
	 * Opens the style dialog; the public (View) signature is the form an android:onClick layout
	 * attribute calls.
	 */
	public void txtStyle (View v)
	{
		showTextDesign();

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Syncs the toggle's indicator with the drawer's restored open or closed state.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle updates whenever the activity receives a configuration change.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy()
	{
		// The banner is destroyed before the activity's own teardown runs.
		adView.destroy();
		super.onDestroy();
	}
	
	
	
}
