// Stand-in for AppLovin's MAX mediation debugger detail screen; no live code reaches it.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
