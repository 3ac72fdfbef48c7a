/*
 * A fragment with no view that decides whether to ask for ad consent and passes the result to
 * Unity. getInstance attaches one shared instance to the activity and keeps the publisher ID and
 * activity in static fields. updateConsent then either starts a consent-info request through
 * checkConsent or, once a form helper exists, prepares a new form. checkConsent passes a stored
 * PERSONALIZED or NON_PERSONALIZED status on as "SetConsent", opens the form for any other status,
 * and sends "IsInEu".
 */
package com.sytera.unityplugins.consent;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.unity3d.player.UnityPlayer;

public class ConsentManager extends Fragment {

    private static ConsentManager instance = null;
    private static String publisherId;
    private static Activity mActivity;
    /**
     * Null means no request has started or the last request failed; updateConsent uses this to
     * choose between a full check and a form refresh.
     */
    private static AVConsent avConsent;
    public static boolean consentForPersonlisedAds = false;

    public static ConsentManager getInstance(Activity theRoot, String pubId) {
        Log.v("NotificationManager", "NotificationManager getInstance");

        // Only the first call stores pubId and theRoot; later calls return the existing instance
        // and ignore their arguments.
        if (instance == null) {

            publisherId = pubId;
            mActivity = theRoot;

            FragmentManager fragmentManager = theRoot.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            instance = new ConsentManager();
            // Added under the tag "ConsentManager" with no container view; commit schedules the
            // transaction, so the fragment is attached later and not at once.
            fragmentTransaction.add(instance, "ConsentManager");
            fragmentTransaction.commit();
        }

        return instance;
    }

    private void checkConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(mActivity.getApplicationContext());
        String[] publisherIds = {publisherId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                ConsentInformation consentInfo = ConsentInformation.getInstance(mActivity.getApplicationContext());

                // Outside the EEA only IsInEu "0" is sent, with no SetConsent, so
                // consentForPersonlisedAds keeps its default of false.
                if (consentInfo.isRequestLocationInEeaOrUnknown()) {

                    if (consentStatus == ConsentStatus.PERSONALIZED) {

                        consentForPersonlisedAds = true;
                        UnityPlayer.UnitySendMessage("AVConsent", "SetConsent", "1");
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        consentForPersonlisedAds = false;
                        UnityPlayer.UnitySendMessage("AVConsent", "SetConsent", "0");
                    } else {
                        //prompt for consent
                        avConsent.PrepareConsentForm(mActivity);
                    }

                    // Sent right after the form is posted, so Unity can receive IsInEu "1" before
                    // the user answers the form.
                    UnityPlayer.UnitySendMessage("AVConsent", "IsInEu", "1");

                } else {
                    UnityPlayer.UnitySendMessage("AVConsent", "IsInEu", "0");
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

                // Clearing the helper makes the next updateConsent start a new consent-info
                // request instead of a form refresh.
                avConsent = null;

                System.out.println("AV CONSENT FAIL: " + errorDescription);
                UnityPlayer.UnitySendMessage("AVConsent", "FormClosed", "");

                // For example, an error such as "Unable to resolve host ..." sends only
                // FormClosed, while any other error text also sends FormFailedDefault.
                if (!errorDescription.contains("Unable to resolve host")){
                    UnityPlayer.UnitySendMessage("AVConsent", "FormFailedDefault", "");
                }

                // Consent info update failed.
            }
        });
    }

    /**
     * The first call, or a call after a failed request, creates the helper and checks consent. A
     * later call while no form is active builds and shows the form again, and a call while a form
     * is active does nothing.
     */
    public void updateConsent(){
        if (avConsent == null) {
            avConsent = new AVConsent();
            checkConsent();
        }else if (!avConsent.formActive){
            //just a refresh
            avConsent.PrepareConsentForm(mActivity);
        }
    }

    /**
     * False until a PERSONALIZED status comes from the stored consent info or from the form.
     */
    public boolean canShowPersonalisedAds(){
        return consentForPersonlisedAds;
    }
}
