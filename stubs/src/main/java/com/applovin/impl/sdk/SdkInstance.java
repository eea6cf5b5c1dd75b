// Stand-in for AppLovin's SDK instance; no live code reaches it.
package com.applovin.impl.sdk;

public class SdkInstance {
}
