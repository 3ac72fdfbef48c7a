/*
 * Builds and shows the Google consent form on the UI thread and reports the user's choice to Unity
 * through UnitySendMessage to the "AVConsent" object. PrepareConsentForm raises formActive, builds
 * a form with personalized and non-personalized options and loads it; the listener shows the form
 * once it has loaded. When the form closes or fails, the listener sends "FormClosed" and clears
 * formActive. The choice made on closing is also stored in
 * ConsentManager.consentForPersonlisedAds, the shared flag behind canShowPersonalisedAds.
 */
package com.sytera.unityplugins.consent;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.unity3d.player.UnityPlayer;

import java.net.MalformedURLException;
import java.net.URL;

public class AVConsent {
    private Activity activity;
    private ConsentForm form;
    private URL privacyUrl;
    /**
     * Volatile because listener callbacks write it on the UI thread while
     * ConsentManager.updateConsent reads it from the caller's thread; it stays true from
     * PrepareConsentForm until the form closes or reports an error.
     */
    public volatile boolean formActive = false;

    public void PrepareConsentForm(Activity act) {

        // Set before the work is posted, so a second updateConsent that arrives before the form
        // loads sees it active and does not build another form.
        formActive = true;

        activity = act;
        privacyUrl = null;
        // If the URL cannot be parsed, the stack trace is printed and the form is built with a
        // null privacy URL.
        try {
            privacyUrl = new URL("https://www.studio.example/privacy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Building, loading and showing the form all run in this Runnable on the activity's UI
        // thread, so PrepareConsentForm returns before any of it happens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                form = new ConsentForm.Builder(activity, privacyUrl)
                        .withListener(new ConsentFormListener() {
                            @Override
                            public void onConsentFormLoaded() {
                                // Consent form loaded successfully.
                                form.show();
                            }

                            @Override
                            public void onConsentFormOpened() {
                                // Consent form was displayed.
                            }

                            @Override
                            public void onConsentFormClosed(
                                    ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                                // PERSONALIZED sends "1" and NON_PERSONALIZED sends "0"; any other
                                // status sends no SetConsent and leaves the shared flag as it was,
                                // but FormClosed is still sent below.
                                if (consentStatus == ConsentStatus.PERSONALIZED) {
                                    // Consent form was closed.
                                    ConsentManager.consentForPersonlisedAds = true;
                                    UnityPlayer.UnitySendMessage("AVConsent", "SetConsent", "1");
                                } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                    // Consent form was closed.
                                    ConsentManager.consentForPersonlisedAds = false;
                                    UnityPlayer.UnitySendMessage("AVConsent", "SetConsent", "0");
                                } else {
                                    System.out.println("AV CONSENT HASNT BEEN ASKED");
                                }
                                UnityPlayer.UnitySendMessage("AVConsent", "FormClosed", "");

                                // Cleared only after Unity has been told, so updateConsent can
                                // prepare a new form only once FormClosed has gone out.
                                formActive = false;
                            }

                            @Override
                            public void onConsentFormError(String errorDescription) {
                                // Consent form error.
                                UnityPlayer.UnitySendMessage("AVConsent", "FormClosed", "");
                                formActive = false;
                            }
                        })
                        .withPersonalizedAdsOption()
                        .withNonPersonalizedAdsOption()
                        .build();

                // The outcome comes back through the listener; the form is shown from
                // onConsentFormLoaded, not here.
                form.load();
            }
        });
    }

    /**
     * Needs the Runnable posted by PrepareConsentForm to have run first, because form is assigned
     * only inside it.
     */
    public void ShowForm(){
        form.show();
    }
}
