// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
package com.facebook.ads;

import android.os.Handler;

/** A load's settings, which are also their own builder. */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /**
     * Answers a load later on the handler's thread, as the network does: a non-empty placement id
     * loads (onLoaded runs first), an empty one fails.
     */
    static void deliver(Handler handler, Ad ad, String placementId, AdListener listener,
                        Runnable onLoaded) {
        handler.post(() -> {
            if (placementId.isEmpty()) {
                if (listener != null) listener.onError(ad, new AdError("No fill: empty placement id"));
                return;
            }
            onLoaded.run();
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
