// Stand-in for the Google Mobile Ads SDK, an ad service not served here (README.md):
// the class that a request's network extras are meant for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
