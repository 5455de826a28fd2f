// Stand-in for Google Mobile Ads (AdMob), under the names this code knows it (no registry here
// serves it; no ad network is reached).
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Clicked. */
    public void p() {
    }

    /** Loaded. */
    public void M() {
    }

    /** Left the application. */
    public void I() {
    }

    /** Opened. */
    public void P() {
    }

    /** Closed. */
    public void A() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
