// Stand-in for Google Mobile Ads (AdMob), under the names this code knows it (no registry here
// serves it; no ad network is reached).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
