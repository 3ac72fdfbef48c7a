/*
 * Tests ConsentManager against a consent SDK that answers on the main looper and rejects publisher
 * ids not of the form pub-<digits>. It also fails when no network is connected, judges the EEA by
 * the locale country set with @Config, and keeps the form's choice in SharedPreferences. check()
 * resets the manager's statics and runs one update, so a second check in a test acts like a
 * restart.
 */
package com.sytera.unityplugins.consent;

import static com.sytera.unityplugins.PluginTestSupport.clearStatics;
import static com.sytera.unityplugins.PluginTestSupport.idle;
import static com.sytera.unityplugins.PluginTestSupport.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private UnityPlayerActivity activity;

    @Before
    public void startGame() throws Exception {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private ConsentManager check(String publisherId) throws Exception {
        // Preferences are not cleared here, so a choice stored earlier in the same test is still
        // found.
        clearStatics(ConsentManager.class, "instance", "publisherId", "mActivity", "avConsent", "consentForPersonlisedAds");
        ConsentManager consent = ConsentManager.getInstance(activity, publisherId);
        consent.updateConsent();
        idle();
        return consent;
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void firstCheckInTheEeaAsksAndTheChoiceIsKept() throws Exception {
        ConsentManager consent = check("pub-1234567890");
        // FR is in ConsentInformation's EEA list and no choice is stored yet, so the form is
        // expected to open.
        assertEquals(Collections.singletonList("AVConsent.IsInEu(1)"), messages());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        // The positive button is the "Personalised ads" option, which stores PERSONALIZED before
        // it reports the close.
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(consent.canShowPersonalisedAds());

        check("pub-1234567890");
        // The second check finds PERSONALIZED stored. It is expected to send SetConsent(1) ahead
        // of IsInEu(1) and to open no new form, since the latest dialog is still the first one.
        assertEquals(Arrays.asList("AVConsent.IsInEu(1)", "AVConsent.SetConsent(1)", "AVConsent.FormClosed()",
                "AVConsent.SetConsent(1)", "AVConsent.IsInEu(1)"), messages());
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void cancelledFormSetsNoConsentAndALaterUpdateReopensIt() throws Exception {
        ConsentManager consent = check("pub-1234567890");
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling reports UNKNOWN and stores nothing, so no consent is recorded.
        form.cancel();
        idle();
        assertFalse(consent.canShowPersonalisedAds());

        consent.updateConsent();
        idle();
        // The second update adds no message for the game; it only opens a fresh form.
        assertEquals(Arrays.asList("AVConsent.IsInEu(1)", "AVConsent.FormClosed()"), messages());
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideTheEeaOnlyIsInEuIsSent() throws Exception {
        check("pub-1234567890");
        // US is not in the EEA list, so no form is expected.
        assertEquals(Collections.singletonList("AVConsent.IsInEu(0)"), messages());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void invalidPublisherIdFailsAndTheNextUpdateChecksAgain() throws Exception {
        ConsentManager consent = check("publisher");
        consent.updateConsent();
        idle();
        // Each failing update is expected to send FormClosed and then FormFailedDefault. An update
        // after a failure checks again rather than giving up.
        assertEquals(Arrays.asList("AVConsent.FormClosed()", "AVConsent.FormFailedDefault()",
                "AVConsent.FormClosed()", "AVConsent.FormFailedDefault()"), messages());
    }

    @Test
    public void offlineCheckOnlyClosesTheForm() throws Exception {
        // With no active network the update fails before any id is checked. Here only FormClosed
        // reaches the game, unlike in the invalid-id case.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        check("pub-1234567890");
        assertEquals(Collections.singletonList("AVConsent.FormClosed()"), messages());
    }
}
