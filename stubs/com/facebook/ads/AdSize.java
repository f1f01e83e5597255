// Stand-in for the Facebook Audience Network SDK, which is not served here: no ad service is reached.
package com.facebook.ads;

/** A banner's height in dp; it spans the full width. */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    /**
     * Only the height is kept, with no getter, while the SDK's AdSize offers getWidth and
     * getHeight.
     */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
