/*
 * Wraps one Audience Network interstitial and builds banner views, with the ids read from
 * "MySharedPref" when the object is built. loadInterstitial creates a fresh interstitial and
 * requests it. showInterstitial displays it if it has loaded and then always starts a new request,
 * so the object reloads itself after each show attempt. The static interstitialShown flag is
 * shared by every instance: it is set when an interstitial is displayed or a banner loads, and
 * cleared when a banner fails. The static bannerCount is also shared and moves banners to the
 * second id after the third banner.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Arrays;

public class FacebookAds {
    public static boolean interstitialShown = false;
    private static int bannerCount = 0;
    private String interstitialId, bannerId, bannerId2;
    private String planFbBanner;
    private Context context;

    private AdView banner;

    private InterstitialAd interstitial;



    public FacebookAds(Context context) {
        this.context = context;
        ArrayList<String> allowedStores = new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        PackageManager pm = context.getPackageManager();
        String installer = pm.getInstallerPackageName(context.getPackageName());
        Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "fbAds:  installed from" + installer);
        SharedPreferences prefs = this.context.getSharedPreferences(
                "MySharedPref", Context.MODE_PRIVATE);
        bannerId = prefs.getString("fb_banner_json", "No name defined");

        interstitialId = prefs.getString("fb_inter_json", "No name defined");

        // The empty default marks the second banner id as absent, and createBanner checks for
        // exactly that.
        bannerId2 = prefs.getString("fb_banner_json_2", "");
        planJson = prefs.getString("plan_json", "0");
        planFbBanner = prefs.getString("planfbbanner_json", "0");
        try {
            Integer.parseInt(planJson);
            Integer.parseInt(planFbBanner);
        } catch (NumberFormatException nfe) {
        }

    }

    private String planJson;

    public void loadInterstitial() {
        // Each call builds a new InterstitialAd and overwrites the field, so only the newest
        // request can be shown.
        interstitial = new InterstitialAd(context, interstitialId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "Interstitial ad displayed.");
                // The flag is static, so it is set for every instance once any interstitial has
                // been displayed.
                if (!interstitialShown) {
                    interstitialShown = true;
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "Interstitial ad dismissed." + interstitialId);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "Interstitial ad failed to load:  قلقل " + interstitialId + " vrejnv " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "Interstitial ad is loaded and ready to be displayed!" + interstitialId);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "Interstitial ad clicked!" + interstitialId);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "Interstitial ad impression logged!" + interstitialId);
            }
        };
        // The listener goes in through the load config, which is how this SDK attaches callbacks
        // to a request.
        interstitial.loadAd(
                interstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public void showInterstitial() {
        Log.e("ads comming", "fb Ads showen ");
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
        // This reloads after every call, whether or not an ad was shown. Calling it again before a
        // load finishes starts yet another fresh request.
        loadInterstitial();
    }

    public AdView createBanner(LinearLayout parentLayout) {
        bannerCount++;
        Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "loadbanner fb for num: " + bannerCount);
        // bannerCount is static, so banners 1 to 3 across all instances use fb_banner_json and
        // banner 4 onward uses bannerId2 when it is set. The switch overwrites the field, so later
        // banners from this instance keep the second id.
        if (bannerCount > 3 && !bannerId2.equals("")) {
            bannerId = bannerId2;
        }
        banner = new AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);
        parentLayout.addView(banner);
        Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, " before tbrherdtt " + bannerCount);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Banner results also drive the shared interstitialShown flag: an error clears it
                // and a load sets it.
                interstitialShown = false;
                Log.e(com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application.TAG, "banner ad failed to load: " + adError.getErrorMessage());
                Log.e("onError: ", " fdbfdbdbfd ");

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.e("onAdLoaded: ", " fdbfdbdbfd ");
                if (!interstitialShown) {
                    interstitialShown = true;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
// Request an ad
        AdView.AdViewLoadConfig loadAdConfig = banner.buildLoadAdConfig().withAdListener(adListener).build();
        banner.loadAd(loadAdConfig);
        return banner;
    }


}
