// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fires tracking URLs with a GET off the calling thread. */
public class UrlDispatcher {
    private static final UrlDispatcher INSTANCE = new UrlDispatcher();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static UrlDispatcher getInstance() { return INSTANCE; }

    public void dispatch(final String url, boolean followRedirects) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setInstanceFollowRedirects(followRedirects);
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception ignored) {
                    // a lost ping is not retried
                }
            }
        });
    }
}
