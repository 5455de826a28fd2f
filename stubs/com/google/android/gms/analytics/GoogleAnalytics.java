// Stand-in for Google Analytics (no registry here serves it; no analytics service is reached).
package com.google.android.gms.analytics;

import android.content.Context;

/** One per process. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    /** A tracker set up by the given XML configuration resource. */
    public Tracker newTracker(int configResId) {
        // Keeps only the resource's entry name, while the library reads the XML's tracker
        // settings.
        return new Tracker(context.getResources().getResourceEntryName(configResId));
    }
}
