// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
// A banner: a view of the ad size's height that shows a test label once loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        // No request goes out: the listener is answered on the main thread, and a filled banner
        // shows a text label rather than a creative.
        LoadAdConfig.deliver(handler, this, placementId, config.listener,
                () -> setText("Test banner " + placementId));
    }

    /** No callbacks after this, and the banner no longer shows. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.GONE);
    }

    public static class AdViewLoadConfig extends LoadAdConfig<AdListener> {
        @Override
        public AdViewLoadConfig withAdListener(AdListener listener) {
            super.withAdListener(listener);
            return this;
        }

        @Override
        public AdViewLoadConfig build() {
            return this;
        }
    }
}
