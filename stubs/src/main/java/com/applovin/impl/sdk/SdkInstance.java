// Stand-in for AppLovin's SDK instance; no job reaches it.
package com.applovin.impl.sdk;

public class SdkInstance {
}
