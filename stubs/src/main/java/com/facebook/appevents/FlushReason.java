// Stand-in for the Facebook SDK's FlushReason; no job reaches it.
package com.facebook.appevents;

public enum FlushReason {
    EVENT_THRESHOLD
}
