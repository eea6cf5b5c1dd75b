// Stand-in for the Facebook SDK's FlushReason; no live code reaches it.
package com.facebook.appevents;

public enum FlushReason {
    EVENT_THRESHOLD
}
