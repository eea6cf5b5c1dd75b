// Stand-in for the Facebook SDK's AppEvent; no job reaches it.
package com.facebook.appevents;

public class AppEvent {
}
