// Stand-in for a Vungle SDK internal (renamed); no job reaches it.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class WebViewHandler {
    public static void handleWebView(WebViewHandler handler, WebView webView) {
    }
}
