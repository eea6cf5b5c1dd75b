// Stand-in for AppLovin's activity lifecycle watcher; no live code reaches it.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class ActivityWatcher {
    public interface Listener {
        void onActivityCreated(Activity activity);
    }
}
