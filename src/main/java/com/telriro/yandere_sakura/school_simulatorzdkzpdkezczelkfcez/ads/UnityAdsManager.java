/*
 * Drives the Unity Ads SDK for one placement, with the game id and placement id read from
 * "MySharedPref". The constructor initializes the SDK with the game id. loadAd requests the
 * placement only once the SDK reports that it is initialized, and showAd shows the placement if it
 * is ready and then requests the next ad. The SDK state is global, so instances built from the
 * same preferences share one placement's readiness.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsManager {
    String unityGameId;
    private Activity activity;
    String placementId;
    /** Added once for all instances, so it holds no Activity and each event is logged once. */
    private static IUnityAdsListener listener;

    public UnityAdsManager(Context context) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before anything else runs.
        activity = (Activity) context;
        SharedPreferences prefs = activity.getSharedPreferences(
                "MySharedPref", Context.MODE_PRIVATE);
        // A missing preference falls back to the literal text "null", not to a null reference.
        unityGameId = prefs.getString("unityid", "null");
        placementId = prefs.getString("unityplacementid", "null");
        Log.e("      vfds ", unityGameId + " unityAdsManager: " + placementId);
        try {
            // Only the first instance adds the listener; every instance calls initialize again.
            // Errors are swallowed.
            if (listener == null) {
                listener = new UnityAdsListener();
                UnityAds.addListener(listener);
            }
            UnityAds.initialize(activity, unityGameId);
        } catch (Exception e) {
        }

    }

    public void showAd() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        }
        // A new load is requested whether or not an ad was shown, so a later call can find the
        // placement ready.
        UnityAds.load(placementId);
    }

    public void loadAd() {
        // While initialization is still in progress nothing is requested here, so the first
        // request comes from a later showAd call.
        if (UnityAds.isInitialized()) {
            Log.e("isInitialized: ", "true");
            UnityAds.load(placementId);
        }
    }

    private static class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e("onUnityAdsReady: ", "fe " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e("onUnityAdsStart: ", "fe " + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.e("onUnityAdsFinish: ", "fe " + finishState);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.e("onUnityAdsFinish: ", "fe " + message);
        }
    }
}
