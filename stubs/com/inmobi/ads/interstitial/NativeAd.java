// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.interstitial;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.core.AdRequest;

import java.util.Map;

import org.json.JSONObject;

/** Native ad session. */
public class NativeAd extends AdSession {
    public boolean isPreload;
    public String keywords;
    private Context context;
    private Map<String, String> extras;
    private InMobiAdRequest.MonetizationContext monetizationContext;
    private JSONObject adResponse;

    public static NativeAd create(Context context, AdRequest request, AdSessionListener listener, boolean preload) {
        NativeAd ad = new NativeAd();
        ad.context = context;
        ad.request = request;
        ad.listener = listener;
        ad.isPreload = preload;
        return ad;
    }

    public void setContext(Context context) { this.context = context; }
    public void setMonetizationContext(InMobiAdRequest.MonetizationContext context) { this.monetizationContext = context; }
    public void setExtras(Map<String, String> extras) { this.extras = extras; }
    public boolean isReady() { return state == 2 || state == 4; }
    public JSONObject getAdResponse() { return adResponse; }
    public void prepareAd() { state = 2; }
}
