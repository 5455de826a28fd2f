package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.b.AnalyticsManager;

public class Application extends android.app.Application {

    public static final String TAG = Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization has to come before getInstance, which is then asked for the app tracker.
        AnalyticsManager.initialize(this);
        AnalyticsManager.getInstance().getTracker(AnalyticsManager.Target.APP);
    }

}
