// Stand-in for Google Mobile Ads (AdMob) (no registry here serves it; no ad network is reached).
// A banner: a view of the ad size's height that shows a test label once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread: a non-empty unit id loads, an empty one fails. */
    public void loadAd(AdRequest request) {
        // The request is ignored; a filled banner shows a text label, and the listener hears
        // loaded, or failed with the no-fill code.
        handler.post(() -> {
            boolean filled = !adUnitId.isEmpty();
            if (filled) setText("Test banner " + adUnitId);
            InterstitialAd.report(listener, filled);
        });
    }

    /** No callbacks after this. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
