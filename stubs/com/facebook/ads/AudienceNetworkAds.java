// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in's ads need no network. */
    public static void initialize(Context context) {
    }
}
