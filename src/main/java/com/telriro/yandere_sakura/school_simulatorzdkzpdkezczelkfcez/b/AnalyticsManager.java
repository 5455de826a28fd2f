/*
 * Lazily creates and caches Google Analytics trackers behind a process-wide singleton. initialize
 * must run exactly once before getInstance, which otherwise throws, and a second initialize also
 * throws. getTracker builds a tracker for a Target on its first request from the app_tracker XML
 * config and returns that same cached tracker afterwards.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.b;

import android.content.Context;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsManager {
    private static AnalyticsManager instance;
    private final Context appContext;
    private final Map<AnalyticsManager.Target, Tracker> trackers = new HashMap<>();

    private AnalyticsManager(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // Activity that was passed in.
        this.appContext = context.getApplicationContext();
    }

    public static synchronized AnalyticsManager getInstance() {
        if(instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    public static synchronized void initialize(Context context) {
        if(instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        } else {
            instance = new AnalyticsManager(context);
        }
    }

    /**
     * Synchronized so two threads asking for the same target at once cannot each build and store
     * their own tracker.
     */
    public synchronized Tracker getTracker(AnalyticsManager.Target trackerId) {
        if(!this.trackers.containsKey(trackerId)) {
            switch(trackerId) {
                case APP:
                    Tracker appTracker = GoogleAnalytics.getInstance(this.appContext).newTracker(R.xml.app_tracker);
                    this.trackers.put(trackerId, appTracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerId);
            }
        }

        return this.trackers.get(trackerId);
    }

    public enum Target {
        APP
    }
}
