// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
// A native ad whose texts are the stand-in's own labels, marked as a test ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> clickableViews = new ArrayList<>();
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config.listener;
        LoadAdConfig.deliver(handler, this, placementId, listener, () -> { });
    }

    /**
     * Fixed test texts here, unlike Audience Network, which returns the loaded ad's own values.
     */
    public String getAdvertiserName() {
        return "Test ad " + placementId;
    }

    public String getAdSocialContext() {
        return "Stand-in native ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /** Clicks on the listed views report onAdClicked. */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> views) {
        // The adView and iconView arguments are ignored, while Audience Network fills the icon
        // into iconView and tracks adView.
        for (View view : views) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
        }
        clickableViews.addAll(views);
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Drops a pending load and the registered views. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterView();
    }
}
