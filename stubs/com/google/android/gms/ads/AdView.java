// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: loadAd fills it with a plain box of the ad's size that reads "Ad". */
public class AdView extends FrameLayout {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad service is asked, so the unit id plays no part.
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Draws a local box at once, reads no part of the request and notifies no listener, whereas
     * the SDK's loadAd fetches an ad over the network and reports later.
     */
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(0xFFFFC107);
        box.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(box, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
    }

    /**
     * Only clears the children; the SDK's destroy also releases the ad's resources.
     */
    public void destroy() {
        removeAllViews();
    }
}
