// Stand-in for AppLovin's MAX mediation debugger ad unit; no live code reaches it.
package com.applovin.impl.mediation.debugger.data.units;

public class DebuggerAdUnit {
}
