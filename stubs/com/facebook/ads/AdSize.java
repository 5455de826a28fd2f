// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
package com.facebook.ads;

/**
 * Holds only a height with no public getters, unlike the Audience Network AdSize.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
