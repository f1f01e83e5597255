/*
 * Checks the AdsManager rules through a running MainActivity: the click counter that decides when
 * an interstitial shows, the choice between AdMob and Facebook by Config.AD_TYPE, the play button
 * opening the player whatever the ad does, the reset after a failed load, and the switch that
 * turns ads off. Each test starts from AppTest's reset, so the counter begins at 1 with AdMob
 * chosen, and idle runs the posted AdMob loads.
 */
package com.jalbebex;

import static com.jalbebex.AppTest.assertPlayerOpenedOnce;
import static com.jalbebex.AppTest.idle;
import static com.jalbebex.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalbebex.utils.AdsManager;
import com.jalbebex.utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad rules every screen rests on, run inside the app. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * The Config and AdsManager fields are static and outlive a test, so every test starts from
     * the same values.
     */
    @Before
    public void reset() {
        new AppTest().reset();
    }

    @Test
    public void counterTurnsOnEqualityShowsTheCachedAdAndResets() {
        MainActivity activity = start().get();
        InterstitialAd cached = AdsManager.googleFullscreen;
        // With the counter at 1 and SHOW_INTER_ON_CLICKS at 2, this call only counts: 1 becomes 2
        // and the cached ad stays.
        AdsManager.showInterAd(activity);
        assertEquals(2, AdsManager.interClickCount);
        assertSame(cached, AdsManager.googleFullscreen);
        // The counter now equals 2, so the ad is shown, dropped and the counter reset to 0; the
        // new load lands only once the looper runs.
        AdsManager.showInterAd(activity);
        assertEquals(0, AdsManager.interClickCount);
        assertNull(AdsManager.googleFullscreen);
        idle();
        assertNotNull(AdsManager.googleFullscreen);
        // Starting from 0, the count resumes: 0 becomes 1.
        AdsManager.showInterAd(activity);
        assertEquals(1, AdsManager.interClickCount);
    }

    @Test
    public void adTypeExactlyAdmobSelectsAdmobAnyOtherFacebook() {
        MainActivity activity = start().get();
        ViewGroup banner = activity.findViewById(R.id.adContainerSmallBanner);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // The match is exact and case-sensitive, so lowercase "admob" already selects Facebook,
        // whose interstitial is created in onCreate.
        Config.AD_TYPE = "admob";
        activity = start().get();
        banner = activity.findViewById(R.id.adContainerSmallBanner);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertNotNull(AdsManager.interstitialAd);
    }

    @Test
    public void playOnAnAdmobTurnOpensThePlayerOnceWithOrWithoutACachedAd() {
        MainActivity activity = start().get();
        InterstitialAd cached = AdsManager.googleFullscreen;
        // A counter of 2 makes the next click an ad turn.
        AdsManager.interClickCount = 2;
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
        idle();
        // The shown ad was replaced by a fresh load.
        assertNotSame(cached, AdsManager.googleFullscreen);

        // Second round with nothing cached: the player still opens exactly once, and a load is
        // started.
        AdsManager.googleFullscreen = null;
        AdsManager.interClickCount = 2;
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
        idle();
        assertNotNull(AdsManager.googleFullscreen);
    }

    @Test
    public void playOnAFacebookTurnOpensThePlayerOnceWhenShownNotReadyOrNone() {
        Config.AD_TYPE = "Facebook";
        MainActivity activity = start().get();
        com.facebook.ads.InterstitialAd ad = AdsManager.interstitialAd;
        assertTrue(ad.isAdLoaded());
        AdsManager.interClickCount = 2;
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
        // Showing leaves the Facebook ad no longer loaded.
        assertFalse(ad.isAdLoaded());

        // Second round with an ad that is not loaded: the player opens and the same ad object is
        // kept.
        AdsManager.interClickCount = 2;
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
        assertSame(ad, AdsManager.interstitialAd);

        // Third round with no ad at all: a new one is created and loaded.
        AdsManager.interstitialAd = null;
        AdsManager.interClickCount = 2;
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
        assertTrue(AdsManager.interstitialAd.isAdLoaded());
    }

    @Test
    public void failedAdmobLoadClearsTheCacheAndResetsTheCounter() {
        MainActivity activity = start().get();
        // InterstitialAd.load fails on an empty unit id; the failure must clear the cache and
        // bring the counter from 1 to 0.
        Config.ADMOB_INTER_AD_ID = "";
        AdsManager.interClickCount = 1;
        AdsManager.loadInterAd(activity);
        idle();
        assertNull(AdsManager.googleFullscreen);
        assertEquals(0, AdsManager.interClickCount);
    }

    @Test
    public void adsOffHideBothBannersShowNoAdAndPlayStillOpens() {
        // With ads off, both banner containers are hidden and the click is not counted, so the
        // counter stays at 2.
        Config.isAdsEnabled = false;
        MainActivity activity = start().get();
        assertEquals(View.GONE, activity.findViewById(R.id.adContainerSmallBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adContainerBigBanner).getVisibility());
        AdsManager.interClickCount = 2;
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
        assertEquals(2, AdsManager.interClickCount);
    }
}
