// Stand-in for AppLovin's MAX mediation debugger detail screen; no job reaches it.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
