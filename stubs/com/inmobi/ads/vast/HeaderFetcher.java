// Stand-in for the InMobi SDK (VAST internals): only the members this app calls, under the names it calls.
package com.inmobi.ads.vast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Reads a media file's size from its HTTP headers into the candidate's score (MB). */
public class HeaderFetcher {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    final VastCandidate candidate;
    final int timeout;
    final CountDownLatch latch;
    public long startTime;

    public HeaderFetcher(VastCandidate candidate, int timeout, CountDownLatch latch) {
        this.candidate = candidate;
        this.timeout = timeout;
        this.latch = latch;
    }
}
