// Stand-in for the InMobi SDK (VAST internals): only the members this app calls, under the names it calls.
package com.inmobi.ads.vast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Runs one HeaderFetcher: a HEAD request, then counts its latch down. */
public class FetchTask implements Runnable {
    private final HeaderFetcher fetcher;

    public FetchTask(HeaderFetcher fetcher) { this.fetcher = fetcher; }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fetcher.candidate.url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(fetcher.timeout);
            connection.setReadTimeout(fetcher.timeout);
            long length = connection.getContentLengthLong();
            if (length > 0) {
                fetcher.candidate.score = length / 1048576.0;
            }
            connection.disconnect();
        } catch (Exception ignored) {
            // the candidate keeps its score
        } finally {
            fetcher.latch.countDown();
        }
    }
}
