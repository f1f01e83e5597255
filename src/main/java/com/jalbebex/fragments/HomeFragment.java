/*
 * Drives the home screen: a blinking live indicator, a play button that routes through an
 * interstitial ad before the player opens, a follow button that counts toward an interstitial and
 * opens a full-screen dialog of social links, and a large banner ad. updateAds rebuilds the banner
 * from onStart and onResume, and onPause and onDestroy release it, so adViewBig and adViewBigFB
 * must point at the view currently in adContainerBigBanner. The ad decisions themselves, click
 * counting and network choice, live in AdsManager.
 */
package com.jalbebex.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalbebex.R;
import com.jalbebex.utils.AdsManager;
import com.jalbebex.utils.Methods;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.button.MaterialButton;

public class HomeFragment extends Fragment {

    public View view;

    MaterialButton btn_play,btn_follow;

    private ImageView livedot;
    /**
     * Hold the current big banner of whichever network Config selects; only updateAds sets them,
     * and they are handed to AdsManager for destruction.
     */
    AdView adViewBig;
    FrameLayout adContainerBigBanner;
    com.facebook.ads.AdView adViewBigFB;
    TextView tv_description;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home, container, false);

        Methods.getActionBar(getActivity()).setTitle(getString(R.string.app_name));
        livedot = view.findViewById(R.id.livedot);
        adContainerBigBanner = view.findViewById(R.id.adContainerBigBanner);
        tv_description=view.findViewById(R.id.tv_description);
        // setJustificationMode exists only from API 26 (O); below that the description keeps its
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tv_description.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            } else {
                tv_description.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }
        btn_play = view.findViewById(R.id.btn_play);
        btn_follow = view.findViewById(R.id.btn_follow);

        // Fades the dot from fully opaque to transparent over 500 ms, then REVERSE plays it back,
        // so one blink cycle takes 1 s and repeats for as long as the view lives.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        livedot.setAnimation(animation);

        // The player is never opened directly here, only from these callbacks or from inside
        // showInterAdHome, so a tap that shows an ad delays the player until that ad closes or
        // fails to show.
        btn_play.setOnClickListener(view -> {
            AdsManager.showInterAdHome(getActivity(), new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Methods.openPlayer(getActivity());
                }

                @Override
                public void onError(Ad ad, AdError adError) {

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
            }, new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Methods.openPlayer(getActivity());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Methods.openPlayer(getActivity());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });

        });


        // showInterAd only advances the shared click counter or tries to show an ad; the dialog is
        // opened on every tap regardless of whether an ad was shown.
        btn_follow.setOnClickListener(view -> {
            AdsManager.showInterAd(getActivity());
            showFollowDialog();
        });

        return view;
    }

    /**
     * Builds a fresh dialog per call; since it cannot be cancelled by back or an outside touch,
     * the close button is the only way out, and each social button hands off to a Methods helper
     * without closing it.
     */
    private void showFollowDialog(){

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.follow_us_dialog);

        ImageView closeButton=dialog.findViewById(R.id.close_btn);
        Button youtube_btn,facebook_btn,insta_btn,telegram_btn;

        youtube_btn=dialog.findViewById(R.id.btn_youtube);
        facebook_btn=dialog.findViewById(R.id.btn_facebook);
        insta_btn=dialog.findViewById(R.id.btn_instagram);
        telegram_btn=dialog.findViewById(R.id.btn_telegram);

        dialog.show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The window is asked to match the parent in both directions, and its default background
        // is replaced by a transparent one so only the layout's own background is drawn.
        dialog.getWindow().getAttributes().width= ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height= ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        closeButton.setOnClickListener(v->{
            dialog.dismiss();
        });

        youtube_btn.setOnClickListener(v->{
            Methods.goToYoutube(getActivity());
        });

        facebook_btn.setOnClickListener(v->{
            Methods.gotoFB(getActivity());
        });

        insta_btn.setOnClickListener(v->{
            Methods.gotoInstagram(getActivity());
            });

        telegram_btn.setOnClickListener(v->{
            Methods.joinTelegram(getActivity());
        });

    }

    /**
     * The loaders build a new ad view inside the container and ignore the two view arguments, so
     * the view they built is kept from the container for pause and destroy to release.
     */
    private void updateAds() {
        AdsManager.showBigBannerAd(getActivity(), adViewBig, adViewBigFB, adContainerBigBanner);
        View ad = adContainerBigBanner.getChildAt(0);
        if (ad instanceof AdView) adViewBig = (AdView) ad;
        if (ad instanceof com.facebook.ads.AdView) adViewBigFB = (com.facebook.ads.AdView) ad;
    }


    /**
     * Runs together with onResume on a normal start, so the container is built twice then; each
     * build replaces the previous child and updateAds moves the fields to the newest view.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateAds();
    }

    @Override
    public void onPause() {
        // Releases the banner views while the screen is hidden; onResume builds new ones on
        // return, since a destroyed view is not reloaded.
        super.onPause();
        AdsManager.destroyBigBannerAds(adViewBig,adViewBigFB);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAds();
    }

    @Override
    public void onDestroy() {
        // Frees the latest banner views at teardown, before the fragment's own cleanup runs.
        AdsManager.destroyBigBannerAds(adViewBig,adViewBigFB);
        super.onDestroy();
    }
}
