// Stand-in for the Facebook SDK's internal events logger (renamed); no live code reaches it.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class EventsLogger {
    public EventsLogger(Context context, String applicationId) {
    }

    public void logEvent(Bundle params, String eventName) {
    }

    public static final class Settings {
        public static AppLogger.FlushBehavior getFlushBehavior() {
            return AppLogger.FlushBehavior.AUTO;
        }
    }
}
