// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: no ad service is reached.
package com.google.android.gms.ads;

/**
 * Adds no response info here, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
}
