/*
 * Extends MoPubView in two ways. It records the class name that each loadCustomEvent call passes,
 * readable through customEventClassName(). After the base impression, it also sends a native
 * impression when the first child is a CustomEventBannerRelativeLayout.
 */
package com.mopub.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mopub.mobileads.CustomEventBannerRelativeLayout;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.TrackingRequest;

import java.util.Map;

/**
 * MoPubView that remembers the custom event it loads and sends the native impression of
 * CustomEventBannerRelativeLayout banners.
 */
public class MoPubViewEx extends MoPubView {
    /**
     * Null until the first load; each later load overwrites it.
     */
    private String customEventClassName;

    public MoPubViewEx(Context context) {
        super(context);
    }

    public MoPubViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String customEventClassName() {
        return customEventClassName;
    }

    @Override
    protected void loadCustomEvent(String customEventClassName, Map<String, String> serverExtras) {
        // set first: the banner may report its load before the base call returns
        this.customEventClassName = customEventClassName;
        super.loadCustomEvent(customEventClassName, serverExtras);
    }

    @Override
    protected void trackNativeImpression() {
        // The base tracking runs first; only child 0 is checked, and it gets a null listener, so
        // no result comes back here.
        super.trackNativeImpression();
        if (getChildCount() > 0 && getChildAt(0) instanceof CustomEventBannerRelativeLayout) {
            ((CustomEventBannerRelativeLayout) getChildAt(0)).trackNativeImpression((TrackingRequest.Listener) null);
        }
    }
}
