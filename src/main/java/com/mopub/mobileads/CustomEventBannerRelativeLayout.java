/*
 * Base view that MoPubViewEx looks for as its first child when it sends a native impression;
 * subclasses supply the name and the tracking call.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.mopub.network.TrackingRequest;

/** Root view of a custom-event banner; it names its network and sends its own impression. */
public abstract class CustomEventBannerRelativeLayout extends RelativeLayout {

    public CustomEventBannerRelativeLayout(Context context) {
        super(context);
    }

    public abstract String name();

    /**
     * MoPubViewEx calls this with a null listener, so implementations must accept null.
     */
    public abstract void trackNativeImpression(TrackingRequest.Listener networkListener);
}
