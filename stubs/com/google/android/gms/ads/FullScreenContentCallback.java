// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: no ad service is reached.
package com.google.android.gms.ads;

/** Hears what a shown full screen ad does. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
