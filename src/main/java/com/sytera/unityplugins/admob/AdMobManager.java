/*
 * Bridges a Unity game to Google Mobile Ads. Unity calls the public methods, which schedule view
 * and ad work on the activity's UI thread, and interstitial events go back to Unity through
 * UnitySendMessage to the "AdMobManager" object. getInstance must run first, because it stores the
 * activity that every other method uses. gaveConsent is read each time a request is built, so
 * setConsent affects only loads started after it. A banner is built by setBannerKeyAndInitialize,
 * then attached and detached by showBanner and hideBanner, with mAdShowing tracking whether it is
 * attached.
 */
package com.sytera.unityplugins.admob;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.player.UnityPlayer;

/**
 * A headless Fragment, added to the activity's fragment manager under a tag so the single instance
 * is attached to the activity.
 */
public class AdMobManager extends Fragment {

	/**
	 * Static, and set only by the first getInstance call; later calls that pass a different
	 * activity keep the first one.
	 */
	private static Activity mActivity;
	private static AdMobManager instance = null;

	private LinearLayout mAdMobLinearLayout;
	private InterstitialAd mInterstitial;
	private AdView mAdView;
	private final String mCallbackName = "AdMobManager";
	/**
	 * Set by the banner listener: true after a failed load until a later load succeeds.
	 * isBannerShowing reads it.
	 */
	private boolean adFailed = false;
	/**
	 * Chooses between the personalized and non-personalized request in GenerateAdRequest; false
	 * until setConsent(true) is called.
	 */
	private boolean gaveConsent = false;

	/**
	 * Registered as test devices on every request that either request method builds.
	 */
	private final String[] m_DeviceIDArray = {
			"73DD814A2C8FBFF9A8831D6ED45E3DF3", // Zypad Test device.
			"7657BD346B8E00427267E018E2219284", // Nexus 7
			"9E5C2B9CD5A81C0EC83E657405594D8F", // Samsung Note 10.1"
			"59361A00C30BF5AD44B621999111A8F1", // Samsung Note 10.1"
			"118E8E3490472C947423F2BE64C7172F", // Nexus 9
			"F19EBFE27914D4F76F4160209A200AA4", // Nexus 6
			"3AE911B6C31807DB963F9847C4D213FE" // Pixel 2
	};

	/**
	 * Creates the manager only when none exists, adding and committing its fragment and storing
	 * root; after that, root is ignored and the same instance is returned.
	 */
	public static AdMobManager getInstance(Activity root) {

		Log.v("AVPLUGIN", "AV getInstance");

		if (instance == null) {

			mActivity = root;
			FragmentManager fm = root.getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			instance = new AdMobManager();
			ft.add(instance, "AVGoogleGameServices");
			instance.setup();
			ft.commit();

		}

		return instance;
	}

	public AdMobManager() {
	}

	private void setup() {
	}


	/**
	 * Uses the stored activity, so getInstance must have run before this call.
	 */
	public void setApplicationID(String applicationID)
	{
		MobileAds.initialize(mActivity, applicationID);
	}

	public void setConsent(boolean consent)
	{
		gaveConsent = consent;
	}


