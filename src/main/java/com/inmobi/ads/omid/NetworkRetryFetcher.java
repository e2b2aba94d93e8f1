/*
 * Carries a fetch's URL, retry count, delay between attempts in seconds and the request to send;
 * NetworkRetryFetcher$1 reads these package-private fields on each attempt.
 */
package com.inmobi.ads.omid;

import com.inmobi.commons.core.network.NetworkRequest;

public class NetworkRetryFetcher {
    private static final String logTag = "f";
    String url;
    int maxRetries;
    int retryDelaySeconds;
    NetworkRequest httpClient;

    static String getLogTag() {
        return logTag;
    }

    public NetworkRetryFetcher(String url, int maxRetries, int retryDelaySeconds) {
        this.url = url;
        this.maxRetries = maxRetries;
        this.retryDelaySeconds = retryDelaySeconds;
    }
}
