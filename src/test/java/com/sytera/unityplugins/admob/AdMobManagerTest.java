/*
 * Drives AdMobManager inside a Robolectric UnityPlayerActivity. Ad loads answer on the main looper
 * and succeed only for ids of the form ca-app-pub-<digits>/<digits>. Each test resets the
 * manager's statics, binds a fresh activity, calls the manager as the game would, and runs idle()
 * before it reads results. Results come from the getters, from the banner view read by reflection,
 * from Robolectric's latest dialog, and from the messages logged under the Unity tag.
 */
package com.sytera.unityplugins.admob;

import static com.sytera.unityplugins.PluginTestSupport.clearStatics;
import static com.sytera.unityplugins.PluginTestSupport.fieldOf;
import static com.sytera.unityplugins.PluginTestSupport.idle;
import static com.sytera.unityplugins.PluginTestSupport.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    private static final String BANNER_ID = "ca-app-pub-1234567890/2222222222";
    private static final String INTERSTITIAL_ID = "ca-app-pub-1234567890/3333333333";

    private AdMobManager ads;

    @Before
    public void startGame() throws Exception {
        // These statics survive from one test to the next, so clearing them first keeps an earlier
        // test's instance and activity out of this one.
        clearStatics(AdMobManager.class, "instance", "mActivity");
        ads = AdMobManager.getInstance(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
        ads.setApplicationID("ca-app-pub-1234567890~1111111111");
    }

    @Test
    public void bannerIsShownPlacedAndHidden() throws Exception {
        ads.setBannerKeyAndInitialize(BANNER_ID, "BANNER");
        ads.showBanner();
        // Runs the work queued on the main looper, including the load that AdView posts, so the
        // checks see the banner loaded and laid out.
        idle();
        AdView adView = (AdView) fieldOf(ads, "mAdView");
        LinearLayout container = (LinearLayout) adView.getParent();
        assertTrue(ads.isBannerShown());
        assertTrue(ads.isBannerShowing());
        // AdSize.BANNER is 50 dp tall, and at Robolectric's default density of 1 that measures 50
        // px.
        assertEquals(50, ads.getBannerHeight());
        assertEquals(container.getHeight(), adView.getBottom());

        // The assertions that follow expect configuration 9 to move the banner to the top right
        // corner and 3 to move it to the top left.
        ads.setBannerAdConfiguration(9);
        idle();
        assertEquals(0, adView.getTop());
        assertEquals(container.getWidth(), adView.getRight());

        ads.setBannerAdConfiguration(3);
        idle();
        assertEquals(0, adView.getLeft());
        assertEquals(0, adView.getTop());

        ads.hideBanner();
        idle();
        assertFalse(ads.isBannerShown());
        assertEquals(0, ads.getBannerHeight());
        assertNull(adView.getParent());
    }

    @Test
    public void bannerWithInvalidIdIsNotShowingAndUnknownSizeFillsTheWidth() throws Exception {
        ads.setBannerKeyAndInitialize("", "HUGE");
        ads.showBanner();
        idle();
        View adView = (View) fieldOf(ads, "mAdView");
        assertTrue(ads.isBannerShown());
        // The banner counts as shown once it is asked for and placed; showing also needs a
        // successful load, which the empty id never gets.
        assertFalse(ads.isBannerShowing());
        assertEquals(((View) adView.getParent()).getWidth(), adView.getWidth());
    }

    @Test
    public void interstitialIsLoadedShownClosedAndReloaded() {
        ads.setInterstitialKeyAndInitialize(INTERSTITIAL_ID);
        // Lets the posted load finish first, because InterstitialAd.show() does nothing while the
        // ad is not loaded.
        idle();
        ads.showInterstitial();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Dismissing the dialog fires onAdClosed. That is expected to start a new load, which
        // gives the second OnInterstitialLoaded.
        ad.dismiss();
        idle();
        assertEquals(Arrays.asList("AdMobManager.OnInterstitialLoaded()", "AdMobManager.OnInterstitialOpened()",
                "AdMobManager.OnInterstitialClosed()", "AdMobManager.OnInterstitialLoaded()"), messages());
    }

    @Test
    public void interstitialWithInvalidIdFailsToLoadAndToShow() {
        ads.setInterstitialKeyAndInitialize("interstitial");
        idle();
        // No idle() follows, so the failure to show is expected to be reported at once, without
        // waiting on the main looper.
        ads.showInterstitial();
        assertEquals(Arrays.asList("AdMobManager.OnInterstitialFailedToLoad(1)",
                "AdMobManager.OnInterstitialFailedToShow()"), messages());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
