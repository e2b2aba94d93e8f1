// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.network;

public class TrackingRequest {
    public interface Listener {
        void onResponse(String url);

        void onErrorResponse(Throwable error);
    }
}
