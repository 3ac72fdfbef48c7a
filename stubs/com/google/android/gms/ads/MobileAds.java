// Stand-in for the Google Mobile Ads SDK, an ad service not served here (README.md).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Only logs, unlike the real SDK, which starts itself here.
     */
    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "Mobile Ads initialized for " + applicationId);
    }
}
