// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.interstitial;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.core.AdItem;
import com.inmobi.ads.core.AdRequest;

import java.util.Map;

/** Interstitial session, under the SDK's shortened member names. */
public class InterstitialAdEngine extends AdSession {
    public String c_3;
    public boolean h_3;
    public boolean x;
    private Context context;
    private Map<String, String> extras;
    private InMobiAdRequest.MonetizationContext monetizationContext;
    private AdItem adItem;

    public static InterstitialAdEngine a(Context context, AdRequest request, AdSessionListener listener, boolean preload) {
        InterstitialAdEngine engine = new InterstitialAdEngine();
        engine.context = context;
        engine.request = request;
        engine.listener = listener;
        return engine;
    }

    /** The native-format engine. */
    public static InterstitialAdEngine b(Context context, AdRequest request, AdSessionListener listener) {
        return a(context, request, listener, false);
    }

    public void a(Context context) { this.context = context; }
    public void a(Map<String, String> extras) { this.extras = extras; }
    public void a(InMobiAdRequest.MonetizationContext context) { this.monetizationContext = context; }
    /** Resets the engine. */
    public void G() { discard(); adItem = null; }
    /** Marks the load a preload. */
    public void af() { h_3 = true; }
    /** The fetched ad. */
    public AdItem v() { return adItem; }
    /** Whether the load was cancelled. */
    public boolean ae() { return false; }
    /** Starts fetching the ad's media. */
    public void X() { state = 4; }
    /** Starts rendering. */
    public void T() { state = 6; }
    /** Shows the ad. */
    public void d(AdSessionListener listener) { c(listener); }
}