	/**
	 * adSize is a name mapped by parseAdSize. The banner starts loading here but is not attached
	 * until showBanner.
	 */
	public void setBannerKeyAndInitialize(final String adUnitId, final String adSize) {
		Log.v("AVPLUGIN", "AV setBannerKeyAndInitialize");
		// The new AdView is not added yet, so a later showBanner must add it.
		mAdShowing = false;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Before a new banner container is built, the views in the existing one are
				// removed and its layout leaves the content view.
				if (mAdMobLinearLayout != null) {

					mAdMobLinearLayout.removeAllViews();
					mAdView = null;
					// The ad layout's parent is the RelativeLayout made by the previous call, and
					// that layout's parent is the content container, so two getParent steps reach
					// the view to remove.
					ViewGroup oldLayout = (ViewGroup) mAdMobLinearLayout.getParent();
					((ViewGroup) oldLayout.getParent()).removeView(oldLayout);

				}

				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				// A full-screen wrapper for the ad layout, whose gravity starts as horizontal
				// center at the bottom until setBannerAdConfiguration changes it.
				RelativeLayout mainLayout = new RelativeLayout(mActivity.getApplicationContext());
				mainLayout.setLayoutParams(params);

				mAdMobLinearLayout = new LinearLayout(mActivity.getApplicationContext());
				mAdMobLinearLayout.setLayoutParams(params);

				mainLayout.addView(mAdMobLinearLayout);
				mAdMobLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
				mActivity.addContentView(mainLayout, new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

				mAdView = new AdView(mActivity);
				mAdView.setBackgroundColor(Color.TRANSPARENT);

				mAdView.setAdSize(parseAdSize(adSize));
				mAdView.setAdUnitId(adUnitId);
				mAdView.loadAd(GenerateAdRequest());

				mAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						adFailed = false;
					}
					@Override
					public void onAdFailedToLoad(int errorcode) {
						adFailed = true;
					}
				});

			}

		});
	}

	/**
	 * If the interstitial has not finished loading, Unity receives OnInterstitialFailedToShow and
	 * nothing is shown.
	 */
	public void showInterstitial() {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.v("AV", "Show Interstitial");
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();

				} else {
					UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialFailedToShow", "");
				}
			}
		});

	}

	/**
	 * Replaces any earlier interstitial object and starts its first load; after each close the
	 * listener starts the next load.
	 */
	public void setInterstitialKeyAndInitialize(final String interstitialId) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.v("AV", "AV setInterstitialKeyAndInitialize");
				mInterstitial = new InterstitialAd(mActivity);
				mInterstitial.setAdUnitId(interstitialId);
				mInterstitial.setAdListener(new AdListener() {


					@Override
					public void onAdClosed() {
						UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialClosed", "");
						// Loads the next interstitial right after the close, so a later
						// showInterstitial can find it ready.
						mInterstitial.loadAd(GenerateAdRequest());
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						// The error code is sent to Unity as a decimal string, for example "3".
						UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialFailedToLoad", Integer.toString(errorCode));
					}

					@Override
					public void onAdLeftApplication() {
						UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialLeftApplication", "");
					}

					@Override
					public void onAdLoaded() {
						UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialLoaded", "");
					}

					@Override
					public void onAdOpened() {
						UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialOpened", "");
					}
				});

				//Invoke Generate ad request
				mInterstitial.loadAd(GenerateAdRequest());
			}
		});
	}

	// Generate Ad Request
	private AdRequest GenerateAdRequest()
	{

		AdRequest adRequest;

		// With consent, the request carries only the test devices; without it,
		// GenerateAdRequestNoConsent also adds the non-personalized extra.
		if(gaveConsent) {

			Log.v("AdMobManager", "Generating new ad request");

			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			for (String devID: m_DeviceIDArray)
			{
				adRequestBuilder.addTestDevice(devID);
			}
			adRequest = adRequestBuilder.build();
		}
		else
		{

			adRequest = GenerateAdRequestNoConsent();
		}
		return adRequest;
	}

	private AdRequest GenerateAdRequestNoConsent()
	{
		Log.v("AdMobManager", "Generating new ad request");

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		Bundle extras = new Bundle();
		// The AdMob adapter reads "npa" set to "1" as a request for non-personalized ads.
		extras.putString("npa", "1");
		for (String devID: m_DeviceIDArray)
		{
			adRequestBuilder.addTestDevice(devID);
		}
		adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
		return adRequestBuilder.build();
	}

	/**
	 * config is a set of bit flags: 1 top, 2 bottom, 4 left, 8 right, 16 center. For example, 6 =
	 * 2 + 4 gives bottom left, and 18 = 2 + 16 gives bottom with horizontal center. Unmatched
	 * values such as 0 or 3 leave NO_GRAVITY.
	 */
	public void setBannerAdConfiguration(int config)
	{
		Log.w("AdMobManager CONFIG", "Attempting to set config: " + config);
		int gravitySetting = Gravity.NO_GRAVITY;

		if(config == 1){ // Top
			gravitySetting = Gravity.TOP;
		}else if(config == 2){ // Bottom
			gravitySetting = Gravity.BOTTOM;
		}else if(config == 4){ // Left
			gravitySetting = Gravity.LEFT;
		}else if(config == 8){ // Right
			gravitySetting = Gravity.RIGHT;
		}else if(config == 16){ // Center
			gravitySetting = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		}else if(config == 6){ // Bottom Left
			gravitySetting = Gravity.BOTTOM | Gravity.LEFT;
		}else if(config == 10){ //Bottom Right
			gravitySetting = Gravity.BOTTOM | Gravity.RIGHT;
		}else if(config == 18){ //Bottom Centre
			gravitySetting = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}else if(config == 5){ //Top Left
			gravitySetting = Gravity.TOP | Gravity.LEFT;
		}else if(config == 9){ //Top Right
			gravitySetting = Gravity.TOP | Gravity.RIGHT;
		}else if(config == 17){ //Top Centre
			gravitySetting = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		}

		setAdvertGravity(gravitySetting);
	}


	/**
	 * Set on the calling thread before the UI task runs, so repeated showBanner calls queue only
	 * one addView.
	 */
	private boolean mAdShowing = false;
	public void showBanner() {
		Log.v("UNITY", "displayAdvert");
		if(!mAdShowing) {
			mAdShowing = true;
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						Log.v("AdMobManager", "Adding advert to view");
						// Any exception here is logged rather than passed back to the caller.
						mAdMobLinearLayout.addView(mAdView);
					} catch (Exception e) {
						Log.w("AdMobManager", "Exception observed when trying to show advert: " + e.getMessage());
						e.printStackTrace();
					}
				}
			});
		}
	}

	public boolean isBannerShown()
	{
		return mAdShowing;
	}

	public void hideBanner() {
		// Cleared on the calling thread, as showBanner sets it, so a showBanner that follows
		// before this removal runs is not skipped.
		mAdShowing = false;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.v("AdMobManager", "Removing advert from view");
					mAdMobLinearLayout.removeView(mAdView);
				} catch (Exception e) {
					Log.w("AdMobManager", "Exception observed when trying to hide advert: " + e.getMessage());
					e.printStackTrace();
				}
			}
		});
	}



	/**
	 * Returns 0 while the banner is not attached; otherwise it returns the AdView's current pixel
	 * height, which is also 0 until the view has been laid out.
	 */
	public int getBannerHeight()
	{
		int height = 0;
		if(!mAdShowing)
		{
		}
		else
		{
			height = mAdView.getHeight();
		}

		return height;
	}

	/**
	 * Unlike isBannerShown, this is also false when the last banner load failed, even if the view
	 * is attached.
	 */
	public boolean isBannerShowing()
	{
		if (mAdShowing && !adFailed)
			return true;
		else
			return false;
	}

	/**
	 * Runs on the UI thread and positions the AdView within the full-screen ad layout built by
	 * setBannerKeyAndInitialize.
	 */
	public void setAdvertGravity(final int gravity) {

		Log.w("AdMobManager CONFIG", "GRAVITY BEING SET");
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mAdMobLinearLayout.setGravity(gravity);
			}
		});
	}

	/**
	 * Unknown names and null fall back to SMART_BANNER, the same result as "SMART_BANNER".
	 */
	private static AdSize parseAdSize(String adSize) {

		if ("BANNER".equals(adSize)) {
			return AdSize.BANNER;
		}

		if ("MEDIUM_RECTANGLE".equals(adSize)) {
			return AdSize.MEDIUM_RECTANGLE;
		}

		if ("FULL_BANNER".equals(adSize)) {
			return AdSize.FULL_BANNER;
		}

		if ("LEADERBOARD".equals(adSize)) {
			return AdSize.LEADERBOARD;
		}

		if ("SMART_BANNER".equals(adSize)) {
			return AdSize.SMART_BANNER;
		}

		return AdSize.SMART_BANNER;
	}

}
