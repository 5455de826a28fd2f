// Stand-in for Google Mobile Ads (AdMob) (no registry here serves it; no ad network is reached).
package com.google.android.gms.ads.initialization;

/** Initialisation status. */
public class InitializationStatus {
}
