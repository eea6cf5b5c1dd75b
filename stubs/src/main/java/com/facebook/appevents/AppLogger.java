// Stand-in for the Facebook SDK's AppEventsLogger (renamed); no live code reaches it.
package com.facebook.appevents;

public class AppLogger {
    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }
}
