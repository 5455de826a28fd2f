package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.b.AnalyticsManager;

public class Application extends android.app.Application {

    public static final String TAG = Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization has to come before getInstance2, which is then asked for the app tracker.
        AnalyticsManager.initialize2(this);
        AnalyticsManager.getInstance2().getTracker(AnalyticsManager.Target.APP);
    }

}
