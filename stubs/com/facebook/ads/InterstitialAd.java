// Stand-in for the Facebook Audience Network SDK, which is not served here: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

/**
 * A full screen ad. It reports to the listener of the config built last; show reports the ad
 * shown and then closed at once, and leaves it no longer loaded.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        // The outcome is decided at once from the id alone: any non-empty id loads, and the
        // listener hears before loadAd returns, whereas the SDK asks the network and reports
        // later.
        loaded = placementId != null && !placementId.isEmpty();
        if (listener != null) {
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * No screen appears: the listener hears displayed and then dismissed before show returns,
     * whereas with the SDK dismissed comes only when the user closes the ad.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        loaded = false;
    }

    public interface InterstitialLoadAdConfig {
    }

    public class InterstitialLoadAdConfigBuilder {

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig() {
            };
        }
    }
}
