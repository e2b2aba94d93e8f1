/*
 * Extends the MoPub banner view so that ad requests carry extra local parameters, and so that the
 * custom event class name and HTML body of the last load are kept for analytics. getLocalExtras
 * merges a primary parameter map into the base extras and falls back to a cached map when that
 * assignment returns false. The device IP address is stamped into whichever map is used.
 * loadCustomEvent stores the two values, and trackNativeImpression later passes them through
 * trackInfluxEvent, a method marked with the ABackground network annotation.
 */
package com.elsanix.library.view.ads.mopub;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.analytics.LLAnalyticsRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.mopub.view.MoPubViewEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MoPubView extends MoPubViewEx {

    private static final String TAG = MoPubView.class.getSimpleName();
    /**
     * Class name from the last loadCustomEvent call; trackInfluxEvent sends nothing while it is
     * null or empty.
     */
    private String customEventClassName;
    /**
     * HTML from the html-response-body server extra of the last load, or an empty string when
     * absent, which also stops reporting.
     */
    private String cachedHtml;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Map<String, Object> getLocalExtras() {
        final Map<String, Object> localExtras = super.getLocalExtras();

        // The primary params are tried first, and only a false result fetches the cached params;
        // assignIpAddress runs on whichever map is actually assigned.
        if(!MoPubLocalParametersHelper.assignParamsTo(localExtras, assignIpAddress(MoPubLocalParametersHelper.extraLocalParams()))) {
            MoPubLocalParametersHelper.assignParamsTo(localExtras, assignIpAddress(MoPubLocalParametersHelper.extraLocalCachedParams()));
        }

        if (VelvetroApplication.DEBUG) Logger.d(TAG, String.format("getLocalExtras() = %1$s", localExtras));

        return localExtras;
    }

    /**
     * Writes the current IP address into params through the connectivity manager singleton and
     * returns the same map, so the call can be nested as an argument.
     */
    private Map<String,String> assignIpAddress(final Map<String, String> params) {
        ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).assignIpAddress(params);
        return params;
    }

    @Override
    protected void loadCustomEvent(String customEventClassName, Map<String, String> serverExtras) {
        super.loadCustomEvent(customEventClassName, serverExtras);

        this.customEventClassName = customEventClassName;
        // A null map or missing key resets cachedHtml to empty instead of keeping the previous
        // ad's HTML, so a later impression cannot report stale HTML with a new class name.
        if (serverExtras != null && serverExtras.containsKey("html-response-body")) {
            cachedHtml = serverExtras.get("html-response-body");
        } else {
            cachedHtml = "";
        }
    }

    @Override
    protected void trackNativeImpression() {
        // Base impression tracking runs first, then the analytics event is attempted.
        super.trackNativeImpression();
        trackInfluxEvent();
    }

    @ABackground(network = true)
    private void trackInfluxEvent() {
        // Both stored values must be non-empty; for example, a load whose server extras lack
        // html-response-body leaves cachedHtml empty and nothing is sent.
        if (!TextUtils.isEmpty(customEventClassName) && !TextUtils.isEmpty(cachedHtml)) {
            if (TextUtils.equals("store", "beta")) {
                LLAnalyticsRestPluginInterface analyticsRestPluginInterface = (LLAnalyticsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(LLAnalyticsRestPlugin.class);
                HashMap<String, Object> beanInfoMap = analyticsRestPluginInterface.tags("banner_loaded", "com.free.stuff.craigslist.app.for.android");
                HashMap<String, Object> tagsMap = new HashMap<>();
                tagsMap.put("cecn", customEventClassName + "");
                try {
                    // Base64.DEFAULT wraps output lines every 76 characters and ends with a
                    // newline, so the tag value contains line breaks.
                    String html = new String(Base64.encode(cachedHtml.getBytes("UTF8"), Base64.DEFAULT));
                    tagsMap.put("html", html + "");
                    analyticsRestPluginInterface.trackEvent(beanInfoMap, tagsMap);
                } catch (UnsupportedEncodingException e) {
                    if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                }
            }
        }
    }
}
