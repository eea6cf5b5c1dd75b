// Stand-in for AppLovin's MAX mediation debugger screen launch; no live code reaches it.
package com.applovin.impl.mediation.debugger.ui.screens;

import com.applovin.impl.mediation.debugger.data.units.DebuggerAdUnit;
import com.applovin.impl.mediation.debugger.ui.list.DebuggerListItem;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class DetailScreenLauncher {
    public static void launch(DebuggerAdUnit unit, DebuggerListItem item, SdkInstance sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }
}
