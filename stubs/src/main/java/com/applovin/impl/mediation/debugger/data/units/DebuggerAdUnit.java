// Stand-in for AppLovin's MAX mediation debugger ad unit; no job reaches it.
package com.applovin.impl.mediation.debugger.data.units;

public class DebuggerAdUnit {
}
