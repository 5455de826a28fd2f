// Stand-in for Google Mobile Ads (AdMob), under the names this code knows it (no registry here
// serves it; no ad network is reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.ads.y.c_2;

/** MobileAds. */
public class n {
    /** Initialises, and answers the listener later on the main thread. */
    public static void a(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
