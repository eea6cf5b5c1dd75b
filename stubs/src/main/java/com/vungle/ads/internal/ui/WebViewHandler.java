// Stand-in for a Vungle SDK internal (renamed); no live code reaches it.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class WebViewHandler {
    public static void handleWebView(WebViewHandler handler, WebView webView) {
    }
}
