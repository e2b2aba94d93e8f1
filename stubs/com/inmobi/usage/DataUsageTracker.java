// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.usage;

/** Counts network use of the SDK. */
public class DataUsageTracker {
    private static final DataUsageTracker INSTANCE = new DataUsageTracker();
    public long requestBytes;
    public long responseBytes;
    public long latencyMs;

    public static DataUsageTracker getInstance() { return INSTANCE; }

    public synchronized void recordRequestSize(long size) { requestBytes += size; }
    public synchronized void recordResponseSize(long size) { responseBytes += size; }
    public synchronized void recordLatency(long ms) { latencyMs += ms; }
}
