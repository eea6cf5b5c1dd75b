// Stand-in for an IronSource test-suite internal (obfuscated name: its web view controller); no live code reaches it.
package com.ironsource.mediationsdk.testSuite.e;

import android.webkit.WebView;

public class b_2 {
    public WebView c;
}
