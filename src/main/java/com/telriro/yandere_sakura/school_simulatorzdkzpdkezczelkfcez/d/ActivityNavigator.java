/*
 * Opens Play Store pages as view intents and closes screens on Back. rateApp and openTarget both
 * pass through openStorePage and differ only in the package id they put into the link: the app's
 * own id, or the caller's target.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Screen-to-screen moves that leave the app's own flow: store pages and Back.
 */
public class ActivityNavigator {

    /**
     * Opens this app's store page so the user can rate it.
     */
    public static void rateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * Opens the store page of the app whose package id is target.
     */
    public static void openTarget(Activity activity, String target) {
        openStorePage(activity, target);
    }

    /**
     * Leaves the current screen.
     */
    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }

    /**
     * Asks the store app first, and its web page when no app takes market links.
     */
    private static void openStorePage(Activity activity, String packageId) {
        try {
            // A market: link opens only when some installed app handles it. Otherwise
            // startActivity throws ActivityNotFoundException, and the catch retries with the https
            // page for the same id. An exception from that second call is not caught and reaches
            // the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
        }
    }
}
