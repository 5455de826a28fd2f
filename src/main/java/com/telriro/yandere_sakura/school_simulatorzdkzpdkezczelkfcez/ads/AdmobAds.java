/*
 * Wraps one AdMob interstitial and builds AdMob banner views, reading the ad unit ids from the
 * "MySharedPref" preferences when the object is built. A caller builds it, calls loadInterstitial
 * to create and request the interstitial, and later calls showInterstitial, which does nothing
 * until that ad has loaded. A click on the interstitial sets the shared SharedState.proMode flag,
 * which the controller checks before it shows any further AdMob interstitial. createBanner does
 * not touch the interstitial and returns a banner that is already attached to the given layout.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

public class AdmobAds {
    private Context context;
    private String interstitialId;
    private String bannerId;
    private InterstitialAd interstitial;

    public AdmobAds(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(
                "MySharedPref", Context.MODE_PRIVATE);
        // The unit ids are fixed for the life of this object; if a preference is missing, the
        // fallback text is passed to the SDK as the unit id.
        interstitialId = prefs.getString("inter_json", "No name defined");
        bannerId = prefs.getString("banner_json", "No name defined");
        String planJson = prefs.getString("planadmob_json", "0");

        try {
            Integer.parseInt(planJson);
        } catch (NumberFormatException e) {
        }


    }

    public void loadInterstitial() {
        // Each call replaces the previous interstitial object, so a later show call only sees the
        // newest request and whether it has loaded.
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(interstitialId);
        interstitial.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd is called. Apart from the click handler it only
        // logs.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.d("==> Interstitial Ad:", " onAdClicked successfully");
                // The controller returns early from its AdMob paths while this flag is true, so
                // after one click no more AdMob interstitials are shown.
                SharedState.proMode = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("==> Interstitial Ad:", " onAdFailedToLoad ");
            }

            @Override
            public void onAdLoaded() {
                Log.d("==> Interstitial Ad:", " Loaded successfully");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("==> Interstitial Ad:", " onAdLeftApplication successfully");
            }

            @Override
            public void onAdOpened() {
                Log.d("==> Interstitial Ad:", " onAdOpened successfully");
            }

            @Override
            public void onAdClosed() {
                Log.d("==> Interstitial Ad:", " onAdClosed successfully");
            }
        });
    }

    public void showInterstitial() {
        Log.e("ads comming", "Ads showen ");
        // Shows only when an interstitial was created and has loaded.
        if (interstitial != null) {
            if (interstitial.isLoaded()) {
                // If the ad is still loading or failed, the call is dropped and no reload starts
                // here; a new request needs another loadInterstitial.
                interstitial.show();
            }
        }
    }

    public AdView createBanner(LinearLayout parentLayout) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(bannerId);
        // The string SharedState.planFbBanner picks the size: "0" and "6" take AdSize.g, and any
        // other text takes AdSize.m. Because the test compares text, "06" takes the other branch.
        if (
                SharedState.planFbBanner.equals("0") || SharedState.planFbBanner.equals("6")
        ) {
            adView.setAdSize(AdSize.g);
        } else {
            adView.setAdSize(AdSize.m);
        }
        // The view is attached before its request is sent, so the caller gets a view that is
        // already in the layout whether or not an ad loads.
        parentLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Only the click is logged; the other callbacks are empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.e("onAdClicked: ", "donee");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return adView;
    }
}
