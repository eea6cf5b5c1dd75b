// Stand-in for IronSource's AdInfo; no job reaches it.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
