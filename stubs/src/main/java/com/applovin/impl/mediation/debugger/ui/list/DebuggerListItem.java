// Stand-in for AppLovin's MAX mediation debugger list item; no live code reaches it.
package com.applovin.impl.mediation.debugger.ui.list;

public class DebuggerListItem {
}
