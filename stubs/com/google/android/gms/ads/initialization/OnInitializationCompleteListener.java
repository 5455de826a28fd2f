// Stand-in for Google Mobile Ads (AdMob) (no registry here serves it; no ad network is reached).
package com.google.android.gms.ads.initialization;

/** Initialisation listener. */
public interface OnInitializationCompleteListener {
    /** Initialisation finished. */
    void onInitializationComplete(InitializationStatus initializationStatus);
}
