// Stand-in for AppLovin's MAX mediation debugger list item; no job reaches it.
package com.applovin.impl.mediation.debugger.ui.list;

public class DebuggerListItem {
}
