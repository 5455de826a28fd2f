// Stand-in for Google Analytics (no registry here serves it; no analytics service is reached).
package com.google.android.gms.analytics;

/**
 * Has no send or set methods, unlike the library's Tracker.
 */
public class Tracker {
    /** The configuration resource it was made from. */
    final String configName;

    Tracker(String configName) {
        this.configName = configName;
    }
}
