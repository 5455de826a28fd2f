// Stand-in for Google Mobile Ads (AdMob) (no registry here serves it; no ad network is reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Initialises, and answers the listener later on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status passed is empty, while the SDK's status reports each adapter's state.
        new Handler(Looper.getMainLooper())
                .post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
