// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark of a native ad. */
public class AdOptionsView extends View {
    /**
     * Ignores the ad and layout and draws nothing, unlike Audience Network, which shows the
     * AdChoices icon.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
