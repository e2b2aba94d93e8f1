/*
 * Runs the OMID JavaScript fetch with retries. Each attempt sends the fetcher's request and
 * records request size, response size and latency for data usage. On a non-error response it saves
 * the body through the shared OmidJsStore, gunzipping it first when the first Content-Encoding
 * value is gzip, then submits an OmidFetchLatency telemetry event and stops. An error response
 * leads to a wait of the configured delay and another attempt, until the retry budget is used up.
 */
package com.inmobi.ads.omid;

import android.os.SystemClock;

import com.inmobi.commons.core.network.NetworkConnection;
import com.inmobi.commons.core.network.NetworkResponse;
import com.inmobi.commons.core.telemetry.TelemetryComponent;
import com.inmobi.commons.utils.CommonUtils;
import com.inmobi.usage.DataUsageTracker;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NetworkRetryFetcher$1 implements Runnable {
    final NetworkRetryFetcher fetcher;

    NetworkRetryFetcher$1(NetworkRetryFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        int attemptNo = 0;
        // Attempts run with attemptNo from 0 through maxRetries, so maxRetries = 2 allows up to
        // three requests, and a negative value sends none.
        while (attemptNo <= fetcher.maxRetries) {
            NetworkRetryFetcher.getLogTag();
            long startTimeInMillis = SystemClock.elapsedRealtime();

            final NetworkResponse execute = new NetworkConnection(fetcher.httpClient).execute();
            // Usage recording is wrapped so a failure there is swallowed and the response is still
            // handled below; this latency covers only the request itself.
            try {
                DataUsageTracker.getInstance().recordRequestSize(fetcher.httpClient.getRequestSize());
                DataUsageTracker.getInstance().recordResponseSize(execute.getResponseSize());
                long l = SystemClock.elapsedRealtime() - startTimeInMillis;
                DataUsageTracker.getInstance().recordLatency(l);
            } catch (Exception e) {
                NetworkRetryFetcher.getLogTag();
                new StringBuilder("Error in setting request-response data size. ").append(e.getMessage());
            }
            if (!execute.isError()) {
                OmidJsStore store = OmidJsStore.SingletonHolder.INSTANCE;
                String responseData = "";
                List<String> encoding = execute.headers.get("Content-Encoding");
                // Only the first Content-Encoding value is checked, with a case-sensitive match;
                // any other value or a missing header takes the plain-string branch.
                if (encoding != null && encoding.get(0).equals("gzip")) {
                    NetworkRetryFetcher.getLogTag();
                    byte[] uncompressedBytes = CommonUtils.decompressGzip(execute.getResponseBytes());
                    // When decompression yields null, nothing is stored and no telemetry is sent,
                    // yet the return below still ends the run.
                    if (uncompressedBytes != null) {
                        try {
                            store.saveOmidJs(new String(uncompressedBytes, "UTF-8"));
                            NetworkRetryFetcher.getLogTag();
                            try {
                                Map<String, Object> map = new HashMap<>();
                                map.put("url", fetcher.url);
                                // This latency is taken after saving, so it also counts
                                // decompression and storage time; payloadSize adds request and
                                // response sizes.
                                map.put("latency", SystemClock.elapsedRealtime() - startTimeInMillis);
                                map.put("payloadSize", fetcher.httpClient.getRequestSize() + execute.getResponseSize());
                                TelemetryComponent.getInstance();
                                TelemetryComponent.submitEvent("ads", "OmidFetchLatency", map);
                            } catch (Exception e) {
                                NetworkRetryFetcher.getLogTag();
                                new StringBuilder("Error in submitting telemetry event : (")
                                        .append(e.getMessage()).append(")");
                            }
                        } catch (UnsupportedEncodingException e) {
                            NetworkRetryFetcher.getLogTag();
                            NetworkRetryFetcher.getLogTag();
                            e.getMessage();
                        }
                    }
                    return;
                } else {
                    responseData = execute.getResponseString();
                    store.saveOmidJs(responseData);
                    NetworkRetryFetcher.getLogTag();
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", fetcher.url);
                        map.put("latency", SystemClock.elapsedRealtime() - startTimeInMillis);
                        map.put("payloadSize", fetcher.httpClient.getRequestSize() + execute.getResponseSize());
                        TelemetryComponent.getInstance();
                        TelemetryComponent.submitEvent("ads", "OmidFetchLatency", map);
                    } catch (Exception e) {
                        NetworkRetryFetcher.getLogTag();
                        new StringBuilder("Error in submitting telemetry event : (")
                                .append(e.getMessage()).append(")");
                    }
                    return;
                }
            }
            NetworkRetryFetcher.getLogTag();
            // The counter advances before the check so no wait follows the last failed attempt;
            // with retryDelaySeconds = 5 each wait is 5 * 1000 = 5000 ms.
            attemptNo++;
            if (attemptNo <= fetcher.maxRetries) {
                try {
                    Thread.sleep(fetcher.retryDelaySeconds * 1000);
                } catch (InterruptedException ex) {
                    NetworkRetryFetcher.getLogTag();
                }
            } else {
                break;
            }
        }
    }

}
