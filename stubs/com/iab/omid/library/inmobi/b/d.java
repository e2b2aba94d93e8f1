// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.b;

import android.webkit.WebView;

/** Calls the measurement script in a web view. */
public class d {
    private static final d INSTANCE = new d();

    public static d a() { return INSTANCE; }

    public void a(WebView webView, String method, Object... args) {
        if (webView != null) {
            // The args are dropped, so the script method runs with no arguments, unlike the Open
            // Measurement SDK, which passes them into the JavaScript call.
            webView.loadUrl("javascript: if (window.omidBridge) { omidBridge." + method + "(); }");
        }
    }
}
