/*
 * Chooses between AdMob and Audience Network ads by Config.AD_TYPE and gates everything on
 * Config.isAdsEnabled. Banner methods build a new ad view into a caller's FrameLayout and load it;
 * the caller later hands that view to a destroy method. Interstitials live in static fields shared
 * by every screen: loadInterAd fills googleFullscreen or interstitialAd, and showInterAd and
 * showInterAdHome consume them. Those two also count clicks in interClickCount, so an ad is
 * attempted only when the count reaches Config.SHOW_INTER_ON_CLICKS. The count and the loaded ads
 * stay in these statics for as long as the class is loaded.
 */
package com.jalbebex.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsManager {

    /**
     * Shared by both show methods and reset by a failed AdMob load. With the start value 1 and a
     * threshold of 2, the first call raises it to 2, the second shows an ad and resets it to 0,
     * then two more calls count up and the fifth shows, so after the first ad every third click
     * shows one.
     */
    public static int interClickCount = 1;
    /**
     * The loaded AdMob interstitial, or null when none is ready; set on load, and cleared by the
     * loadInterAd callback on dismissal, by a load failure or by destroyInterAds.
     */
    public static InterstitialAd googleFullscreen;
    public static com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Both view arguments are passed on, but the loaders ignore them and build a new view; only
     * the loader matching AD_TYPE runs.
     */
    public static void showBannerAd(Activity activity, AdView adViewSmall, com.facebook.ads.AdView adViewSmallFb, FrameLayout adContainerSmall) {
        if (Config.AD_TYPE.equals("Admob")) {
            loadAdMOBBanner(activity, adViewSmall, adContainerSmall);
        } else {
            loadFBBanner(activity, adViewSmallFb, adContainerSmall);
        }
    }

    public static void showBigBannerAd(Activity activity, AdView adViewBig, com.facebook.ads.AdView adViewBigFb, FrameLayout adContainerBig) {
        if (Config.AD_TYPE.equals("Admob")) {
            loadAdMOBBigBanner(activity, adViewBig, adContainerBig);
        } else {
            loadFBBigBanner(activity, adViewBigFb, adContainerBig);
        }
    }

    /**
     * Each call either counts a click or, at the threshold, tries to show an ad and queues the
     * next load; when nothing is loaded it only starts a load, so that click shows no ad. Returns
     * without counting when activity is null or ads are disabled.
     */
    public static void showInterAd(Activity activity) {
        if (activity != null && Config.isAdsEnabled) {
            if (interClickCount == Config.SHOW_INTER_ON_CLICKS) {
                interClickCount = 0;
                if (Config.AD_TYPE.equals("Admob")) {
                    if (googleFullscreen != null) {
                        // The next interstitial is requested right after show(), so one is ready
                        // for the next threshold hit.
                        googleFullscreen.show(activity);
                        loadInterAd(activity);
                    } else {
                        loadInterAd(activity);
                    }
                } else {
                    if (interstitialAd != null) {
                        // An Audience Network ad that exists but has not finished loading is
                        // replaced by a fresh load.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            loadInterAd(activity);
                        }
                    } else {
                        loadInterAd(activity);
                    }
                }
            } else {
                interClickCount++;
            }
        }
    }

    /**
     * Like showInterAd, but the player must open. It opens directly whenever no ad is shown, and so
     * with ads disabled. If activity is null, the method returns and the player is not opened.
     */
    public static void showInterAdHome(Activity activity, InterstitialAdListener listener, FullScreenContentCallback callback) {
        if (activity != null && Config.isAdsEnabled) {
            if (interClickCount == Config.SHOW_INTER_ON_CLICKS) {
                interClickCount = 0;
                if (Config.AD_TYPE.equals("Admob")) {
                    if (googleFullscreen != null) {
                        // The caller's callback replaces the one set in loadInterAd, so the caller
                        // decides when the player opens; the handler that clears googleFullscreen
                        // on dismissal is not installed on this ad.
                        googleFullscreen.setFullScreenContentCallback(callback);
                        googleFullscreen.show(activity);
                        loadInterAd(activity);
                    } else {
                        loadInterAd(activity);
                        Methods.openPlayer(activity);
                    }
                } else {
                    if (interstitialAd != null) {
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
                            interstitialAd.show();
                        } else {
                            Methods.openPlayer(activity);
                        }
                    } else {
                        loadInterAd(activity);
                        Methods.openPlayer(activity);
                    }
                }
            } else {
                interClickCount++;
                Methods.openPlayer(activity);
            }
        } else if (activity != null) {
            Methods.openPlayer(activity);
        }
    }



    /**
     * Starts an asynchronous load for the configured network; nothing is shown. For AdMob the
     * result arrives in the callback, which stores the ad and attaches a handler that clears it
     * once dismissed; for Audience Network a new instance replaces interstitialAd straight away,
     * so isAdLoaded() is false until the load completes.
     */
    public static void loadInterAd(Activity activity) {
        if (activity != null) {
            if (Config.AD_TYPE.equals("Admob")) {
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        googleFullscreen = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }
                };
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(activity, Config.ADMOB_INTER_AD_ID, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        googleFullscreen = interstitialAd;
                        googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        googleFullscreen = null;
                        // A failed load also restarts the click count from 0, so the next show
                        // attempt waits until the count climbs back to the threshold.
                        interClickCount = 0;
                    }
                });
            } else {
                interstitialAd = new com.facebook.ads.InterstitialAd(activity, Config.FB_INTER_AD_ID);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                        interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                interstitialAd.loadAd(loadAdConfig);
            }
        }
    }

    /**
     * The adView argument is not used: a new adaptive banner sized to the screen width replaces
     * every child of the container. When ads are disabled the container is hidden instead, and a
     * null activity leaves it untouched.
     */
    public static void loadAdMOBBanner(Activity activity, AdView adView, FrameLayout adContainer) {
        if (activity != null) {
            if (Config.isAdsEnabled) {
                AdView admobView = new AdView(activity);
                admobView.setAdUnitId(Config.ADMOB_SMALL_BANNER_AD_ID);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(admobView);
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.AdSize adSize = getAdSize(activity);
                admobView.setAdSize(adSize);
                admobView.loadAd(adRequest);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same pattern as the AdMob banner, using a fixed 50 dp high Audience Network banner.
     */
    public static void loadFBBanner(Activity activity, com.facebook.ads.AdView adView, FrameLayout adContainer) {
        if (activity != null) {
            if (Config.isAdsEnabled) {
                com.facebook.ads.AdView fbadview = new com.facebook.ads.AdView(activity, Config.FB_SMALL_BANNER_AD_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(fbadview);
                fbadview.loadAd();
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like loadAdMOBBanner but with the fixed 300x250 medium rectangle size and the big banner
     * unit id.
     */
    public static void loadAdMOBBigBanner(Activity activity, AdView adView, FrameLayout adContainer) {
        if (activity != null) {
            if (Config.isAdsEnabled) {
                AdView admobView = new AdView(activity);
                admobView.setAdUnitId(Config.ADMOB_BIG_BANNER_AD_ID);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(admobView);
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
                admobView.setAdSize(adSize);
                admobView.loadAd(adRequest);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Audience Network counterpart with a 250 dp high rectangle; any previous child of the
     * container, including an earlier ad view, is removed before the new one is added.
     */
    public static void loadFBBigBanner(Activity activity, com.facebook.ads.AdView adView, FrameLayout adContainer) {
        if (activity != null) {
            if (Config.isAdsEnabled) {
                com.facebook.ads.AdView fbadview = new com.facebook.ads.AdView(activity, Config.FB_BIG_BANNER_AD_ID, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(fbadview);
                fbadview.loadAd();
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }

    }

    public static com.google.android.gms.ads.AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates: a 1080 px wide screen at density 2.625 gives
        // 411.43, so the banner is requested 411 dp wide.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Does nothing while ads are disabled; either argument may be null. Child views are removed
     * before destroy() releases the ad.
     */
    public static void destroyBannerAds(AdView adMobSmall, com.facebook.ads.AdView fbAdSmall) {
        if (Config.isAdsEnabled) {
            if (adMobSmall != null) {
                adMobSmall.removeAllViews();
                adMobSmall.destroy();
            }
            if (fbAdSmall != null) {
                fbAdSmall.removeAllViews();
                fbAdSmall.destroy();
            }
        }
    }
    public static void destroyBigBannerAds(AdView adMobBig, com.facebook.ads.AdView fbAdBig) {
        if (Config.isAdsEnabled) {
            if (adMobBig != null) {
                adMobBig.removeAllViews();
                adMobBig.destroy();
            }
            if (fbAdBig != null) {
                fbAdBig.removeAllViews();
                fbAdBig.destroy();
            }
        }
    }

    /**
     * The AdMob ad is only dereferenced, while the Audience Network ad is destroyed but the field
     * keeps pointing at it.
     */
    public static void destroyInterAds() {
        if (Config.isAdsEnabled) {
            if (googleFullscreen != null) {
                googleFullscreen = null;
            }
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }
    }

}
