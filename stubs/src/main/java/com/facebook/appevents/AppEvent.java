// Stand-in for the Facebook SDK's AppEvent; no live code reaches it.
package com.facebook.appevents;

public class AppEvent {
}
