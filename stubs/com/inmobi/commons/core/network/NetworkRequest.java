// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.network;

/** A GET request. */
public class NetworkRequest {
    public final String url;

    public NetworkRequest(String url) { this.url = url; }

    public long getRequestSize() { return url.length(); }
}
