// Stand-in for Google Mobile Ads (AdMob), under the names this code knows it (no registry here
// serves it; no ad network is reached).
package com.google.android.gms.ads.y;

/** Initialisation status. */
public class b_2 {
}
