// Stand-in for Google Mobile Ads (AdMob) (no registry here serves it; no ad network is reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** The error code of a request that got no ad. */
    static final int NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread: a non-empty unit id loads, an empty one fails. */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = !adUnitId.isEmpty();
            report(listener, loaded);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opened, then closed; a shown ad is used up. */
    public void show() {
        // Unlike the SDK, which shows nothing for an ad that has not loaded, this posts opened and
        // closed even when isLoaded is false.
        loaded = false;
        handler.post(() -> {
            if (listener == null) return;
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }

    static void report(AdListener listener, boolean filled) {
        if (listener == null) return;
        if (filled) listener.onAdLoaded();
        else listener.onAdFailedToLoad(NO_FILL);
    }
}
