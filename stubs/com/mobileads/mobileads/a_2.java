// Stand-in for the MoPub mediation adapter configuration (shortened name): only the members this app calls.
package com.mobileads.mobileads;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/** Adapter configuration of the mediated network: it needs an "appID" to start. */
public class a_2 extends AdapterConfiguration {
    @Override
    public void initializeNetwork(Context context, Map<String, String> configuration, OnNetworkInitializationFinishedListener listener) {
        boolean valid = configuration != null && !TextUtils.isEmpty(configuration.get("appID"));
        listener.onNetworkInitializationFinished(a_2.class,
                valid ? MoPubErrorCode.ADAPTER_INITIALIZATION_SUCCESS : MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }
}
