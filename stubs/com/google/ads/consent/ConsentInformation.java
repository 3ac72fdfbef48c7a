// Stand-in for Google's Consent SDK, part of the ad service and not served here (README.md):
// the status chosen on the form is kept in the app's SharedPreferences, and the server's location
// lookup is stood in for by the country of the device's locale.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class ConsentInformation {
    private static final String PREFERENCES = "mobileads_consent";
    private static final String STATUS_KEY = "consent_status";
    private static final Pattern PUBLISHER_ID = Pattern.compile("pub-\\d+");
    /** The EU's countries, Iceland, Liechtenstein and Norway. */
    private static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO"));

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        // A new object on each call, unlike the SDK's single shared instance; calls share state
        // only through SharedPreferences.
        return new ConsentInformation(context);
    }

    /** Answers later on the main thread, as the SDK does. */
    public void requestConsentInfoUpdate(final String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    listener.onFailedToUpdateConsentInfo("Unable to resolve host: no network is connected");
                    return;
                }
                for (String publisherId : publisherIds) {
                    if (publisherId == null || !PUBLISHER_ID.matcher(publisherId).matches()) {
                        listener.onFailedToUpdateConsentInfo("Invalid publisher id: '" + publisherId + "'");
                        return;
                    }
                }
                listener.onConsentInfoUpdated(storedStatus());
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA_COUNTRIES.contains(country);
    }

    ConsentStatus storedStatus() {
        return ConsentStatus.valueOf(preferences().getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    void storeStatus(ConsentStatus status) {
        preferences().edit().putString(STATUS_KEY, status.name()).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
