/*
 * Drives the app from MainActivity, with one test per feature: start and teardown, menu navigation
 * with Back, the home screen's animation, text and big banner, the play button, the follow
 * dialog's links, and the About and Privacy screens. reset sets the static Config and AdsManager
 * fields to known values before each test. The static helpers start the activity, run the main
 * looper, read the title, and check launched intents and banner contents; AdRulesTest reuses them.
 */
package com.jalbebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalbebex.utils.AdsManager;
import com.jalbebex.utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** One test for each job of the app, each started from MainActivity as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void reset() {
        // These fields are static and survive from one test to the next in the same JVM, so every
        // one a test may change is written back here.
        Config.isAdsEnabled = true;
        Config.AD_TYPE = "Admob";
        Config.SHOW_INTER_ON_CLICKS = 2;
        Config.ADMOB_INTER_AD_ID = "YOUR_ADMOB_INTER_AD_ID";
        Config.FB_INTER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID";
        Config.LIVE_TV_URL = "rtmp://127.0.0.1/live/jalbebex";
        // A counter of 1 with SHOW_INTER_ON_CLICKS at 2 means the first counted click does not
        // show an ad yet.
        AdsManager.interClickCount = 1;
        AdsManager.googleFullscreen = null;
        AdsManager.interstitialAd = null;
    }

    static ActivityController<MainActivity> start() {
        // setup runs create, start, post-create, resume and visible, so the home fragment is
        // attached when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void idle() {
        // Runs what was posted to the main looper, such as the AdMob load answer and fragment
        // commits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    static void menu(MainActivity activity, int item) {
        // The click reaches onOptionsItemSelected, and idle then lets the fragment commit take
        // effect.
        shadowOf(activity).clickMenuItem(item);
        idle();
    }

    /** The link the app opened last, checked to be the only one. */
    static String opened(MainActivity activity) {
        // getNextStartedActivity consumes the intent, so a null on the next call proves that only
        // one activity was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        return intent.getDataString();
    }

    static void assertPlayerOpenedOnce(MainActivity activity) {
        // Peeking leaves the intent in place, so opened can still consume it and check that it is
        // the only one.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("video/*", intent.getType());
        assertEquals(Config.LIVE_TV_URL, opened(activity));
    }

    static void assertShowsAd(ViewGroup container) {
        assertEquals(View.VISIBLE, container.getVisibility());
        // Relies on the banner layout: the container holds the ad view, whose first child is a
        // TextView reading "Ad".
        TextView box = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", box.getText().toString());
    }

    @Test
    public void startShowsHomeWithBannerAndLoadsInterstitial() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        assertEquals(activity.getString(R.string.app_name), title(activity));
        assertNotNull(activity.findViewById(R.id.btn_play));
        assertShowsAd(activity.findViewById(R.id.adContainerSmallBanner));
        assertNotNull(AdsManager.googleFullscreen);
        // Destruction runs onDestroy, which must drop the cached interstitial.
        controller.pause().stop().destroy();
        assertNull(AdsManager.googleFullscreen);
    }

    @Test
    public void menuOpensEachScreenAndBackReturns() {
        MainActivity activity = start().get();
        menu(activity, R.id.menu_about);
        assertEquals(activity.getString(R.string.about_us), title(activity));
        menu(activity, R.id.menu_privacy);
        assertEquals(activity.getString(R.string.privacy_policy), title(activity));
        menu(activity, R.id.menu_home);
        assertEquals(activity.getString(R.string.app_name), title(activity));
        // Back pops the last transaction, from Privacy to Home, so Privacy shows again.
        activity.onBackPressed();
        idle();
        assertEquals(activity.getString(R.string.privacy_policy), title(activity));
    }

    @Test
    public void homeShowsLiveDotTextAndBigBannerOnEveryResume() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        Animation fade = activity.findViewById(R.id.livedot).getAnimation();
        assertEquals(Animation.INFINITE, fade.getRepeatCount());
        assertEquals(Animation.REVERSE, fade.getRepeatMode());
        TextView description = activity.findViewById(R.id.tv_description);
        assertEquals(activity.getString(R.string.description), description.getText().toString());
        ViewGroup bigBanner = activity.findViewById(R.id.adContainerBigBanner);
        assertShowsAd(bigBanner);
        View first = bigBanner.getChildAt(0);
        // A pause and resume must reload the big banner in place: still a single child, but a new
        // view.
        controller.pause().resume();
        assertShowsAd(bigBanner);
        assertEquals(1, bigBanner.getChildCount());
        assertNotSame(first, bigBanner.getChildAt(0));
    }

    @Test
    public void playOpensTheLiveStream() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.btn_play).performClick();
        assertPlayerOpenedOnce(activity);
    }

    @Test
    public void followCountsAClickAndItsDialogClosesOnlyByItsCloseButton() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.btn_follow).performClick();
        // Follow goes through the click counter: 1 becomes 2, and no ad shows yet.
        assertEquals(2, AdsManager.interClickCount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] buttons = {R.id.btn_youtube, R.id.btn_facebook, R.id.btn_instagram, R.id.btn_telegram};
        String[] pages = {"https://www.youtube.com/@jalbebex", "https://www.facebook.com/jalbebex",
                "https://www.instagram.com/jalbebex", "https://t.me/jalbebex"};
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(pages[i], opened(activity));
        }
        // Back is ignored by the dialog; only the close button dismisses it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutShowsVersionAndOpensSupportChat() {
        MainActivity activity = start().get();
        menu(activity, R.id.menu_about);
        TextView version = activity.findViewById(R.id.textView_about_version);
        assertEquals("2.5", version.getText().toString());
        activity.findViewById(R.id.dev_card).performClick();
        assertEquals("https://wa.me/+910000000000/?text=Hello", opened(activity));
    }

    @Test
    public void privacyShowsThePolicyFromTheAsset() {
        MainActivity activity = start().get();
        menu(activity, R.id.menu_privacy);
        String text = ((TextView) activity.findViewById(R.id.textview_privacy_policy)).getText().toString();
        assertTrue(text.startsWith("Privacy policy"));
        assertTrue(text.contains("It collects no personal data itself."));
        // The asset holds HTML, and the screen must show it rendered, without raw tags.
        assertFalse(text.contains("<p>"));
    }
}
