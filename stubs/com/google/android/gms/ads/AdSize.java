// Stand-in for Google Mobile Ads (AdMob) (no registry here serves it; no ad network is reached).
package com.google.android.gms.ads;

/**
 * Holds only a height, while the SDK's AdSize also carries a width and public getters.
 */
public class AdSize {
    /** Banner, 320 x 50 dp. */
    public static final AdSize g = new AdSize(50);
    /** Large banner, 320 x 100 dp. */
    public static final AdSize m = new AdSize(100);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
