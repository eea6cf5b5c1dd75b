// Stand-in for the AppsFlyer SDK's AppsFlyerLib: keeps the key and listener; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    /**
     * Only logs the key, and only with debug logging on; the stored listener never gets conversion
     * data.
     */
    public void start(Context context) {
        if (debugLog) Log.d("AppsFlyer", "start " + devKey);
    }

    public void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }
}
