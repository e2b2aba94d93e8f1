// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.f;

import android.webkit.WebView;

import com.iab.omid.library.inmobi.adsession.AdEvents;
import com.iab.omid.library.inmobi.adsession.video.VideoEvents;

/** The session's publisher: b its ad events, c_3 its video events, c() its measurement web view. */
public class a_2 {
    public AdEvents b;
    public VideoEvents c_3;
    private final WebView webView;

    public a_2(WebView webView) { this.webView = webView; }

    public WebView c() { return webView; }
}
