// Stand-in for IronSource's AdInfo; no live code reaches it.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
