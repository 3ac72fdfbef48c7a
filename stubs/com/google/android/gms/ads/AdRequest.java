// Stand-in for the Google Mobile Ads SDK, an ad service not served here (README.md):
// a request loads when its ad unit id has the form ca-app-pub-<digits>/<digits>.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.regex.Pattern;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    static boolean loads(String adUnitId) {
        return adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches();
    }

    public static class Builder {

        /**
         * Both builder methods ignore their arguments; the SDK applies them.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
