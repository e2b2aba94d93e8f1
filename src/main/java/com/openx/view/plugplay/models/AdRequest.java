/*
 * Mutable request state; refreshInterval starts at Integer.MAX_VALUE and the other counters start
 * at zero.
 */
package com.openx.view.plugplay.models;

/** One ad request with the client refresh settings and the refresh state of its unit. */
public class AdRequest {
    public AdConfig adConfig;
    public AutoPreloadSettings autoPreloadSettings;
    public int autoRefreshDelay;
    public int autoRefreshMax;
    public int refreshCount;
    public int refreshInterval = Integer.MAX_VALUE;
    public int maxRefreshes;
}
