/*
 * Holds static helpers for the screens: a cast that reaches the support action bar, and link
 * openers that all go through open. open fires one ACTION_VIEW intent, either for the live stream
 * or for a fixed social page.
 */
package com.jalbebex.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Static helpers shared by the screens: the action bar, the player and the app's pages.
 */
public class Methods {

    /**
     * Works only when the host is an AppCompatActivity; any other Activity throws
     * ClassCastException here.
     */
    public static ActionBar getActionBar(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar();
    }

    /**
     * Opens the live stream in a video player installed on the device.
     */
    public static void openPlayer(Activity activity) {
        open(activity, Config.LIVE_TV_URL, "video/*");
    }

    public static void goToYoutube(Activity activity) {
        open(activity, "https://www.youtube.com/@jalbebex", null);
    }

    public static void gotoFB(Activity activity) {
        open(activity, "https://www.facebook.com/jalbebex", null);
    }

    public static void gotoInstagram(Activity activity) {
        open(activity, "https://www.instagram.com/jalbebex", null);
    }

    public static void joinTelegram(Activity activity) {
        open(activity, "https://t.me/jalbebex", null);
    }

    private static void open(Activity activity, String link, String type) {
        // As in AboutFragment, a link that no installed app can handle only logs the error.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Data and type are set in one call because setData clears the type and setType clears
            // the data.
            intent.setDataAndType(Uri.parse(link), type);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
