// Stand-in for the Facebook Audience Network SDK, which is not served here: no ad service is reached.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: loadAd fills it with a plain full width box of the ad's height that reads "Ad". */
public class AdView extends FrameLayout implements Ad {

    private final AdSize adSize;

    /**
     * The placement id is dropped, whereas the SDK's AdView sends it with its ad request.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    /**
     * Fills the view at once with a local box and notifies nobody, whereas the SDK's loadAd
     * fetches an ad over the network and the result comes later.
     */
    public void loadAd() {
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(0xFF1877F2);
        box.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(box, LayoutParams.MATCH_PARENT, (int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        removeAllViews();
    }
}
