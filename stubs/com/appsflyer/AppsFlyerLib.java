// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK, served by no registry): keeps the key
// and the listener; tracking starts without an attribution server, so no conversion data comes.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public AFLogger.LogLevel logLevel = AFLogger.LogLevel.NONE;
    public boolean tracking;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void setLogLevel(AFLogger.LogLevel level) {
        logLevel = level;
    }

    public void startTracking(Application application) {
        tracking = true;
    }
}
