// Stand-in for the OneSignal push SDK (no registry here serves it): it keeps what it is given and
// reaches no push service.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL {
        NONE,
        VERBOSE
    }

    static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    static LOG_LEVEL visualLevel = LOG_LEVEL.NONE;
    static Context context;
    static String appId;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
