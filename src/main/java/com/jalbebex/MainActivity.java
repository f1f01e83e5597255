/*
 * Runs the app's only activity. On a fresh start it puts the home screen into fragment_container,
 * then has AdsManager load the interstitial and fill the small banner container. The options menu
 * later swaps the shown screen, and each swap goes on the back stack. The banner view that
 * AdsManager placed in the container is picked back out, so that onDestroy can hand it to
 * AdsManager together with the interstitials.
 */
package com.jalbebex;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalbebex.fragments.AboutFragment;
import com.jalbebex.fragments.HomeFragment;
import com.jalbebex.fragments.PrivacyFragment;
import com.jalbebex.utils.AdsManager;
import com.google.android.gms.ads.AdView;

/**
 * The launcher. Hosts one screen at a time above the small banner, and switches screens from the
 * options menu. Back returns to the screen before.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both stay null until onCreate reads the banner out of its container, and at most one is then
     * set, depending on the banner's class.
     */
    AdView adViewSmall;
    FrameLayout adContainerSmallBanner;
    com.facebook.ads.AdView adViewSmallFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainerSmallBanner = findViewById(R.id.adContainerSmallBanner);

        // Only on a fresh start: after a recreation the fragment manager restores the shown screen
        // itself, and replacing it here would lose the user's place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
        }

        AdsManager.loadInterAd(this);
        AdsManager.showBannerAd(this, adViewSmall, adViewSmallFB, adContainerSmallBanner);
        // The loader builds its own view in the container, so that view is kept for onDestroy.
        View ad = adContainerSmallBanner.getChildAt(0);
        // The class found follows Config.AD_TYPE: exactly "Admob" gives the AdMob view and any
        // other value the Facebook one, as AdRulesTest checks.
        if (ad instanceof AdView) adViewSmall = (AdView) ad;
        if (ad instanceof com.facebook.ads.AdView) adViewSmallFB = (com.facebook.ads.AdView) ad;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.menu_home) {
            fragment = new HomeFragment();
        } else if (item.getItemId() == R.id.menu_about) {
            fragment = new AboutFragment();
        } else if (item.getItemId() == R.id.menu_privacy) {
            fragment = new PrivacyFragment();
        } else {
            // Items not handled here go to the superclass, and no transaction runs.
            return super.onOptionsItemSelected(item);
        }
        // addToBackStack lets Back undo the swap: after About, Privacy and then Home, Back shows
        // Privacy again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Banners are released first, then the interstitials; AppTest checks that the cached AdMob
        // interstitial is gone once the activity is destroyed.
        AdsManager.destroyBannerAds(adViewSmall, adViewSmallFB);
        AdsManager.destroyInterAds();
        super.onDestroy();
    }
}
