// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common;

import android.content.Context;

import java.util.Map;

/** Starts one mediated network. */
public abstract class AdapterConfiguration {
    public abstract void initializeNetwork(Context context, Map<String, String> configuration,
                                           OnNetworkInitializationFinishedListener listener);
}
