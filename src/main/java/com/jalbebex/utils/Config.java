/*
 * Holds the static settings that AdsManager reads: the ad unit ids for each network and banner
 * kind, the master switch isAdsEnabled, the network selector AD_TYPE and the click threshold for
 * interstitials, plus other app-wide ids and an RTMP address.
 */
package com.jalbebex.utils;

import java.io.Serializable;

public class Config implements Serializable {

    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";


    //Ads Ids
  public static String
          ADMOB_BIG_BANNER_AD_ID ="YOUR_ADMOB_BANNER_AD_ID" ,
          ADMOB_INTER_AD_ID ="YOUR_ADMOB_INTER_AD_ID",
          ADMOB_SMALL_BANNER_AD_ID ="YOUR_ADMOB_BANNER_AD_ID"
                  ,
          FB_SMALL_BANNER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID",
          FB_BIG_BANNER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID",
          FB_INTER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID";

  public static boolean isAdsEnabled =true;
  /**
   * Exactly "Admob" selects AdMob in every AdsManager branch; any other value, including a
   * different letter case, selects Audience Network.
   */
  public static String AD_TYPE = "Admob";

  /* set how many times you want to show inter ad after number of content clicks */
  public static int SHOW_INTER_ON_CLICKS = 2;

  public static String LIVE_TV_URL ="rtmp://203.0.113.10/live/jalbebex";


    public static final String YOUTUBE_KEY = "Demo-Key";
}
