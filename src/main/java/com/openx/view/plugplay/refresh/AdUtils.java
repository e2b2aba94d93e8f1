/*
 * Stateless checks and builders used across the SDK, plus a static density that stays 1 until
 * AdSdkContext.initialize stores the display density.
 */
package com.openx.view.plugplay.refresh;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.openx.view.plugplay.network.HttpRequestTask;

/** Small helpers shared by the SDK; density is set when the SDK starts. */
public class AdUtils {
    public static float density = 1f;

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Compares only visible against not visible, so INVISIBLE to GONE gives false while VISIBLE to
     * GONE gives true.
     */
    public static boolean isVisibilityChanged(int oldVisibility, int newVisibility) {
        return isVisible(oldVisibility) != isVisible(newVisibility);
    }

    public static boolean hasVisibilityChanged(int oldVisibility, int newVisibility) {
        return isVisibilityChanged(oldVisibility, newVisibility);
    }

    public static boolean isVisible(int visibility) {
        return visibility == View.VISIBLE;
    }

    public static boolean isHoneycombOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** A flex size is a comma-separated list of WIDTHxHEIGHT, e.g. "320x50,300x250". */
    public static boolean isValid(CharSequence flexAdSize) {
        // Each entry needs digits on both sides of a lowercase x. "320x50,300x250" passes, while
        // "320x50," and "320X50" fail, and null or an empty string gives false.
        return flexAdSize != null && flexAdSize.toString().matches("\\d+x\\d+(,\\d+x\\d+)*");
    }

    public static boolean supportsInlineVideo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static HttpRequestTask.HttpRequest buildRequest(String url) {
        HttpRequestTask.HttpRequest request = new HttpRequestTask.HttpRequest();
        request.url = url;
        return request;
    }
}
